/*
 * Converts a jackpot to and from JSON keyed amount and currency. fromJson starts from 0.0 and
 * empty, replaces each value whose key is present, skips unknown keys and throws on an explicit
 * null. toJson writes both keys even when they hold defaults.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmJackpotJsonAdapter(moshi: Moshi) : JsonAdapter<EmJackpot>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")
    /**
     * The Double adapter also reads integer JSON numbers, so an amount of 100 becomes 100.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "amount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    override fun toString(): String = "GeneratedJsonAdapter(EmJackpot)"

    override fun fromJson(reader: JsonReader): EmJackpot {
        // A jackpot object without an amount key gives 0.0, which cannot be told apart from a real
        // zero.
        var amount: Double = 0.0
        var currency: String = ""
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                // A null currency throws JsonDataException, naming the property and the key.
                1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built once the object is closed, so a key that appears twice leaves only its last value.
        return EmJackpot(amount = amount, currency = currency)
    }

    override fun toJson(writer: JsonWriter, value_: EmJackpot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        // Written as a number, so 100.0 read earlier from 100 comes back out as a decimal.
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
