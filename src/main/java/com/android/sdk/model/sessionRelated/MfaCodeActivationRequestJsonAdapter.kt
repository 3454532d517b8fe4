/*
 * Serializes MfaCodeActivationRequest as a JSON object with the single key mfa-code. Unlike in
 * LogInRequest, the code is required here. fromJson ignores any other keys, throws on an explicit
 * null during the scan and throws on a missing key after endObject.
 */
package com.android.sdk.model.sessionRelated

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MfaCodeActivationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MfaCodeActivationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mfa-code")
    private val mfaCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mfaCode")

    override fun fromJson(reader: JsonReader): MfaCodeActivationRequest {
        var mfaCode: String? = null
        reader.beginObject()
        // Unknown keys return -1, and their name and value are skipped together. If mfa-code is
        // repeated, the last value is kept.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> mfaCode = this.mfaCodeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "mfaCode",
                    "mfa-code",
                    reader,
                )
            }
        }
        reader.endObject()
        return MfaCodeActivationRequest(mfaCode = mfaCode ?: throw JsonUtil.missingProperty("mfaCode", "mfa-code", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: MfaCodeActivationRequest?,
    ) {
        // A null request throws instead of being written as JSON null, so nullable call sites need
        // the adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mfa-code")
        this.mfaCodeAdapter.toJson(writer, value.mfaCode)
        writer.endObject()
    }

    /**
     * 46 is 21 + 24 + 1, the exact length of the output.
     */
    override fun toString(): String =
        StringBuilder(46)
            .append("GeneratedJsonAdapter(")
            .append("MfaCodeActivationRequest")
            .append(')')
            .toString()
}
