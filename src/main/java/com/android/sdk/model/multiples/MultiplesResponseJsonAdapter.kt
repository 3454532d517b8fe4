/*
 * Converts MultiplesResponse to and from JSON with Moshi's streaming reader and writer. The
 * constructor asks the Moshi instance once for one adapter per property type, and both directions
 * reuse those adapters. Reading matches each key against a fixed name table, rejects explicit
 * nulls, skips unknown keys and fills absent keys with the class defaults. Writing always emits
 * all thirteen keys in table order, delegating the selection list to the adapter Moshi supplies
 * for that list type.
 */
package com.android.sdk.model.multiples

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MultiplesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MultiplesResponse>() {

    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * depend on this exact order; inserting a name mid-list shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "status",
        "stake",
        "total-stake",
        "potential-profit",
        "potential-return",
        "selections",
        "submit-time",
        "odds",
        "permutation-type",
        "use-bonus",
        "name",
        "combinations"
    )

    /**
     * This single string adapter serves every String property; the last argument only names a
     * property for Moshi's lookup error messages, so "id" does not limit its use.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "stake")
    /**
     * Moshi builds this from the List<Selection> type, resolving each element through the
     * Selection adapter.
     */
    private val selectionsAdapter: JsonAdapter<List<MultiplesResponse.Selection>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MultiplesResponse.Selection::class.java),
        emptySet(),
        "selections"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "useBonus")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "combinations")

    /**
     * Each local starts as null to mean "key not seen"; after the loop, null becomes the class
     * default. For {"stake": 2.5, "extra": 1} the result has stake 2.5, status "", selections
     * empty and combinations 0, with "extra" skipped. A repeated key overwrites the earlier value,
     * so the last one wins.
     */
    override fun fromJson(reader: JsonReader): MultiplesResponse {
        reader.beginObject()
        var id: String? = null
        var status: String? = null
        var stake: Double? = null
        var totalStake: Double? = null
        var potentialProfit: Double? = null
        var potentialReturn: Double? = null
        var selections: List<MultiplesResponse.Selection>? = null
        var submitTime: String? = null
        var odds: Double? = null
        var permutationType: String? = null
        var useBonus: Boolean? = null
        var name: String? = null
        var combinations: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a present key is rejected here instead of being turned into the
                // default, so only absent keys get defaults.
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                1 -> status = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status", "status", reader)
                2 -> stake = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("stake", "stake", reader)
                3 -> totalStake = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("totalStake", "total-stake", reader)
                4 -> potentialProfit = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("potentialProfit", "potential-profit", reader)
                5 -> potentialReturn = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("potentialReturn", "potential-return", reader)
                6 -> selections = selectionsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("selections", "selections", reader)
                7 -> submitTime = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("submitTime", "submit-time", reader)
                8 -> odds = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("odds", "odds", reader)
                9 -> permutationType = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("permutationType", "permutation-type", reader)
                10 -> useBonus = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("useBonus", "use-bonus", reader)
                11 -> name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "name", reader)
                12 -> combinations = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("combinations", "combinations", reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name is
                    // skipped first and then its whole value, including any nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor is called with every argument explicitly, so the elvis defaults here,
        // not the ones declared in the data class, decide what missing keys become; both must be
        // kept in step.
        return MultiplesResponse(
            id = id ?: "",
            status = status ?: "",
            stake = stake ?: 0.0,
            totalStake = totalStake ?: 0.0,
            potentialProfit = potentialProfit ?: 0.0,
            potentialReturn = potentialReturn ?: 0.0,
            selections = selections ?: emptyList(),
            submitTime = submitTime ?: "",
            odds = odds ?: 0.0,
            permutationType = permutationType ?: "",
            useBonus = useBonus ?: false,
            name = name ?: "",
            combinations = combinations ?: 0
        )
    }

    /**
     * The adapter writes only non-null values; a nullable MultiplesResponse has to go through a
     * nullSafe() wrapper, which writes JSON null itself.
     */
    override fun toJson(writer: JsonWriter, value: MultiplesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Defaulted values such as "" or 0.0 are still written, so the output always carries all
        // thirteen keys, and reading it back gives an equal object.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("stake")
        doubleAdapter.toJson(writer, value.stake)
        writer.name("total-stake")
        doubleAdapter.toJson(writer, value.totalStake)
        writer.name("potential-profit")
        doubleAdapter.toJson(writer, value.potentialProfit)
        writer.name("potential-return")
        doubleAdapter.toJson(writer, value.potentialReturn)
        writer.name("selections")
        selectionsAdapter.toJson(writer, value.selections)
        writer.name("submit-time")
        stringAdapter.toJson(writer, value.submitTime)
        writer.name("odds")
        doubleAdapter.toJson(writer, value.odds)
        writer.name("permutation-type")
        stringAdapter.toJson(writer, value.permutationType)
        writer.name("use-bonus")
        booleanAdapter.toJson(writer, value.useBonus)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("combinations")
        intAdapter.toJson(writer, value.combinations)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "MultiplesResponse" + ")")
    }
}
