/*
 * Converts SlackSandboxRequest to and from a JSON object with the string fields "channel",
 * "username" and "text", all read and written through one String adapter from Moshi. fromJson
 * skips unknown keys and rejects a JSON null for any of the three. After the object closes, it
 * requires each key to have appeared, so no defaults apply. toJson writes the three keys in that
 * fixed order.
 */
package com.android.sdk.model.slackIntegration

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SlackSandboxRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SlackSandboxRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channel", "username", "text")
    /**
     * One adapter serves all three fields, even though it is requested under the name "channel".
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "channel")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SlackSandboxRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SlackSandboxRequest {
        var channel: String? = null
        var username: String? = null
        var text: String? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    channel = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("channel", "channel", reader)
                }

                1 -> {
                    username = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("username", "username", reader)
                }

                2 -> text = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "text", "text", reader
                )
            }
        }
        reader.endObject()
        // Checked only after endObject, so an absent key fails here with missingProperty; a key
        // present with a null value has already failed inside the loop with unexpectedNull.
        return SlackSandboxRequest(
            channel = channel ?: throw missingProperty("channel", "channel", reader),
            username = username ?: throw missingProperty("username", "username", reader),
            text = text ?: throw missingProperty("text", "text", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SlackSandboxRequest?) {
        // A null value throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        stringAdapter.toJson(writer, value_.channel)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
