package com.android.sdk.model.rgAndKyc

import util.JsonUtil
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
        reader.b()
        while (reader.i()) {
            when (reader.t0(this.options)) {
                -1 -> {
                    reader.A0()
                    reader.F0()
                }
                0 -> chosenOption = this.chosenOptionAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "chosenOption",
                    "chosen-option",
                    reader,
                )
            }
        }
        reader.d()
        return RgoDialogRequest(chosenOption = chosenOption ?: throw JsonUtil.missingProperty("chosenOption", "chosen-option", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: RgoDialogRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.n("chosen-option")
        this.chosenOptionAdapter.toJson(writer, value.chosenOption)
        writer.f()
    }

    override fun toString(): String =
        StringBuilder(38)
            .append("GeneratedJsonAdapter(")
            .append("RgoDialogRequest")
            .append(')')
            .toString()
}
