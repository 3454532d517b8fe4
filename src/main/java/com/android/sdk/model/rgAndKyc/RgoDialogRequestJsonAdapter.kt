/*
 * Reads and writes RgoDialogRequest as a one-key JSON object, chosen-option, through Moshi's
 * String adapter. fromJson collects that value, skips any other keys and then requires the value
 * to be present. toJson writes it back under the same key.
 */
package com.android.sdk.model.rgAndKyc

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RgoDialogRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RgoDialogRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chosen-option")
    private val chosenOptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "chosenOption")

    override fun fromJson(reader: JsonReader): RgoDialogRequest {
        var chosenOption: String? = null
        reader.beginObject()
        // If chosen-option appears more than once, the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null is rejected here, while a missing key is rejected after
                // endObject. Both cases fail, but with different exceptions.
                0 -> chosenOption = this.chosenOptionAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "chosenOption",
                    "chosen-option",
                    reader,
                )
            }
        }
        reader.endObject()
        return RgoDialogRequest(chosenOption = chosenOption ?: throw JsonUtil.missingProperty("chosenOption", "chosen-option", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: RgoDialogRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chosen-option")
        this.chosenOptionAdapter.toJson(writer, value.chosenOption)
        writer.endObject()
    }

    /**
     * 38 is the length of the result: 21 + 16 + 1 characters.
     */
    override fun toString(): String =
        StringBuilder(38)
            .append("GeneratedJsonAdapter(")
            .append("RgoDialogRequest")
            .append(')')
            .toString()
}
