/*
 * Converts JSON objects to Event and back with Moshi, holding one sub-adapter per value type. Each
 * sub-adapter is fetched once and shared by every property of that type. fromJson reads up to 24
 * recognised keys into locals and clears one mask bit for each key it reads. If every key
 * appeared, it calls the primary constructor directly. Otherwise it calls a reflectively found,
 * cached default-argument constructor and passes the mask so that unread properties take their
 * defaults. toJson writes all 24 properties back under the same keys, including the renamed ones
 * such as additional-info and urlName.
 */
package com.android.sdk.model.sportEventsData

import com.squareup.moshi.internal.Util as JsonUtil
import com.android.sdk.model.ListItem
import com.android.sdk.model.betBuilder.betBuilding.PrecannedBetSlip
import com.android.sdk.model.liveScores.Scores
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date

class EventJsonAdapter (
    moshi: Moshi
) : JsonAdapter<Event>() {
    /**
     * Each key's index is both its branch in fromJson and the bit it clears: key i clears bit i.
     * For example, sport-id at index 7 clears 0x80, and precannedBetSlips at index 23 clears
     * 0x800000. Reordering the keys therefore means renumbering the branches and masks, and the
     * constructor parameter order must match as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allow-live-betting",
        "event-participants", "id", "in-running-flag", "markets", "meta-tags", "name",
        "sport-id", "start", "status", "volume", "race-length", "race-type", "race-condition",
        "race-weather", "race-sex", "race-age", "race-class", "additional-info", "sportMetaTag",
        "countryMetaTag", "urlName", "liveScores", "precannedBetSlips")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "allowLiveBetting")

    private val listEventParticipantAdapter: JsonAdapter<List<EventParticipant>> = moshi
        .adapter(Types.newParameterizedType(List::class.java, EventParticipant::class.java),
        emptySet(), "eventParticipants")

    /**
     * One String adapter serves id, name, sport-id, status, every race field and additional-info.
     * The "id" argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val listMarketAdapter: JsonAdapter<List<Market>> = moshi
        .adapter(Types.newParameterizedType(List::class.java, Market::class.java),
        emptySet(), "markets")

    private val listMetaTagAdapter: JsonAdapter<List<MetaTag>> = moshi
        .adapter(Types.newParameterizedType(List::class.java, MetaTag::class.java),
        emptySet(), "metaTags")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "start")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "volume")

    /**
     * Shared by sportMetaTag, countryMetaTag and urlName, all of which hold a ListItem.
     */
    private val listItemAdapter: JsonAdapter<ListItem> = moshi.adapter(ListItem::class.java, emptySet(),
        "sportMetaTag")

    private val scoresAdapter: JsonAdapter<Scores> = moshi.adapter(Scores::class.java, emptySet(),
        "liveScores")

    private val listPrecannedBetSlipAdapter: JsonAdapter<List<PrecannedBetSlip>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PrecannedBetSlip::class.java),
        emptySet(), "precannedBetSlips")

    @Volatile
    private var constructorRef: Constructor<Event>? = null

    override fun fromJson(reader: JsonReader): Event {
        val result: Event

        var mask: Int
        // The booleans start as false and volume as 0.0, not null. This lets the reflective call
        // pass them to the primitive boolean and double parameters even when their keys are
        // absent, and the set mask bit then makes the constructor ignore the passed value.
        var allowLiveBetting: Boolean? = false
        var eventParticipants: List<EventParticipant>? = null
        var id: String? = null
        var isInRunningFlag: Boolean? = false
        var markets: List<Market>? = null
        var metaTags: List<MetaTag>? = null
        var name: String? = null
        var sportId: String? = null
        var start: Date? = null
        var status: String? = null
        var volume: Double? = 0.0
        var raceLength: String? = null
        var raceType: String? = null
        var raceCondition: String? = null
        var raceWeather: String? = null
        var raceSex: String? = null
        var raceAge: String? = null
        var raceClass: String? = null
        var raceInfo: String? = null
        var sportMetaTag: ListItem? = null
        var countryMetaTag: ListItem? = null
        var urlNameMetaTag: ListItem? = null
        var liveScores: Scores? = null
        var precannedBetSlipList: List<PrecannedBetSlip>? = null
        // Each property read clears its bit; the default constructor fills in the rest
        mask = 0xFF_FF_FF_FF.toInt()

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key returns -1. Its name and whole value, including nested
                    // objects or arrays, are skipped, and the mask is left unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    allowLiveBetting = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("allowLiveBetting", "allow-live-betting",
                            reader)
                    mask = mask and 0xFF_FF_FF_FE.toInt()
                }
                1 -> {
                    eventParticipants = listEventParticipantAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("eventParticipants", "event-participants",
                            reader)
                    mask = mask and 0xFF_FF_FF_FD.toInt()
                }
                2 -> {
                    // Unlike EventData's adapter, id has its own bit here (bit 2, 0x4) and no
                    // missing-property check after the loop. An absent id is therefore passed as
                    // null with its bit set, like any other absent key.
                    id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id",
                        "id", reader)
                    mask = mask and 0xFF_FF_FF_FB.toInt()
                }
                3 -> {
                    isInRunningFlag = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("inRunningFlag", "in-running-flag", reader)
                    mask = mask and 0xFF_FF_FF_F7.toInt()
                }
                4 -> {
                    markets = listMarketAdapter.fromJson(reader) ?: throw JsonUtil
                        .unexpectedNull("markets", "markets", reader)
                    mask = mask and 0xFF_FF_FF_EF.toInt()
                }
                5 -> {
                    metaTags = listMetaTagAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("metaTags", "meta-tags", reader)
                    mask = mask and 0xFF_FF_FF_DF.toInt()
                }
                6 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtil
                        .unexpectedNull("name", "name", reader)
                    mask = mask and 0xFF_FF_FF_BF.toInt()
                }
                7 -> {
                    sportId = stringAdapter.fromJson(reader) ?: throw JsonUtil
                        .unexpectedNull("sportId", "sport-id", reader)
                    mask = mask and 0xFF_FF_FF_7F.toInt()
                }
                8 -> {
                    start = dateAdapter.fromJson(reader) ?: throw JsonUtil
                        .unexpectedNull("start", "start", reader)
                    // From index 8 onward the cleared bits move into the second byte: start clears
                    // bit 8 (0x100), status clears bit 9 (0x200), and so on up to race-class at
                    // bit 17.
                    mask = mask and 0xFF_FF_FE_FF.toInt()
                }
                9 -> {
                    status = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status",
                        "status", reader)
                    mask = mask and 0xFF_FF_FD_FF.toInt()
                }
                10 -> {
                    volume = doubleAdapter.fromJson(reader) ?: throw JsonUtil
                        .unexpectedNull("volume", "volume", reader)
                    mask = mask and 0xFF_FF_FB_FF.toInt()
                }
                11 -> {
                    raceLength = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "raceLength", "race-length", reader)
                    mask = mask and 0xFF_FF_F7_FF.toInt()
                }
                12 -> {
                    raceType = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "raceType", "race-type", reader)
                    mask = mask and 0xFF_FF_EF_FF.toInt()
                }
                13 -> {
                    raceCondition = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "raceCondition", "race-condition", reader)
                    mask = mask and 0xFF_FF_DF_FF.toInt()
                }
                14 -> {
                    raceWeather = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "raceWeather", "race-weather", reader)
                    mask = mask and 0xFF_FF_BF_FF.toInt()
                }
                15 -> {
                    raceSex = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "raceSex", "race-sex", reader)
                    mask = mask and 0xFF_FF_7F_FF.toInt()
                }
                16 -> {
                    raceAge = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "raceAge", "race-age", reader)
                    mask = mask and 0xFF_FE_FF_FF.toInt()
                }
                17 -> {
                    raceClass = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "raceClass", "race-class", reader)
                    mask = mask and 0xFF_FD_FF_FF.toInt()
                }
                18 -> {
                    // The additional-info key is stored in raceInfo and written back from
                    // raceInfo.
                    raceInfo = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "raceInfo", "additional-info", reader)
                    mask = mask and 0xFF_FB_FF_FF.toInt()
                }
                19 -> {
                    sportMetaTag = listItemAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "sportMetaTag", "sportMetaTag", reader)
                    mask = mask and 0xFF_F7_FF_FF.toInt()
                }
                20 -> {
                    countryMetaTag = listItemAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "countryMetaTag", "countryMetaTag", reader)
                    mask = mask and 0xFF_EF_FF_FF.toInt()
                }
                21 -> {
                    // The urlName key is read into urlNameMetaTag and written back from the
                    // property urlName.
                    urlNameMetaTag = listItemAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "urlName", "urlName", reader)
                    mask = mask and 0xFF_DF_FF_FF.toInt()
                }
                22 -> {
                    // liveScores is the only key without a null check. A JSON null is stored as
                    // null and still clears bit 22, so the constructor receives that null instead
                    // of applying its default.
                    liveScores = scoresAdapter.fromJson(reader)
                    mask = mask and 0xFF_BF_FF_FF.toInt()
                }
                23 -> {
                    // The run block only raises the unexpected-null error when the list adapter
                    // returns null.
                    precannedBetSlipList = listPrecannedBetSlipAdapter.fromJson(reader) ?: run {
                        throw JsonUtil.unexpectedNull("precannedBetSlips", "precannedBetSlips", reader)
                    }
                    mask = mask and 0xFF_7F_FF_FF.toInt()
                }
            }
        }

        reader.endObject()

        // Reading all 24 keys clears bits 0 to 23 and leaves only the top byte, 0xFF000000. Only
        // then has every non-null local been assigned, so each cast holds and the primary
        // constructor can be used. Any other mask, even a single missing key, takes the reflective
        // path.
        when (mask) {
            0xFF_00_00_00.toInt() -> {
                result = Event(
                    allowLiveBetting!!,
                    eventParticipants as List<EventParticipant>,
                    id as String,
                    isInRunningFlag!!,
                    markets as MutableList<Market>,
                    metaTags as List<MetaTag>,
                    name as String,
                    sportId as String,
                    start as Date,
                    status as String,
                    volume!!,
                    raceLength as String,
                    raceType as String,
                    raceCondition as String,
                    raceWeather as String,
                    raceSex as String,
                    raceAge as String,
                    raceClass as String,
                    raceInfo as String,
                    sportMetaTag as ListItem,
                    countryMetaTag as ListItem,
                    urlNameMetaTag as ListItem,
                    liveScores,
                    precannedBetSlipList as List<PrecannedBetSlip>)
            }
            else -> {
                // Example: {"id":"e1","name":"Race"} clears bits 2 and 6, which leaves 0xFFFFFFBB.
                // The 22 bits still set among 0 to 23 tell this constructor to use its defaults,
                // so the nulls, false and 0.0 passed for those positions are disregarded. A single
                // Int mask parameter covers all 24 properties because they fit in 32 bits.
                val localConstructor = this.constructorRef
                    ?: Event::class.java
                        .getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                        List::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        Date::class.java,
                        String::class.java,
                        Double::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        ListItem::class.java,
                        ListItem::class.java,
                        ListItem::class.java,
                        Scores::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
                // The arguments must follow the parameter order of the lookup above, with the mask
                // and a null marker last. Primitive positions receive boxed values, which
                // newInstance unboxes; this is why those locals never hold null.
                result = localConstructor.newInstance(allowLiveBetting,
                    eventParticipants,
                    id,
                    isInRunningFlag,
                    markets,
                    metaTags,
                    name,
                    sportId,
                    start,
                    status,
                    volume,
                    raceLength,
                    raceType,
                    raceCondition,
                    raceWeather,
                    raceSex,
                    raceAge,
                    raceClass,
                    raceInfo,
                    sportMetaTag,
                    countryMetaTag,
                    urlNameMetaTag,
                    liveScores,
                    precannedBetSlipList,
                    mask,
                    null)
            }
        }

        return result
    }

    /**
     * Nulls are rejected here, and wrapping with nullSafe() handles them before this point. Every
     * property is written unconditionally in option order. Properties that hold null, such as
     * liveScores, are passed to their sub-adapter as they are.
     */
    override fun toJson(writer: JsonWriter, value: Event?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allow-live-betting")
        booleanAdapter.toJson(writer, value.allowLiveBetting)
        writer.name("event-participants")
        listEventParticipantAdapter.toJson(writer, value.eventParticipants)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("in-running-flag")
        booleanAdapter.toJson(writer, value.inRunningFlag)
        writer.name("markets")
        listMarketAdapter.toJson(writer, value.markets)
        writer.name("meta-tags")
        listMetaTagAdapter.toJson(writer, value.metaTags)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("sport-id")
        stringAdapter.toJson(writer, value.sportId)
        writer.name("start")
        dateAdapter.toJson(writer, value.start)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("volume")
        doubleAdapter.toJson(writer, value.volume)
        writer.name("race-length")
        stringAdapter.toJson(writer, value.raceLength)
        writer.name("race-type")
        stringAdapter.toJson(writer, value.raceType)
        writer.name("race-condition")
        stringAdapter.toJson(writer, value.raceCondition)
        writer.name("race-weather")
        stringAdapter.toJson(writer, value.raceWeather)
        writer.name("race-sex")
        stringAdapter.toJson(writer, value.raceSex)
        writer.name("race-age")
        stringAdapter.toJson(writer, value.raceAge)
        writer.name("race-class")
        stringAdapter.toJson(writer, value.raceClass)
        writer.name("additional-info")
        stringAdapter.toJson(writer, value.raceInfo)
        writer.name("sportMetaTag")
        listItemAdapter.toJson(writer, value.sportMetaTag)
        writer.name("countryMetaTag")
        listItemAdapter.toJson(writer, value.countryMetaTag)
        writer.name("urlName")
        listItemAdapter.toJson(writer, value.urlName)
        writer.name("liveScores")
        scoresAdapter.toJson(writer, value.liveScores)
        writer.name("precannedBetSlips")
        listPrecannedBetSlipAdapter.toJson(writer, value.precannedBetSlips)
        writer.endObject()
    }

    /**
     * 27 is the exact result length: 21 prefix characters, 5 for Event and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Event").append(')')
    }
}
