package com.android.sdk.model.sessionRelated

import util.JsonUtil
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
        reader.b()
        while (reader.i()) {
            when (reader.t0(this.options)) {
                -1 -> {
                    reader.A0()
                    reader.F0()
                }
                0 -> mfaCode = this.mfaCodeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "mfaCode",
                    "mfa-code",
                    reader,
                )
            }
        }
        reader.d()
        return MfaCodeActivationRequest(mfaCode = mfaCode ?: throw JsonUtil.missingProperty("mfaCode", "mfa-code", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: MfaCodeActivationRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.n("mfa-code")
        this.mfaCodeAdapter.toJson(writer, value.mfaCode)
        writer.f()
    }

    override fun toString(): String =
        StringBuilder(46)
            .append("GeneratedJsonAdapter(")
            .append("MfaCodeActivationRequest")
            .append(')')
            .toString()
}
