/*
 * Converts a tag to and from JSON with one shared String adapter for all four keys. fromJson
 * starts every field empty, fills those whose keys appear, skips unknown keys and throws on an
 * explicit null. toJson writes all four keys, mapping the property value back to url-name.
 */
package com.android.sdk.model.sportEventsData

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaTagJsonAdapter(moshi: Moshi) : JsonAdapter<MetaTag>() {
    /**
     * The order here sets the selectName indexes, so url-name at index 3 must stay paired with the
     * value branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "url-name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(MetaTag)"

    override fun fromJson(reader: JsonReader): MetaTag {
        var id: String = ""
        var name: String = ""
        var type: String = ""
        // A missing url-name leaves value empty, the same as an empty string in the JSON.
        var value: String = ""
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // The error names the property value and the key url-name, so a message about
                // value points to the url-name key in the JSON.
                3 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value", "url-name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built only after the object is closed, so when a key repeats the last value wins.
        return MetaTag(id = id, name = name, type = type, value = value)
    }

    override fun toJson(writer: JsonWriter, value_: MetaTag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("url-name")
        // The key written is url-name and not value, so a tag written here and parsed again keeps
        // its value.
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
