/*
 * Reads and writes a loss limit as an empty object. fromJson requires an object, skips every key
 * and always returns a new instance, and toJson always writes {}.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmLossLimitJsonAdapter(moshi: Moshi) : JsonAdapter<EmLossLimit>() {
    /**
     * With no names in the list, selectName returns -1 for every key, so each one is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): EmLossLimit {
        // A non-object value such as null or an array still throws here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A new instance comes back each time, so two parsed loss limits are never equal.
        return EmLossLimit()
    }

    override fun toJson(writer: JsonWriter, value_: EmLossLimit?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Any value is written as {} because the class has nothing to write.
        writer.endObject()
    }

    /**
     * The capacity 33 is exactly the length of "GeneratedJsonAdapter(EmLossLimit)": 21 plus 11
     * plus 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("EmLossLimit").append(')')
    }
}
