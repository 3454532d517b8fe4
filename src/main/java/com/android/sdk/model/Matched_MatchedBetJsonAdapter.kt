/*
 * Converts Matched.MatchedBet to and from JSON with Moshi's streaming API, the same way the
 * Matched adapter does but over fifteen properties. fromJson matches each key against a fixed
 * option list, reads its value with one of three shared adapters for Double, String and Boolean,
 * rejects JSON nulls and clears that property's bit in a mask. Once the object ends, the mask
 * selects a direct constructor call when every key appeared. Otherwise it makes a cached
 * reflective call to Kotlin's defaults constructor, which fills in the absent properties. toJson
 * writes all fifteen keys back in declaration order.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.android.sdk.model.Matched.MatchedBet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Matched_MatchedBetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Matched.MatchedBet>() {
    /**
     * The position of each key in this list is the index selectName returns, and the when branches
     * in fromJson use those same indices 0 to 14, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "odds",
        "odds-type",
        "decimal-odds",
        "stake",
        "potential-profit",
        "event-id",
        "event-name",
        "market-id",
        "market-name",
        "runner-id",
        "runner-name",
        "side",
        "potential-liability",
        "use-bonus",
        "product"
    )

    /**
     * One Double adapter, over the primitive double type, serves odds, decimalOdds, stake,
     * potentialProfit and potentialLiability.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!, emptySet(), "odds"
    )

    /**
     * Shared by all nine string properties, oddsType, the event, market and runner ids and names,
     * side and product.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "oddsType"
    )

    /**
     * Used for useBonus only.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "useBonus"
    )

    @Volatile
    private var cachedConstructor: Constructor<MatchedBet>? = null

    /**
     * 40 is the exact length of GeneratedJsonAdapter(Matched.MatchedBet).
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("Matched.MatchedBet").append(')')
    }

    override fun fromJson(reader: JsonReader): Matched.MatchedBet {
        // The six primitive-backed locals (odds, decimalOdds, stake, potentialProfit,
        // potentialLiability, useBonus) start at 0.0 or false instead of null, because the
        // reflective constructor takes primitive parameters that cannot receive null; when a key
        // is absent this placeholder is passed but ignored, since its mask bit stays set.
        var odds: Double? = 0.0
        var oddsType: String? = null
        var decimalOdds: Double? = 0.0
        var stake: Double? = 0.0
        var potentialProfit: Double? = 0.0
        var eventId: String? = null
        var eventName: String? = null
        var marketId: String? = null
        var marketName: String? = null
        var runnerId: String? = null
        var runnerName: String? = null
        var side: String? = null
        var potentialLiability: Double? = 0.0
        var useBonus: Boolean? = false
        // String locals may stay null, since reflection accepts null for an object parameter and
        // the default replaces it while its bit is set.
        var product: String? = null
        // Bit n of mask0 stands for the property at option index n, from bit 0 for odds to bit 14
        // for product; a set bit means use the default, and a successful read clears it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key given twice keeps its last value; clearing the bit again leaves the mask as it
            // was.
            when (reader.selectName(options)) {
                0 -> {
                    odds = doubleAdapter.fromJson(reader)
                    if (odds == null) {
                        // An explicit JSON null is not treated as absent: it throws with the
                        // property and wire names instead of taking the default.
                        throw JsonUtil.unexpectedNull(
                            "odds", "odds", reader
                        )
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    oddsType = stringAdapter.fromJson(reader)
                    if (oddsType == null) {
                        throw JsonUtil.unexpectedNull(
                            "oddsType", "odds-type", reader
                        )
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    decimalOdds = doubleAdapter.fromJson(reader)
                    if (decimalOdds == null) {
                        throw JsonUtil.unexpectedNull(
                            "decimalOdds", "decimal-odds", reader
                        )
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    stake = doubleAdapter.fromJson(reader)
                    if (stake == null) {
                        throw JsonUtil.unexpectedNull(
                            "stake", "stake", reader
                        )
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    potentialProfit = doubleAdapter.fromJson(reader)
                    if (potentialProfit == null) {
                        throw JsonUtil.unexpectedNull(
                            "potentialProfit", "potential-profit", reader
                        )
                    }
                    // Each branch clears one more bit: 0xffffffef has only bit 4 clear, for
                    // potentialProfit.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    eventId = stringAdapter.fromJson(reader)
                    if (eventId == null) {
                        throw JsonUtil.unexpectedNull(
                            "eventId", "event-id", reader
                        )
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    eventName = stringAdapter.fromJson(reader)
                    if (eventName == null) {
                        throw JsonUtil.unexpectedNull(
                            "eventName", "event-name", reader
                        )
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    marketId = stringAdapter.fromJson(reader)
                    if (marketId == null) {
                        throw JsonUtil.unexpectedNull(
                            "marketId", "market-id", reader
                        )
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    marketName = stringAdapter.fromJson(reader)
                    if (marketName == null) {
                        throw JsonUtil.unexpectedNull(
                            "marketName", "market-name", reader
                        )
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    runnerId = stringAdapter.fromJson(reader)
                    if (runnerId == null) {
                        throw JsonUtil.unexpectedNull(
                            "runnerId", "runner-id", reader
                        )
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    runnerName = stringAdapter.fromJson(reader)
                    if (runnerName == null) {
                        throw JsonUtil.unexpectedNull(
                            "runnerName", "runner-name", reader
                        )
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    side = stringAdapter.fromJson(reader)
                    if (side == null) {
                        throw JsonUtil.unexpectedNull(
                            "side", "side", reader
                        )
                    }
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    potentialLiability = doubleAdapter.fromJson(reader)
                    if (potentialLiability == null) {
                        throw JsonUtil.unexpectedNull(
                            "potentialLiability", "potential-liability", reader
                        )
                    }
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    useBonus = booleanAdapter.fromJson(reader)
                    if (useBonus == null) {
                        throw JsonUtil.unexpectedNull(
                            "useBonus", "use-bonus", reader
                        )
                    }
                    // 0xffffdfff clears bit 13; if use-bonus is missing, that bit stays set and
                    // useBonus becomes false through the default.
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    product = stringAdapter.fromJson(reader)
                    if (product == null) {
                        throw JsonUtil.unexpectedNull(
                            "product", "product", reader
                        )
                    }
                    // Clearing bit 14 keeps the product that was sent; if the bit is left set, the
                    // constructor substitutes EXCHANGE.
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys have both name and value skipped, so extra fields in the
                    // response are ignored.
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so the reader moves past this object before the caller
        // reads the next list element or key.
        reader.endObject()
        // 0xffff8000 is -1 with bits 0 to 14 cleared, which happens only when all fifteen keys
        // were present and non-null; each cast then succeeds and no reflection is needed.
        if (mask0 == 0xffff8000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MatchedBet(
                odds = odds as Double,
                oddsType = oddsType as String,
                decimalOdds = decimalOdds as Double,
                stake = stake as Double,
                potentialProfit = potentialProfit as Double,
                eventId = eventId as String,
                eventName = eventName as String,
                marketId = marketId as String,
                marketName = marketName as String,
                runnerId = runnerId as String,
                runnerName = runnerName as String,
                side = side as String,
                potentialLiability = potentialLiability as Double,
                useBonus = useBonus as Boolean,
                product = product as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MatchedBet> =
                this.cachedConstructor ?: MatchedBet::class.java.getDeclaredConstructor(
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            // The looked-up parameter types must match the property types in declaration order,
            // plus the int mask and marker, or getDeclaredConstructor throws
            // NoSuchMethodException. Example: a bet sending only odds-type and side clears bits 1
            // and 11, giving mask0 0xfffff7fd; the other thirteen bits stay set, so those
            // properties take their defaults, with product becoming EXCHANGE and useBonus false.
            return localConstructor.newInstance(
                odds,
                oddsType,
                decimalOdds,
                stake,
                potentialProfit,
                eventId,
                eventName,
                marketId,
                marketName,
                runnerId,
                runnerName,
                side,
                potentialLiability,
                useBonus,
                product,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Matched.MatchedBet?
    ) {
        // Null is refused instead of written as JSON null; the message points callers to nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fifteen keys are written every time, defaults included, in the same order as the
        // options list.
        writer.beginObject()
        writer.name("odds")
        doubleAdapter.toJson(writer, value.odds)

        writer.name("odds-type")
        stringAdapter.toJson(writer, value.oddsType)

        writer.name("decimal-odds")
        doubleAdapter.toJson(writer, value.decimalOdds)

        writer.name("stake")
        doubleAdapter.toJson(writer, value.stake)

        writer.name("potential-profit")
        doubleAdapter.toJson(writer, value.potentialProfit)

        writer.name("event-id")
        stringAdapter.toJson(writer, value.eventId)

        writer.name("event-name")
        stringAdapter.toJson(writer, value.eventName)

        writer.name("market-id")
        stringAdapter.toJson(writer, value.marketId)

        writer.name("market-name")
        stringAdapter.toJson(writer, value.marketName)

        writer.name("runner-id")
        stringAdapter.toJson(writer, value.runnerId)

        writer.name("runner-name")
        stringAdapter.toJson(writer, value.runnerName)

        writer.name("side")
        stringAdapter.toJson(writer, value.side)

        writer.name("potential-liability")
        doubleAdapter.toJson(writer, value.potentialLiability)

        writer.name("use-bonus")
        // useBonus is written as a JSON boolean through the primitive boolean adapter.
        booleanAdapter.toJson(writer, value.useBonus)

        writer.name("product")
        stringAdapter.toJson(writer, value.product)

        // endObject closes what beginObject opened; without it the writer would be left inside
        // this object.
        writer.endObject()
    }
}
