/*
 * Converts ResetPwdRequest values to and from a JSON object with the string members "username",
 * "token" and "password". fromJson reads the object in one pass: it matches each name against the
 * options table and decodes each value with one shared String adapter. It builds the request only
 * after the object is closed. toJson writes the same three names in a fixed order, and neither
 * direction accepts null values.
 */
package com.android.sdk.model.sessionRelated

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResetPwdRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResetPwdRequest>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches 0,
     * 1 and 2 must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "token", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")

    override fun toString(): String = "GeneratedJsonAdapter(${"ResetPwdRequest"})"

    override fun fromJson(reader: JsonReader): ResetPwdRequest {
        // Each local stays null until its name is seen, and a repeated name overwrites the earlier
        // value, so the last occurrence wins.
        var username: String? = null
        var token: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once with unexpectedNull, before the
                // missing-field checks are reached.
                0 ->
                    username =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("username", "username", reader)
                1 ->
                    token =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("token", "token", reader)
                2 ->
                    password =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("password", "password", reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A name absent from the object fails here with missingProperty, checked in argument
        // order; for example, {"username":"a","token":"b"} fails on password.
        return ResetPwdRequest(
            username = username ?: throw JsonUtil.missingProperty("username", "username", reader),
            token = token ?: throw JsonUtil.missingProperty("token", "token", reader),
            password = password ?: throw JsonUtil.missingProperty("password", "password", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ResetPwdRequest?,
    ) {
        // A null request is rejected; a caller that needs to write null has to wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
