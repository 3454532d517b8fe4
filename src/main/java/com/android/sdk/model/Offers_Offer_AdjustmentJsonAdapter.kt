/*
 * Converts a JSON object with twelve hyphenated keys to and from an Offers.Offer.Adjustment, whose
 * properties use camel-case names. Reading matches each key against a prebuilt options table and
 * parses its value with one of two shared delegate adapters. Unknown keys are skipped, and the
 * object is built only after the closing brace, once every key has been seen. Writing emits all
 * twelve keys in a fixed order through the same delegates. Both delegates are resolved once from
 * the Moshi instance when the adapter is constructed, so the adapter keeps no state between calls.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi generated Adapter class for
 * [Offers.Offer.Adjustment]
 */
public class Offers_Offer_AdjustmentJsonAdapter(moshi: Moshi) : JsonAdapter < Offers.Offer.Adjustment > () {

    /**
     * selectName returns a key's index in this list, or -1 if the key is not in it. The order here
     * must therefore stay in step with the numbered when branches in fromJson: adding a key means
     * adding a branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "decimal-odds-after", "decimal-odds-before", "deducted-runner-id", "description", "id", "odds-after", "odds-before", "odds-type", "stake-after", "stake-before", "time")

    /**
     * One delegate serves all six Double properties and the other all six String properties. The
     * property name passed to moshi.adapter only describes the property if the lookup fails.
     */
    private val doubleAdapter : JsonAdapter < Double > = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "amount")
    private val stringAdapter : JsonAdapter < String > = moshi.adapter(String::class.java, emptySet(), "deductedRunnerId")

    /**
     * Produces GeneratedJsonAdapter(Offers.Offer.Adjustment); 45 is only the builder's initial
     * capacity.
     */
    public override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("Offers.Offer.Adjustment").append(')') }

    /**
     * Every property is required, and missing values fail in two ways. A key whose value is JSON
     * null fails at once with unexpectedNull. A key that never appears fails with missingProperty
     * after the object ends. If a key repeats, the later value overwrites the earlier one.
     */
    public override fun fromJson(reader: JsonReader): Offers.Offer.Adjustment {
        // Locals start null so that null means "not seen yet"; the constructor call at the end
        // depends on this to detect absent keys.
        var amount : Double? = null
        var decimalOddsAfter: Double? = null
        var decimalOddsBefore: Double? = null
        var deductedRunnerId : String? = null
        var description: String? = null
        var id: String? = null
        var oddsAfter: Double? = null
        var oddsBefore : Double? = null
        var oddsType: String? = null
        var stakeAfter: Double? = null
        var stakeBefore : Double? = null
        var time: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("amount", "amount", reader)
                }
                1 -> {

                    decimalOddsAfter = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("decimalOddsAfter", "decimal-odds-after", reader)
                }
                2 -> {

                    decimalOddsBefore = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("decimalOddsBefore", "decimal-odds-before", reader)
                }
                3 -> {

                    deductedRunnerId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("deductedRunnerId", "deducted-runner-id", reader)
                }
                4 -> {

                    description = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("description", "description", reader)
                }
                5 -> {
                    id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                }
                6 -> {
                    oddsAfter = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("oddsAfter", "odds-after", reader)
                }
                7 -> {
                    oddsBefore = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("oddsBefore", "odds-before", reader)
                }
                8 -> {
                    oddsType = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("oddsType", "odds-type", reader)
                }
                9 -> {
                    stakeAfter = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("stakeAfter", "stake-after", reader)
                }
                10 -> {
                    stakeBefore = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("stakeBefore", "stake-before", reader)
                }
                11 -> {
                    time = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("time", "time", reader)
                }
                -1 -> {
                    // For an unknown key, both the name and its whole value, including any nested
                    // object or array, are consumed. This leaves the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before any missing-property check, so the reader is
        // already past this object even when construction then throws.
        reader.endObject()

        // Missing keys are checked in constructor argument order, so only the first absent one is
        // reported. For example, with {"amount": 1.5, "id": "a"}, amount passes and the error
        // names decimalOddsAfter / decimal-odds-after.
        return Offers.Offer.Adjustment(amount ?: throw JsonUtil.missingProperty("amount", "amount", reader), decimalOddsAfter ?: throw JsonUtil.missingProperty("decimalOddsAfter", "decimal-odds-after", reader), decimalOddsBefore ?: throw JsonUtil.missingProperty("decimalOddsBefore", "decimal-odds-before", reader), deductedRunnerId ?: throw JsonUtil.missingProperty("deductedRunnerId", "deducted-runner-id", reader), description ?: throw JsonUtil.missingProperty("description", "description", reader), id ?: throw JsonUtil.missingProperty("id", "id", reader), oddsAfter ?: throw JsonUtil.missingProperty("oddsAfter", "odds-after", reader), oddsBefore ?: throw JsonUtil.missingProperty("oddsBefore", "odds-before", reader), oddsType ?: throw JsonUtil.missingProperty("oddsType", "odds-type", reader), stakeAfter ?: throw JsonUtil.missingProperty("stakeAfter", "stake-after", reader), stakeBefore ?: throw JsonUtil.missingProperty("stakeBefore", "stake-before", reader), time ?: throw JsonUtil.missingProperty("time", "time", reader))
    }

    /**
     * A null value is rejected rather than written as JSON null; callers that need null support
     * wrap the adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: Offers.Offer.Adjustment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each call writes all twelve properties, using the same key spellings as the options
        // table, so output from toJson is accepted by fromJson.
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("decimal-odds-after")
        doubleAdapter.toJson(writer, value_.decimalOddsAfter)
        writer.name("decimal-odds-before")
        doubleAdapter.toJson(writer, value_.decimalOddsBefore)
        writer.name("deducted-runner-id")
        stringAdapter.toJson(writer, value_.deductedRunnerId)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("odds-after")
        doubleAdapter.toJson(writer, value_.oddsAfter)
        writer.name("odds-before")
        doubleAdapter.toJson(writer, value_.oddsBefore)
        writer.name("odds-type")
        stringAdapter.toJson(writer, value_.oddsType)
        writer.name("stake-after")
        doubleAdapter.toJson(writer, value_.stakeAfter)
        writer.name("stake-before")
        doubleAdapter.toJson(writer, value_.stakeBefore)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
