package com.android.sdk.model.sessionRelated

import util.JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RequireNewPwdRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RequireNewPwdRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("username")
    private val usernameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")

    override fun fromJson(reader: JsonReader): RequireNewPwdRequest {
        var username: String? = null
        reader.b()
        while (reader.i()) {
            when (reader.t0(this.options)) {
                -1 -> {
                    reader.A0()
                    reader.F0()
                }
                0 -> username = this.usernameAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "username",
                    "username",
                    reader,
                )
            }
        }
        reader.d()
        return RequireNewPwdRequest(username = username ?: throw JsonUtil.missingProperty("username", "username", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: RequireNewPwdRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.n("username")
        this.usernameAdapter.toJson(writer, value.username)
        writer.f()
    }

    override fun toString(): String =
        StringBuilder(42)
            .append("GeneratedJsonAdapter(")
            .append("RequireNewPwdRequest")
            .append(')')
            .toString()
}
