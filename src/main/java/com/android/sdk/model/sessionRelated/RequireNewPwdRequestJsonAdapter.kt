/*
 * Reads and writes RequireNewPwdRequest as a JSON object that holds only username. fromJson skips
 * unknown keys and rejects an explicit null at once. It throws missingProperty after the object
 * closes if username never appeared. toJson writes the single key back.
 */
package com.android.sdk.model.sessionRelated

import com.squareup.moshi.internal.Util as JsonUtil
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
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 only for username, the sole option, and -1 for every other key.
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
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with username still null and throws.
        return RequireNewPwdRequest(username = username ?: throw JsonUtil.missingProperty("username", "username", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: RequireNewPwdRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        this.usernameAdapter.toJson(writer, value.username)
        writer.endObject()
    }

    /**
     * 42 is 21 + 20 + 1 characters.
     */
    override fun toString(): String =
        StringBuilder(42)
            .append("GeneratedJsonAdapter(")
            .append("RequireNewPwdRequest")
            .append(')')
            .toString()
}
