/*
 * Converts between Runner objects and JSON objects for Moshi, reading and writing twenty-eight
 * keys through a few delegate adapters that the Moshi instance supplies at construction. fromJson
 * stores each value in a local. For each of the first twelve keys, which are Runner constructor
 * parameters, it also clears one bit of a presence mask. It then builds the object through the
 * primary constructor or through Kotlin's synthetic defaults constructor, which it finds by
 * reflection and caches in constructorRef. The other sixteen keys are set on the new object's
 * mutable properties afterwards, and each keeps the constructor's value when its key was absent.
 */
package com.android.sdk.model.sportEventsData

import com.squareup.moshi.internal.Util as JsonUtil
import com.android.sdk.model.IndPrice
import com.android.sdk.model.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to look up delegate adapters while the fields below are
 * initialised; it is not kept as a property.
 */
class RunnerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Runner>() {
    /**
     * selectName returns the position of a name in this list, and fromJson's when branches and
     * mask bits depend on those positions, so inserting or reordering a name shifts every branch
     * after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "asian-handicap",
            "event-id", "event-participant-id", "handicap", "id", "market-id", "name", "prices",
            "industry-price", "status", "volume", "withdrawn", "viewType", "dateLabel", "isHeader",
            "isPrecannedBets", "linesOfGroup", "lineSelectedForGroup", "isInHandicapTotalGroup",
            "isFirstInHandicapTotalGroup", "isMyMarkets", "showFooter", "showBanner", "showEventInfo",
            "showMarketInfo", "isLast", "priceLabel", "multipleSelectedSide",
        )

    /**
     * This one String adapter reads and writes every string key, not only asian-handicap; the
     * third argument just names a property for Moshi's lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "asianHandicap")

    private val pricesAdapter: JsonAdapter<List<Price>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, Price::class.java,
            ),
            emptySet(), "prices",
        )

    /**
     * The nullable type matches fromJson, which accepts null for "industry-price" instead of
     * throwing.
     */
    private val indPriceAdapter: JsonAdapter<IndPrice?> =
        moshi.adapter(IndPrice::class.java, emptySet(), "indPrice")

    private val volumeAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType, emptySet(),
            "volume",
        )

    /**
     * The "withdrawn" key and the ten boolean keys applied after construction all share this
     * adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType, emptySet(),
            "withdrawn",
        )

    private val linesOfGroupAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, String::class.java,
            ),
            emptySet(), "linesOfGroup",
        )

    @Volatile
    private var constructorRef: Constructor<Runner>? = null

    /**
     * An absent key never throws: absent constructor keys fall back to Runner's defaults and
     * absent later keys keep the constructed value. A key that is present but whose delegate
     * returns null throws, except "industry-price".
     */
    override fun fromJson(reader: JsonReader): Runner {
        // Every nullable local starts at null, and the branches below throw rather than store
        // null, except indPrice. So after the loop a null in any other local means its key never
        // appeared.
        var asianHandicap: String? = null
        var eventId: String? = null
        var eventParticipantId: String? = null
        var handicap: String? = null
        var id: String? = null
        var marketId: String? = null
        var name: String? = null
        var prices: List<Price>? = null
        var status: String? = null
        // volume and withdrawn are primitives and cannot start as null, so 0.0 and false are
        // placeholders; bits 10 (0x0400) and 11 (0x0800) of mask0 record whether they were read.
        var volume: Double = 0.0
        var withdrawn: Boolean = false
        var viewType: String? = null
        var dateLabel: String? = null
        var isHeader: Boolean? = null
        var isPrecannedBets: Boolean? = null
        var linesOfGroup: List<String>? = null
        var lineSelectedForGroup: String? = null
        var isInHandicapTotalGroup: Boolean? = null
        var isFirstInHandicapTotalGroup: Boolean? = null
        var isMyMarkets: Boolean? = null
        var showFooter: Boolean? = null
        var showBanner: Boolean? = null
        var showEventInfo: Boolean? = null
        var showMarketInfo: Boolean? = null
        var isLast: Boolean? = null
        var priceLabel: String? = null
        var multipleSelectedSide: String? = null
        var indPrice: IndPrice? = null
        reader.beginObject()
        // -1 has all 32 bits set. Each of the first twelve branches clears one bit, from bit 0 for
        // "asian-handicap" to bit 11 for "withdrawn". A bit still set later tells the defaults
        // constructor to use that parameter's default.
        var mask0 = -1
        // If a key appears twice, the later value replaces the earlier one, and clearing its bit a
        // second time changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the reader stays aligned on the next name.
                    reader.skipValue()
                }

                0 -> {
                    // A null result, such as from a JSON null, throws instead of being stored, so
                    // a cleared bit always stands for a non-null value.
                    asianHandicap =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "asianHandicap", "asian-handicap", reader,
                            )
                    // 0x0001.inv() keeps every bit except bit 0; for example, -1 and 0x0001.inv()
                    // gives 0xFFFFFFFE.
                    mask0 = mask0 and 0x0001.inv()
                }

                1 -> {
                    eventId =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "eventId", "event-id",
                                reader,
                            )
                    mask0 = mask0 and 0x0002.inv()
                }

                2 -> {
                    eventParticipantId =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "eventParticipantId",
                                "event-participant-id", reader,
                            )
                    mask0 = mask0 and 0x0004.inv()
                }

                3 -> {
                    handicap =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "handicap", "handicap", reader,
                            )
                    mask0 = mask0 and 0x0008.inv()
                }

                4 -> {
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "id", "id",
                                reader,
                            )
                    mask0 = mask0 and 0x0010.inv()
                }

                5 -> {
                    marketId =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "marketId", "market-id", reader,
                            )
                    mask0 = mask0 and 0x0020.inv()
                }

                6 -> {
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "name", "name",
                                reader,
                            )
                    mask0 = mask0 and 0x0040.inv()
                }

                7 -> {
                    prices =
                        pricesAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "prices", "prices", reader,
                            )
                    mask0 = mask0 and 0x0080.inv()
                }

                8 -> {
                    // Unlike every other branch, a null from the adapter is stored rather than
                    // thrown.
                    indPrice = indPriceAdapter.fromJson(reader)

                    // The bit is cleared even for null. An explicit null passes null to the
                    // constructor, while an absent key leaves the bit set so Runner's default
                    // applies.
                    mask0 = mask0 and 0x0100.inv()
                }

                9 -> {
                    status =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "status", "status",
                                reader,
                            )
                    mask0 = mask0 and 0x0200.inv()
                }

                10 -> {
                    volume =
                        volumeAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "volume", "volume", reader,
                            )
                    mask0 = mask0 and 0x0400.inv()
                }

                11 -> {
                    withdrawn =
                        booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "withdrawn", "withdrawn", reader,
                            )
                    mask0 = mask0 and 0x0800.inv()
                }

                // From here on the keys are not constructor parameters, so they clear no mask bit
                // and are only held until they are applied after construction.
                12 -> {
                    viewType =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "viewType",
                                "viewType", reader,
                            )
                }

                13 -> {
                    dateLabel =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "dateLabel",
                                "dateLabel", reader,
                            )
                }

                14 -> {
                    isHeader =
                        booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "isHeader",
                                "isHeader", reader,
                            )
                }

                15 -> {
                    isPrecannedBets =
                        booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "isPrecannedBets",
                                "isPrecannedBets", reader,
                            )
                }

                16 -> {
                    linesOfGroup =
                        linesOfGroupAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "linesOfGroup",
                                "linesOfGroup",
                                reader,
                            )
                }

                17 -> {
                    lineSelectedForGroup =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "lineSelectedForGroup",
                                "lineSelectedForGroup", reader,
                            )
                }

                18 -> {
                    isInHandicapTotalGroup =
                        booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "isInHandicapTotalGroup", "isInHandicapTotalGroup", reader,
                            )
                }

                19 -> {
                    isFirstInHandicapTotalGroup =
                        booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "isFirstInHandicapTotalGroup", "isFirstInHandicapTotalGroup",
                                reader,
                            )
                }

                20 -> {
                    isMyMarkets =
                        booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "isMyMarkets", "isMyMarkets",
                                reader,
                            )
                }

                21 -> {
                    showFooter =
                        booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "showFooter", "showFooter",
                                reader,
                            )
                }

                22 -> {
                    showBanner =
                        booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "showBanner", "showBanner",
                                reader,
                            )
                }

                23 -> {
                    showEventInfo =
                        booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "showEventInfo", "showEventInfo", reader,
                            )
                }

                24 -> {
                    showMarketInfo =
                        booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "showMarketInfo", "showMarketInfo", reader,
                            )
                }

                25 -> {
                    isLast =
                        booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "isLast", "isLast",
                                reader,
                            )
                }

                26 -> {
                    priceLabel =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "priceLabel", "priceLabel", reader,
                            )
                }

                27 -> {
                    multipleSelectedSide =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "multipleSelectedSide", "multipleSelectedSide", reader,
                            )
                }
            }
        }
        // endObject consumes the closing brace, which leaves the reader after this object for any
        // adapter that called this one.
        reader.endObject()
        // All twelve constructor properties present: call the primary constructor directly,
        // otherwise use the synthetic defaults constructor with the presence mask.
        val result: Runner =
            if (mask0 == 0xFFFFF000.toInt()) {
                // Example: all twelve keys read means -1 with bits 0 to 11 cleared, which is
                // 0xFFFFF000. The casts hold because each of these bits is cleared only after a
                // non-null assignment, except indPrice, which is passed as it is.
                Runner(
                    asianHandicap = asianHandicap as String,
                    eventId = eventId as String,
                    eventParticipantId = eventParticipantId as String,
                    handicap = handicap as String,
                    id = id as String,
                    marketId = marketId as String,
                    name = name as String, prices = prices as List<Price>, indPrice = indPrice, status = status as String,
                    volume = volume, withdrawn = withdrawn,
                )
            } else {
                // The parameter types must match the synthetic constructor exactly: the twelve
                // parameters in declaration order, then the Int mask, then the marker. In Kotlin,
                // Double::class.java and Boolean::class.java are the primitive classes.
                val localConstructor: Constructor<Runner> =
                    this.constructorRef ?: Runner::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, List::class.java, IndPrice::class.java,
                        String::class.java, Double::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
                // For each set bit the synthetic constructor ignores the argument passed and uses
                // the default, so placeholders for absent keys never reach Runner. For example, if
                // only "volume" is missing, mask0 is 0xFFFFF400 and Runner's default volume is
                // used. The final null fills the marker parameter.
                localConstructor.newInstance(
                    asianHandicap,
                    eventId,
                    eventParticipantId,
                    handicap,
                    id,
                    marketId,
                    name,
                    prices,
                    indPrice,
                    status,
                    volume,
                    withdrawn,
                    mask0,
                    null,
                )
            }

        // A property is overwritten only when its key was read. Otherwise it keeps the value the
        // constructor gave it.
        result.viewType = viewType ?: result.viewType
        result.dateLabel = dateLabel ?: result.dateLabel
        result.isHeader = isHeader ?: result.isHeader
        result.isPrecannedBets = isPrecannedBets ?: result.isPrecannedBets
        result.linesOfGroup = linesOfGroup ?: result.linesOfGroup
        result.lineSelectedForGroup = lineSelectedForGroup ?: result.lineSelectedForGroup
        result.isInHandicapTotalGroup = isInHandicapTotalGroup ?: result.isInHandicapTotalGroup
        result.isFirstInHandicapTotalGroup = isFirstInHandicapTotalGroup ?: result.isFirstInHandicapTotalGroup
        result.isMyMarkets = isMyMarkets ?: result.isMyMarkets
        result.showFooter = showFooter ?: result.showFooter
        result.showBanner = showBanner ?: result.showBanner
        result.showEventInfo = showEventInfo ?: result.showEventInfo
        result.showMarketInfo = showMarketInfo ?: result.showMarketInfo
        result.isLast = isLast ?: result.isLast
        result.priceLabel = priceLabel ?: result.priceLabel
        result.multipleSelectedSide = multipleSelectedSide ?: result.multipleSelectedSide
        return result
    }

    /**
     * This method only calls writeRunner, which rejects a null Runner.
     */
    override fun toJson(
        writer: JsonWriter,
        value: Runner?,
    ) {
        writeRunner(writer, value)
    }

    fun writeRunner(
        writer: JsonWriter,
        value: Runner?,
    ) {
        // Null is rejected rather than written as JSON null; wrapping the adapter with nullSafe()
        // handles null before it reaches this point.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written with the exact JSON names that fromJson matches, in the order of the
        // options list, and each value goes through the same delegate that reads it.
        writer.name("asian-handicap")
        stringAdapter.toJson(writer, value.asianHandicap)
        writer.name("event-id")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("event-participant-id")
        stringAdapter.toJson(writer, value.eventParticipantId)
        writer.name("handicap")
        stringAdapter.toJson(writer, value.handicap)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("market-id")
        stringAdapter.toJson(writer, value.marketId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("prices")
        pricesAdapter.toJson(writer, value.prices)
        writer.name("industry-price")
        indPriceAdapter.toJson(writer, value.indPrice)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("volume")
        volumeAdapter.toJson(writer, value.volume)
        writer.name("withdrawn")
        booleanAdapter.toJson(writer, value.withdrawn)
        // These sixteen keys are read from the object's mutable properties, so the output shows
        // any change made to them after parsing.
        writer.name("viewType")
        stringAdapter.toJson(writer, value.viewType)
        writer.name("dateLabel")
        stringAdapter.toJson(writer, value.dateLabel)
        writer.name("isHeader")
        booleanAdapter.toJson(writer, value.isHeader)
        writer.name("isPrecannedBets")
        booleanAdapter.toJson(writer, value.isPrecannedBets)
        writer.name("linesOfGroup")
        linesOfGroupAdapter.toJson(writer, value.linesOfGroup)
        writer.name("lineSelectedForGroup")
        stringAdapter.toJson(writer, value.lineSelectedForGroup)
        writer.name("isInHandicapTotalGroup")
        booleanAdapter.toJson(writer, value.isInHandicapTotalGroup)
        writer.name("isFirstInHandicapTotalGroup")
        booleanAdapter.toJson(writer, value.isFirstInHandicapTotalGroup)
        writer.name("isMyMarkets")
        booleanAdapter.toJson(writer, value.isMyMarkets)
        writer.name("showFooter")
        booleanAdapter.toJson(writer, value.showFooter)
        writer.name("showBanner")
        booleanAdapter.toJson(writer, value.showBanner)
        writer.name("showEventInfo")
        booleanAdapter.toJson(writer, value.showEventInfo)
        writer.name("showMarketInfo")
        booleanAdapter.toJson(writer, value.showMarketInfo)
        writer.name("isLast")
        booleanAdapter.toJson(writer, value.isLast)
        writer.name("priceLabel")
        stringAdapter.toJson(writer, value.priceLabel)
        writer.name("multipleSelectedSide")
        stringAdapter.toJson(writer, value.multipleSelectedSide)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 28 fits "GeneratedJsonAdapter(Runner)" exactly: 21 characters for the
        // prefix, 6 for Runner and 1 for the closing parenthesis.
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("Runner")
                .append(')')
        }
    }
}
