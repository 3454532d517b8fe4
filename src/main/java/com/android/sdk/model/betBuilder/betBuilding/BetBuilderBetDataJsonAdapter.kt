/*
 * Maps BetBuilderBetData to and from a JSON object whose keys are capitalised ("Selection",
 * "Identifier", "PriceDetails") even though the Kotlin properties are not. Each key has its own
 * adapter: a List<String> adapter built from a parameterized type, a String adapter, and the
 * adapter Moshi supplies for PriceDetails. All three properties are nullable and have no defaults,
 * so a missing key just leaves null and fromJson always calls the primary constructor.
 */
package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BetBuilderBetDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BetBuilderBetData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("Selection", "Identifier", "PriceDetails")

    /**
     * Types.newParameterizedType keeps the String element type, which a lookup by List::class.java
     * alone would not carry.
     */
    private val listAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "selection",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    private val priceDetailsAdapter: JsonAdapter<PriceDetails?> =
        moshi.adapter(PriceDetails::class.java, emptySet(), "priceDetails")

    /**
     * Capacity 39 is the length of "GeneratedJsonAdapter(BetBuilderBetData)": 21 + 17 + 1
     * characters.
     */
    override fun toString(): String =
        buildString(
            capacity = 39,
        ) {
            append("GeneratedJsonAdapter(").append("BetBuilderBetData").append(')')
        }

    override fun fromJson(reader: JsonReader): BetBuilderBetData {
        var selection: List<String>? = null
        var identifier: String? = null
        var priceDetails: PriceDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches keys exactly, so a lowercase "selection" does not match and is
            // skipped as unknown.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> selection = listAdapter.fromJson(reader)
                1 -> identifier = stringAdapter.fromJson(reader)
                2 -> priceDetails = priceDetailsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BetBuilderBetData(
            selection = selection,
            identifier = identifier,
            priceDetails = priceDetails,
        )
    }

    override fun toJson(writer: JsonWriter, value: BetBuilderBetData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same capitalisation that fromJson expects, so fromJson can
        // read this output back.
        writer.beginObject()
        writer.name("Selection")
        listAdapter.toJson(writer, value.selection)
        writer.name("Identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("PriceDetails")
        priceDetailsAdapter.toJson(writer, value.priceDetails)
        writer.endObject()
    }
}
