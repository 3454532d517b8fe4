/*
 * Turns JSON objects with hyphenated keys such as "submit-time" and "total-price" into
 * ActiveOrSettledMultiples values, and writes them back with the same keys. fromJson matches each
 * key against a fixed name table and decodes its value with a shared adapter for that type. It
 * also records in a bit mask which constructor parameters were supplied. When every defaulted
 * property arrived it calls the constructor directly; otherwise it looks up, caches and invokes
 * the constructor that takes the mask, so absent fields get their declared defaults. toJson writes
 * all 22 fields in name-table order.
 */
package com.android.sdk.model.multiples

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor
import java.util.Date

/**
 * The nested adapters are obtained from the given Moshi once, when this adapter is built, and
 * reused for every read and write.
 */
class MultiplesReportActiveOrSettledResponse_ActiveOrSettledMultiplesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples>() {
    /**
     * selectName returns a key's position in this list, so the when branches and the bit numbers
     * in fromJson follow this order; inserting or reordering a name shifts every index, and the
     * branches and bits must be changed to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "settle-time", "submit-time", "description", "account-id", "username", "legs", "total-price", "stake", "odds", "profit", "status", "potential-profit", "potential-return", "selections", "combination-stake", "permutation-type", "combinations", "total-stake", "name", "return-amount", "use-bonus")

    /**
     * Shared by every String property (id, description, account-id, username, status,
     * permutation-type, name), not only the id.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "_id")

    /**
     * Typed as nullable, so a JSON null for settle-time is stored rather than rejected.
     */
    private val settledTimeAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "settledTime")

    /**
     * Same Date type as above but non-null; fromJson turns a null result into an unexpectedNull
     * error for submit-time.
     */
    private val submitTimeAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "submitTime")

    /**
     * Also decodes combinations, the other Int property.
     */
    private val legsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "legs")

    /**
     * One adapter serves all nine Double properties, from total-price to return-amount.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "totalPrice")

    /**
     * The element type is built with Types.newParameterizedType, so Moshi resolves an adapter for
     * List of Selection rather than for a raw List.
     */
    private val selectionsAdapter: JsonAdapter<List<MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples.Selection>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples.Selection::class.java), emptySet(),
        "selections")

    private val useBonusAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "useBonus")

    @Volatile
    private var constructorRef: Constructor<MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples>? = null

    /**
     * Capacity 85 is the exact length of the built text: 21 characters for the prefix, 63 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(85) {
        append("GeneratedJsonAdapter(").append("MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples").append(')')
    }

    /**
     * Reads one object. A repeated key overwrites the earlier value and clears the same bit again,
     * so the last occurrence wins. A JSON null for any field except settle-time throws, while a
     * missing field is only recorded in the mask; a missing submit-time throws once the whole
     * object has been read.
     */
    override fun fromJson(reader: JsonReader): MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples {
        var _id: String? = null
        var settledTime: Date? = null
        var submitTime: Date? = null
        var description: String? = null
        var _accountId: String? = null
        var username: String? = null
        // The 0, 0.0 and false starting values are placeholders: on the defaults path the
        // constructor ignores any argument whose mask bit is still set, so these values never end
        // up in the object.
        var legs: Int? = 0
        var totalPrice: Double? = 0.0
        var stake: Double? = 0.0
        var odds: Double? = 0.0
        var profit: Double? = 0.0
        var stringResult: String? = null
        var potentialProfit: Double? = 0.0
        var potentialReturn: Double? = 0.0
        var selections: List<MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples.Selection>? = null
        var combinationStake: Double? = 0.0
        var permutationType: String? = null
        var combinations: Int? = 0
        var totalStake: Double? = 0.0
        var name: String? = null
        var returnAmount: Double? = 0.0
        var useBonus: Boolean? = false
        // Each set bit marks a parameter whose default value has to be used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key,
                    // even when the skipped value is a nested object or array.
                    reader.skipValue()
                }
                0 -> {
                    _id = idAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("_id", "id", reader)
                    // Clearing bit n marks parameter n as supplied; for example, reading only id
                    // takes mask0 from -1 (0xffffffff) to 0xfffffffe.
                    mask0 = mask0 and (1 shl 0).inv()
                }

                // No mask bit: settle-time is one of the two properties without a default, and if
                // its key is missing it simply stays null.
                1 -> settledTime = settledTimeAdapter.fromJson(reader)

                // No mask bit either; submit-time's presence is checked only after endObject.
                2 -> submitTime = submitTimeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("submitTime",
                        "submit-time", reader)

                3 -> {
                    description = idAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("description",
                            "description", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    _accountId = idAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("_accountId",
                            "account-id", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    username = idAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("username", "username",
                            reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    legs = legsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("legs", "legs", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    totalPrice = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("totalPrice",
                            "total-price", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    stake = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("stake", "stake", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    odds = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("odds", "odds", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    profit = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("profit", "profit",
                            reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }

                11 -> {
                    stringResult = idAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("stringResult",
                            "status", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }

                12 -> {
                    potentialProfit = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("potentialProfit",
                            "potential-profit", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }

                13 -> {
                    potentialReturn = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("potentialReturn",
                            "potential-return", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }

                14 -> {
                    selections = selectionsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("selections",
                            "selections", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }

                15 -> {
                    combinationStake = doubleAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("combinationStake", "combination-stake", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }

                16 -> {
                    permutationType = idAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("permutationType",
                            "permutation-type", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }

                17 -> {
                    combinations = legsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("combinations",
                            "combinations", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }

                18 -> {
                    totalStake = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("totalStake",
                            "total-stake", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }

                19 -> {
                    name = idAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }

                20 -> {
                    returnAmount = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("returnAmount",
                            "return-amount", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }

                21 -> {
                    useBonus = useBonusAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("useBonus",
                            "use-bonus", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }

                else -> {
                }
            }
        }
        // Consumes the closing brace before the constructor is chosen, so a missing submit-time is
        // reported only after the whole object has been read.
        reader.endObject()
        // All properties with a default value were present; only settledTime and submitTime have none.
        if (mask0 == 0xffc00006.toInt()) {
            // Fast path: it is reached only when bits 0 and 3 to 21 are all cleared, so every cast
            // below applies to a value that was read and null-checked. Bits 1, 2 and 22 to 31 are
            // never touched, which is why they stay set in the constant.
            return MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples(
                _id = _id as String,
                settledTime = settledTime,
                submitTime = submitTime ?: throw JsonUtil.missingProperty("submitTime", "submit-time", reader),
                description = description as String,
                _accountId = _accountId as String,
                username = username as String,
                legs = legs as Int,
                totalPrice = totalPrice as Double,
                stake = stake as Double,
                odds = odds as Double,
                profit = profit as Double,
                stringResult = stringResult as String,
                potentialProfit = potentialProfit as Double,
                potentialReturn = potentialReturn as Double,
                selections = selections as List<MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples.Selection>,
                combinationStake = combinationStake as Double,
                permutationType = permutationType as String,
                combinations = combinations as Int,
                totalStake = totalStake as Double,
                name = name as String,
                returnAmount = returnAmount as Double,
                useBonus = useBonus as Boolean,
            )
        }
        // Parameter types must follow the constructor's declared order: the 22 property types
        // (primitive int, double and boolean for Int, Double and Boolean), then the Int mask, then
        // the marker type that selects the defaults constructor.
        val localConstructor: Constructor<MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples> =
            this.constructorRef ?: MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples::class.java.getDeclaredConstructor(
                String::class.java, Date::class.java, Date::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.java, Double::class.java, Double::class.java, Double::class.java,
                Double::class.java, String::class.java, Double::class.java, Double::class.java, List::class.java,
                Double::class.java, String::class.java, Int::class.java, Double::class.java, String::class.java,
                Double::class.java, Boolean::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: a payload without use-bonus leaves bit 21 set, so mask0 is 0xffe00006 instead
        // of 0xffc00006, and this call makes the constructor use useBonus's declared default in
        // place of the false passed here. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            _id,
            settledTime,
            submitTime ?: throw JsonUtil.missingProperty("submitTime", "submit-time", reader),
            description,
            _accountId,
            username,
            legs,
            totalPrice,
            stake,
            odds,
            profit,
            stringResult,
            potentialProfit,
            potentialReturn,
            selections,
            combinationStake,
            permutationType,
            combinations,
            totalStake,
            name,
            returnAmount,
            useBonus,
            mask0,
            null
        )
    }

    /**
     * Writes every field without conditions and in name-table order, so the output always has 22
     * keys, whatever the source JSON contained.
     */
    override fun toJson(writer: JsonWriter,
            value_: MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_._id)
        writer.name("settle-time")
        settledTimeAdapter.toJson(writer, value_.settledTime)
        writer.name("submit-time")
        submitTimeAdapter.toJson(writer, value_.submitTime)
        writer.name("description")
        idAdapter.toJson(writer, value_.description)
        writer.name("account-id")
        idAdapter.toJson(writer, value_._accountId)
        writer.name("username")
        idAdapter.toJson(writer, value_.username)
        writer.name("legs")
        legsAdapter.toJson(writer, value_.legs)
        writer.name("total-price")
        doubleAdapter.toJson(writer, value_.totalPrice)
        writer.name("stake")
        doubleAdapter.toJson(writer, value_.stake)
        writer.name("odds")
        doubleAdapter.toJson(writer, value_.odds)
        writer.name("profit")
        doubleAdapter.toJson(writer, value_.profit)
        writer.name("status")
        idAdapter.toJson(writer, value_.stringResult)
        writer.name("potential-profit")
        doubleAdapter.toJson(writer, value_.potentialProfit)
        writer.name("potential-return")
        doubleAdapter.toJson(writer, value_.potentialReturn)
        writer.name("selections")
        selectionsAdapter.toJson(writer, value_.selections)
        writer.name("combination-stake")
        doubleAdapter.toJson(writer, value_.combinationStake)
        writer.name("permutation-type")
        idAdapter.toJson(writer, value_.permutationType)
        writer.name("combinations")
        legsAdapter.toJson(writer, value_.combinations)
        writer.name("total-stake")
        doubleAdapter.toJson(writer, value_.totalStake)
        writer.name("name")
        idAdapter.toJson(writer, value_.name)
        writer.name("return-amount")
        doubleAdapter.toJson(writer, value_.returnAmount)
        writer.name("use-bonus")
        useBonusAdapter.toJson(writer, value_.useBonus)
        writer.endObject()
    }
}
