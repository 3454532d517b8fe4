/*
 * Maps LogInRequest to a JSON object with the keys username, password and mfa-code. fromJson looks
 * up each key by its index in the options table and stores the value in a local. It builds the
 * request once the object closes, throwing if username or password is absent or null and leaving
 * mfa-code null when it is missing. One String adapter serves both required fields and a second
 * serves the optional code. toJson writes all three keys in that order.
 */
package com.android.sdk.model.sessionRelated

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LogInRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LogInRequest>() {
    /**
     * Indices 0, 1 and 2 here must match the when branches below. The JSON key is mfa-code, while
     * the Kotlin property is mfaCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "password", "mfa-code")
    private val usernameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")
    private val mfaCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mfaCode")

    override fun fromJson(reader: JsonReader): LogInRequest {
        var username: String? = null
        var password: String? = null
        var mfaCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> username = this.usernameAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "username",
                    "username",
                    reader,
                )
                1 -> password = this.usernameAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "password",
                    "password",
                    reader,
                )
                // There is no null check here, so an explicit null and an absent key both leave
                // mfaCode null.
                2 -> mfaCode = this.mfaCodeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LogInRequest(
            username = username ?: throw JsonUtil.missingProperty("username", "username", reader),
            password = password ?: throw JsonUtil.missingProperty("password", "password", reader),
            mfaCode = mfaCode,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LogInRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        this.usernameAdapter.toJson(writer, value.username)
        writer.name("password")
        this.usernameAdapter.toJson(writer, value.password)
        writer.name("mfa-code")
        this.mfaCodeAdapter.toJson(writer, value.mfaCode)
        writer.endObject()
    }

    /**
     * 34 equals 21 + 12 + 1, the length of the built string.
     */
    override fun toString(): String =
        StringBuilder(34)
            .append("GeneratedJsonAdapter(")
            .append("LogInRequest")
            .append(')')
            .toString()
}
