/*
 * Reads and writes EmptyRequest as a bare JSON object. fromJson consumes and discards every member
 * before returning a fresh instance, and toJson emits "{}".
 */
package com.android.sdk.model.rgAndKyc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmptyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EmptyRequest>() {
    /**
     * With no names registered, selectName returns -1 for every key, so every member is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): EmptyRequest {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return EmptyRequest()
    }

    override fun toJson(writer: JsonWriter, value_: EmptyRequest?) {
        // A null value throws here; callers must wrap the adapter with nullSafe() to allow it.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.endObject()
    }

    /**
     * The capacity of 34 is the label's length: 21 for the prefix, 12 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EmptyRequest").append(')')
    }
}
