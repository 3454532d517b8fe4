/*
 * Converts Price to and from JSON by matching each hyphenated key to a property. fromJson starts
 * every local at the same default the data class uses, overwrites a local for each key it finds,
 * and builds the Price only at the end, so absent keys keep their defaults while an explicit null
 * throws. toJson writes all seven keys in a fixed order every time.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {
    /**
     * selectName returns the index of the matched name in this list, so the when branches must
     * follow the same order: odds is 0 and max-stake is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("odds", "decimal-odds", "odds-type", "side", "available-amount", "currency", "max-stake")
    /**
     * One Double adapter serves all four numeric fields and one String adapter serves the three
     * text fields; the last argument only names a field in Moshi's error messages.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "odds")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "oddsType")

    override fun toString(): String = "GeneratedJsonAdapter(Price)"

    override fun fromJson(reader: JsonReader): Price {
        var odds: Double = 0.0
        var decimalOdds: Double = 0.0
        var oddsType: String = ""
        var side: String = ""
        var availableAmount: Double = 0.0
        var currency: String = ""
        var maxStake: Double = 0.0
        // Throws if the next token does not open an object, so a bare value or an array fails
        // here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws JsonDataException naming both the property and the key,
                // so {"odds": null} fails instead of giving 0.0; if a key repeats, the later value
                // wins.
                0 -> odds = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odds", "odds", reader)
                1 -> decimalOdds = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("decimalOdds", "decimal-odds", reader)
                2 -> oddsType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oddsType", "odds-type", reader)
                3 -> side = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("side", "side", reader)
                4 -> availableAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableAmount", "available-amount", reader)
                5 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                6 -> maxStake = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxStake", "max-stake", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue skips a nested object or array whole, so an unknown key with a
                    // structured value leaves the reader in step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The Price is built only after the whole object is read, so a missing max-stake leaves
        // maxStake at 0.0; runner stays unset.
        return Price(odds = odds, decimalOdds = decimalOdds, oddsType = oddsType, side = side, availableAmount = availableAmount, currency = currency, maxStake = maxStake)
    }

    override fun toJson(writer: JsonWriter, value_: Price?) {
        if (value_ == null) {
            // The check runs before anything is written, so the writer is left untouched when it
            // throws.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Defaults are written too, so parsing and then writing a price makes zero and empty
        // values explicit; oddsValue and runner are never written.
        writer.beginObject()
        writer.name("odds")
        doubleAdapter.toJson(writer, value_.odds)
        writer.name("decimal-odds")
        doubleAdapter.toJson(writer, value_.decimalOdds)
        writer.name("odds-type")
        stringAdapter.toJson(writer, value_.oddsType)
        writer.name("side")
        stringAdapter.toJson(writer, value_.side)
        writer.name("available-amount")
        doubleAdapter.toJson(writer, value_.availableAmount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("max-stake")
        doubleAdapter.toJson(writer, value_.maxStake)
        writer.endObject()
    }
}
