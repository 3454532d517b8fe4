/*
 * Reads and writes BetBuilderConfiguration as a JSON object with "api-key" and "widget-ui-url"
 * keys through one nullable string adapter. Neither property has a default, so no mask or
 * reflection is needed: an absent key and a JSON null both leave the property null.
 */
package com.android.sdk.model.configurations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BetBuilderConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BetBuilderConfiguration>() {
    /**
     * Index 0 fills apiKey and index 1 fills widgetUrl in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("api-key", "widget-ui-url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "apiKey")

    override fun fromJson(reader: JsonReader): BetBuilderConfiguration {
        var apiKey: String? = null
        var widgetUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> apiKey = stringAdapter.fromJson(reader)
                // A repeated key keeps the last value read.
                1 -> widgetUrl = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BetBuilderConfiguration(
                apiKey = apiKey,
                widgetUrl = widgetUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: BetBuilderConfiguration?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("api-key")
        // Whether a null property is written as JSON null or dropped depends on the writer's
        // serializeNulls setting.
        stringAdapter.toJson(writer, value_.apiKey)
        writer.name("widget-ui-url")
        stringAdapter.toJson(writer, value_.widgetUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("BetBuilderConfiguration").append(')') }
}
