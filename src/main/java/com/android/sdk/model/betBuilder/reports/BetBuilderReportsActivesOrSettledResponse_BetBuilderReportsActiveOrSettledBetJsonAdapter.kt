/*
 * Converts between JSON objects and BetBuilderReportsActiveOrSettledBet values with Moshi, passing
 * each field to a sub-adapter taken from the Moshi instance given to the constructor. fromJson
 * walks the object's keys and matches them against twelve fixed JSON names. It rejects explicit
 * nulls and records in a bitmask which fields it saw. When every field was present it calls the
 * twelve-argument constructor directly. Otherwise it passes the gathered values and the mask to
 * the Kotlin defaults constructor, which it finds once by reflection and caches in constructorRef.
 * toJson writes all twelve fields back under the same hyphenated names.
 */
package com.android.sdk.model.betBuilder.reports

import com.squareup.moshi.internal.Util as JsonUtil

import com.android.sdk.model.betBuilder.reports.BetBuilderReportsActivesOrSettledResponse.BetBuilderReportsActiveOrSettledBet
import com.android.sdk.model.betBuilder.reports.BetBuilderReportsActivesOrSettledResponse.BetBuilderReportsActiveOrSettledBet.Leg

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor
import java.util.Date

class BetBuilderReportsActivesOrSettledResponse_BetBuilderReportsActiveOrSettledBetJsonAdapter(moshi: Moshi) : JsonAdapter<BetBuilderReportsActiveOrSettledBet>() {
    /**
     * Each name's position here is the index selectName returns, and the bit cleared in localMask
     * is 1 shifted left by that index, so reordering or inserting names means renumbering the when
     * branches and their bit constants together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "event-id", "event-name", "odds", "stake", "potential-profit", "profit", "created", "result", "legs", "resettled", "use-bonus")
    /**
     * One String adapter is shared by id, event-id, event-name and result, just as the double and
     * boolean adapters below are shared by their fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "odds")
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "created")
    /**
     * The parameterized List<Leg> type makes Moshi decode the legs array element by element as Leg
     * values.
     */
    private val legsAdapter: JsonAdapter<List<Leg>> = moshi.adapter(Types.newParameterizedType(List::class.java, Leg::class.java), emptySet(), "legs")
    private val booleanAdapter:JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "resettled")
    @Volatile
    private var constructorRef: Constructor<BetBuilderReportsActiveOrSettledBet>? = null
    override fun fromJson(reader: JsonReader): BetBuilderReportsActiveOrSettledBet {
        // Starts with every bit set, and each field read clears its own bit, so after the loop any
        // set bit among the low twelve marks a key the JSON lacked.
        var localMask = -1
        val __id: String?
        val __eventId: String?
        val __eventName: String?
        val __odds: Double?
        val __stake: Double?
        val __potentialProfit: Double?
        val __profit: Double?
        val __created: Date?
        val __result: String?
        val __legs: List<Leg>?
        val __resettled: Boolean?
        val __useBonus: Boolean?

        __id = null
        __eventId = null
        __eventName = null
        // Numeric and boolean fields start from non-null placeholders because the reflective path
        // passes them into primitive parameters, where null cannot be unboxed. The mask, not this
        // value, decides whether the default replaces them.
        __odds = 0.0
        __stake = 0.0
        __potentialProfit = 0.0
        __profit = 0.0
        __created = null
        __result = null
        __legs = null
        __resettled = false
        __useBonus = false

        reader.beginObject()
        // Reads go into mutable copies, so a key that appears twice simply overwrites its earlier
        // value.
        var __id_temp = __id
        var __eventId_temp = __eventId
        var __eventName_temp = __eventName
        var __odds_temp = __odds
        var __stake_temp = __stake
        var __potentialProfit_temp = __potentialProfit
        var __profit_temp = __profit
        var __created_temp = __created
        var __result_temp = __result
        var __legs_temp = __legs
        var __resettled_temp = __resettled
        var __useBonus_temp = __useBonus
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name outside options without consuming it, so
                    // the name and then its value are skipped and unknown keys pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    __id_temp = stringAdapter.fromJson(reader)
                    if (__id_temp == null) {
                        // An explicit JSON null is rejected for every field, and the error names
                        // both the property and the key, so only an absent key can fall back to a
                        // default.
                        throw JsonUtil.unexpectedNull("id", "id", reader)
                    }
                    // Clearing 0x01 records that id was present. The later branches clear 0x02 up
                    // to 0x800, one bit per index.
                    localMask = localMask and 0x01.inv()
                }
                1 -> {
                    __eventId_temp = stringAdapter.fromJson(reader)
                    if (__eventId_temp == null) {
                        throw JsonUtil.unexpectedNull("eventId", "event-id", reader)
                    }
                    localMask = localMask and 0x02.inv()
                }
                2 -> {
                    __eventName_temp = stringAdapter.fromJson(reader)
                    if (__eventName_temp == null) {
                        throw JsonUtil.unexpectedNull("eventName", "event-name", reader)
                    }
                    localMask = localMask and 0x04.inv()
                }
                3 -> {
                    __odds_temp = doubleAdapter.fromJson(reader)
                    if (__odds_temp == null) {
                        throw JsonUtil.unexpectedNull("odds", "odds", reader)
                    }
                    localMask = localMask and 0x08.inv()
                }
                4 -> {
                    __stake_temp = doubleAdapter.fromJson(reader)
                    if (__stake_temp == null) {
                        throw JsonUtil.unexpectedNull("stake", "stake", reader)
                    }
                    localMask = localMask and 0x10.inv()
                }
                5 -> {
                    __potentialProfit_temp = doubleAdapter.fromJson(reader)
                    if (__potentialProfit_temp == null) {
                        throw JsonUtil.unexpectedNull("potentialProfit", "potential-profit", reader)
                    }
                    localMask = localMask and 0x20.inv()
                }
                6 -> {
                    __profit_temp = doubleAdapter.fromJson(reader)
                    if (__profit_temp == null) {
                        throw JsonUtil.unexpectedNull("profit", "profit", reader)
                    }
                    localMask = localMask and 0x40.inv()
                }
                7 -> {
                    __created_temp = dateAdapter.fromJson(reader)
                    if (__created_temp == null) {
                        throw JsonUtil.unexpectedNull("created", "created", reader)
                    }
                    localMask = localMask and 0x80.inv()
                }
                8 -> {
                    __result_temp = stringAdapter.fromJson(reader)
                    if (__result_temp == null) {
                        // The JSON key result fills the property stringResult, which is the name
                        // reported on a null.
                        throw JsonUtil.unexpectedNull("stringResult", "result", reader)
                    }
                    localMask = localMask and 0x100.inv()
                }
                9 -> {
                    __legs_temp = legsAdapter.fromJson(reader)
                    if (__legs_temp == null) {
                        throw JsonUtil.unexpectedNull("legs", "legs", reader)
                    }
                    localMask = localMask and 0x200.inv()
                }
                10 -> {
                    __resettled_temp = booleanAdapter.fromJson(reader)
                    if (__resettled_temp == null) {
                        throw JsonUtil.unexpectedNull("resettled", "resettled", reader)
                    }
                    localMask = localMask and 0x400.inv()
                }
                11 -> {
                    __useBonus_temp = booleanAdapter.fromJson(reader)
                    if (__useBonus_temp == null) {
                        throw JsonUtil.unexpectedNull("useBonus", "use-bonus", reader)
                    }
                    localMask = localMask and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff000 has all twelve low bits cleared, so every key was read and none of the casts
        // can fail. If resettled and use-bonus are missing, bits 0x400 and 0x800 remain set, the
        // mask is 0xfffffc00, and the branch below runs.
        if (localMask == 0xfffff000.toInt()) {
            // if _mask is the same value as 0xfffff000 (No optionals or synthetics missing)
            return BetBuilderReportsActiveOrSettledBet(__id_temp as String, __eventId_temp as String, __eventName_temp as String,
                __odds_temp as Double, __stake_temp as Double, __potentialProfit_temp as Double,
                __profit_temp as Double, __created_temp as Date, __result_temp as String, __legs_temp as List<Leg>,
                __resettled_temp as Boolean, __useBonus_temp as Boolean)
        }
        // if _mask is not same value as 0xfffff000 then we will call the long constructor
        var localConstructor: Constructor<BetBuilderReportsActiveOrSettledBet>? = constructorRef
        // The parameter list mirrors the twelve properties in order, with primitive double and
        // boolean types, then the int mask and the marker type that identify the Kotlin defaults
        // constructor.
        if (localConstructor == null) {
            localConstructor =
                BetBuilderReportsActiveOrSettledBet::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    Date::class.java, String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // Each set bit in localMask tells that constructor to use the property's default instead
        // of the passed value, so strings passed as null and the 0.0 or false placeholders are
        // replaced.
        val localInstance = localConstructor.newInstance(__id_temp, __eventId_temp, __eventName_temp,
            __odds_temp, __stake_temp, __potentialProfit_temp,
            __profit_temp, __created_temp, __result_temp, __legs_temp, __resettled_temp, __useBonus_temp,
            localMask, /*DefaultConstructorMarker*/null)
        return localInstance
    }

    /**
     * Writes a non-null bet as one object with all twelve keys in a fixed order, using the same
     * adapters as reading. A null value throws, so callers needing nulls must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BetBuilderReportsActiveOrSettledBet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("event-id")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("event-name")
        stringAdapter.toJson(writer, value_.eventName)
        writer.name("odds")
        doubleAdapter.toJson(writer, value_.odds)
        writer.name("stake")
        doubleAdapter.toJson(writer, value_.stake)
        writer.name("potential-profit")
        doubleAdapter.toJson(writer, value_.potentialProfit)
        writer.name("profit")
        doubleAdapter.toJson(writer, value_.profit)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("result")
        // The stringResult property is written under the key result, matching index 8 of options.
        stringAdapter.toJson(writer, value_.stringResult)
        writer.name("legs")
        legsAdapter.toJson(writer, value_.legs)
        writer.name("resettled")
        booleanAdapter.toJson(writer, value_.resettled)
        writer.name("use-bonus")
        booleanAdapter.toJson(writer, value_.useBonus)
        writer.endObject()
    }

    /**
     * Gives a fixed label for debugging output, and the capacity argument only presizes the
     * buffer.
     */
    override fun toString(): String = StringBuilder(99).apply {
        this.append("GeneratedJsonAdapter(")
        this.append("BetBuilderReportsActivesOrSettledResponse.BetBuilderReportsActiveOrSettledBet")
        this.append(')')
    }.toString()
}
