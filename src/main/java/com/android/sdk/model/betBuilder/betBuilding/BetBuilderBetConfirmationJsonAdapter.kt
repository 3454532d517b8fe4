/*
 * Reads and writes BetBuilderBetConfirmation as a JSON object with the keys "command",
 * "betBuilderData" and "betslipUid", and the last key maps to the property betslipUID. Every
 * property is nullable and has no default, so fromJson needs no presence mask: any absent key
 * stays null and the primary constructor is always used. The two string values share one adapter,
 * and the nested object goes through the adapter Moshi supplies for BetBuilderBetData.
 */
package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BetBuilderBetConfirmationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BetBuilderBetConfirmation>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("command", "betBuilderData", "betslipUid")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "command")

    private val betBuilderDataAdapter: JsonAdapter<BetBuilderBetData?> =
        moshi.adapter(
            BetBuilderBetData::class.java,
            emptySet(),
            "betBuilderData",
        )

    /**
     * Capacity 47 matches "GeneratedJsonAdapter(BetBuilderBetConfirmation)": 21 + 25 + 1
     * characters.
     */
    override fun toString(): String =
        buildString(
            capacity = 47,
        ) {
            append("GeneratedJsonAdapter(").append("BetBuilderBetConfirmation").append(')')
        }

    override fun fromJson(reader: JsonReader): BetBuilderBetConfirmation {
        var command: String? = null
        var betBuilderData: BetBuilderBetData? = null
        var betslipUid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the order of options; unknown keys are skipped, and a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> command = stringAdapter.fromJson(reader)
                1 -> betBuilderData = betBuilderDataAdapter.fromJson(reader)
                2 -> betslipUid = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BetBuilderBetConfirmation(
            command = command,
            betBuilderData = betBuilderData,
            betslipUID = betslipUid,
        )
    }

    override fun toJson(writer: JsonWriter, value: BetBuilderBetConfirmation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("command")
        stringAdapter.toJson(writer, value.command)
        writer.name("betBuilderData")
        betBuilderDataAdapter.toJson(writer, value.betBuilderData)
        // The JSON key is spelled "betslipUid" while the property is betslipUID, which matches the
        // key fromJson accepts.
        writer.name("betslipUid")
        stringAdapter.toJson(writer, value.betslipUID)
        writer.endObject()
    }
}
