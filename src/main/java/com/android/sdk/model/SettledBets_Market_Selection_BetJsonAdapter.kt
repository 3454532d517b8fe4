/*
 * Converts JSON objects to and from SettledBets.Market.Selection.Bet values with Moshi, using the
 * same presence-mask scheme as the Selection adapter but over twenty-one fields. Each matched key
 * clears one bit of an Int mask. When every bit is cleared, the primary constructor runs;
 * otherwise a cached reflective constructor applies the declared defaults for the fields left
 * unset. The bet embeds its Selection through the Selection adapter, and two timestamps pass
 * through a Date adapter that the Moshi instance must supply.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.collections.emptySet

class SettledBets_Market_Selection_BetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SettledBets.Market.Selection.Bet>() {

    /**
     * Index i in this list selects branch i in fromJson and mask bit i, so the order must stay
     * aligned with both. Keys mix dash-case and camelCase exactly as they appear in the JSON.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adjusted", "commission-type", "id", "in-play",
            "matched-time", "net-profit-and-loss", "odds", "offer-id", "originator",
            "profit-and-loss", "result", "settled-time", "stake", "submitted-time",
            "use-bonus", "third-party-client-id", "selection", "hasHeader", "hasSubHeader",
            "hasFooter", "isVisible")

    /**
     * Shared by the eight Boolean fields; none of them accepts a JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "adjusted")

    /**
     * Non-null String adapter for commission-type, id, offer-id, result and submitted-time.
     * submitted-time stays plain text, unlike the two Date fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "commissionType")

    /**
     * Moshi has no built-in adapter for java.util.Date, so building this adapter fails unless the
     * Moshi instance has one registered. It serves matched-time and settled-time.
     */
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "matchedTime")
    /**
     * Shared by net-profit-and-loss, odds, profit-and-loss and stake.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "netProfitAndLoss")

    /**
     * The only adapter here whose result may be null; it is used just for third-party-client-id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "thirdPartyClientId")

    /**
     * Reads the embedded selection object. Selection's own adapter in turn reads a list of Bet, so
     * the two adapters depend on each other.
     */
    private val selectionAdapter: JsonAdapter<SettledBets.Market.Selection> =
            moshi.adapter(SettledBets.Market.Selection::class.java, emptySet(), "selection")

    /**
     * Filled on the first parse that lacks some key and reused afterwards. A race between threads
     * only repeats the same reflective lookup.
     */
    @Volatile
    private var constructorCache: Constructor<SettledBets.Market.Selection.Bet>? = null

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("SettledBets.Market.Selection.Bet").append(')')
    }

    /**
     * Walks one JSON object, storing each recognised key's value and clearing its bit. After
     * endObject, it picks the direct or the defaulting constructor from the mask.
     */
    override fun fromJson(reader: JsonReader): SettledBets.Market.Selection.Bet {
        // The false, zero and null starting values are placeholders that the reflective
        // constructor ignores while their bits stay set.
        var adjusted: Boolean? = false
        var commissionType: String? = null
        var id: String? = null
        var inPlay: Boolean? = false
        var matchedTime: Date? = null
        var netProfitAndLoss: Double? = 0.0
        var odds: Double? = 0.0
        var offerId: String? = null
        var originator: Boolean? = false
        var profitAndLoss: Double? = 0.0
        var result: String? = null
        var settledTime: Date? = null
        var stake: Double? = 0.0
        var submittedTime: String? = null
        var useBonus: Boolean? = false
        var thirdPartyClientId: String? = null
        var selection: SettledBets.Market.Selection? = null
        var hasHeader: Boolean? = false
        var hasSubHeader: Boolean? = false
        var hasFooter: Boolean? = false
        var isVisible: Boolean? = false
        // All bits start set, meaning that no field has been seen yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    adjusted = booleanAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("adjusted", "adjusted", reader)
                    // Clears bit 0 for adjusted; later branches clear bits 1 to 20 in option
                    // order.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    commissionType = stringAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("commissionType", "commission-type", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    id = stringAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    inPlay = booleanAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("inPlay", "in-play", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // Although dateAdapter is typed Date?, a JSON null here still throws, so
                    // matched-time must hold a date whenever the key is present.
                    matchedTime = dateAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("matchedTime", "matched-time", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    netProfitAndLoss = doubleAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("netProfitAndLoss", "net-profit-and-loss", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    odds = doubleAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("odds", "odds", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    offerId = stringAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("offerId", "offer-id", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    originator = booleanAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("originator", "originator", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    profitAndLoss = doubleAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("profitAndLoss", "profit-and-loss", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    result = stringAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("result", "result", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    settledTime = dateAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("settledTime", "settled-time", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    stake = doubleAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("stake", "stake", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    submittedTime = stringAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("submittedTime", "submitted-time", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    useBonus = booleanAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("useBonus", "use-bonus", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    // There is no null check here: an explicit JSON null is stored and bit 15
                    // (0x8000) is still cleared, so the constructor receives null rather than the
                    // field's default.
                    thirdPartyClientId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    selection = selectionAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("selection", "selection", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    hasHeader = booleanAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("hasHeader", "hasHeader", reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    hasSubHeader = booleanAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("hasSubHeader", "hasSubHeader", reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    hasFooter = booleanAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("hasFooter", "hasFooter", reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    isVisible = booleanAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("isVisible", "isVisible", reader)
                    // Bit 20 is the highest bit in use; clearing it completes the 21 low bits
                    // tested after endObject.
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffe00000 is -1 with bits 0 to 20 cleared. Example: an object with every key except
        // isVisible leaves bit 20 set, so mask0 is 0xfff00000 and the reflective path supplies
        // isVisible's default.
        if (mask0 == 0xffe00000.toInt()) {
            // Every property was read; invoke the primary constructor directly.
            @Suppress("UNCHECKED_CAST")
            return SettledBets.Market.Selection.Bet(
                adjusted as Boolean,
                commissionType as String,
                id as String,
                inPlay as Boolean,
                matchedTime as Date,
                netProfitAndLoss as Double,
                odds as Double,
                offerId as String,
                originator as Boolean,
                profitAndLoss as Double,
                result as String,
                settledTime as Date,
                stake as Double,
                submittedTime as String,
                useBonus as Boolean,
                thirdPartyClientId,
                selection as SettledBets.Market.Selection,
                hasHeader as Boolean,
                hasSubHeader as Boolean,
                hasFooter as Boolean,
                isVisible as Boolean
            )
        }
        // Lists the 21 property types in order, with primitives for the non-null Boolean and
        // Double fields, then the Int mask and the marker class. A mismatch with the class throws
        // NoSuchMethodException the first time this path runs.
        val localConstructor: Constructor<SettledBets.Market.Selection.Bet> =
                this.constructorCache ?: SettledBets.Market.Selection.Bet::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Date::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java, Date::class.java, Double::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, SettledBets.Market.Selection::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
        // Each bit still set in mask0 tells the constructor to replace the passed placeholder with
        // that parameter's declared default; null fills the marker argument.
        return localConstructor.newInstance(
            adjusted,
            commissionType,
            id,
            inPlay,
            matchedTime,
            netProfitAndLoss,
            odds,
            offerId,
            originator,
            profitAndLoss,
            result,
            settledTime,
            stake,
            submittedTime,
            useBonus,
            thirdPartyClientId,
            selection,
            hasHeader,
            hasSubHeader,
            hasFooter,
            isVisible,
            mask0,
            null
        )
    }

    /**
     * Emits all twenty-one keys in option-list order; the nested selection is written in full by
     * selectionAdapter.
     */
    override fun toJson(writer: JsonWriter, value: SettledBets.Market.Selection.Bet?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adjusted")
        booleanAdapter.toJson(writer, value.adjusted)
        writer.name("commission-type")
        stringAdapter.toJson(writer, value.commissionType)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("in-play")
        booleanAdapter.toJson(writer, value.inPlay)
        writer.name("matched-time")
        // Dates are written by the same registered Date adapter that reads them, so their text
        // format depends on that adapter.
        dateAdapter.toJson(writer, value.matchedTime)
        writer.name("net-profit-and-loss")
        doubleAdapter.toJson(writer, value.netProfitAndLoss)
        writer.name("odds")
        doubleAdapter.toJson(writer, value.odds)
        writer.name("offer-id")
        stringAdapter.toJson(writer, value.offerId)
        writer.name("originator")
        booleanAdapter.toJson(writer, value.originator)
        writer.name("profit-and-loss")
        doubleAdapter.toJson(writer, value.profitAndLoss)
        writer.name("result")
        stringAdapter.toJson(writer, value.result)
        writer.name("settled-time")
        dateAdapter.toJson(writer, value.settledTime)
        writer.name("stake")
        doubleAdapter.toJson(writer, value.stake)
        writer.name("submitted-time")
        stringAdapter.toJson(writer, value.submittedTime)
        writer.name("use-bonus")
        booleanAdapter.toJson(writer, value.useBonus)
        writer.name("third-party-client-id")
        // If the writer does not serialize nulls, a null thirdPartyClientId drops this key from
        // the output.
        nullableStringAdapter.toJson(writer, value.thirdPartyClientId)
        writer.name("selection")
        selectionAdapter.toJson(writer, value.selection)
        writer.name("hasHeader")
        booleanAdapter.toJson(writer, value.hasHeader)
        writer.name("hasSubHeader")
        booleanAdapter.toJson(writer, value.hasSubHeader)
        writer.name("hasFooter")
        booleanAdapter.toJson(writer, value.hasFooter)
        writer.name("isVisible")
        booleanAdapter.toJson(writer, value.isVisible)
        writer.endObject()
    }
}
