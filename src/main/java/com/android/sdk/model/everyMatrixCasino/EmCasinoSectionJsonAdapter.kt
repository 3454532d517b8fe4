/*
 * Converts a casino section to and from JSON. fromJson starts every field at its empty default,
 * fills the fields whose keys appear, skips unknown keys and throws on an explicit null. toJson
 * writes all four keys every time, so a section with no letters still gets an empty alphabet
 * array.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class EmCasinoSectionJsonAdapter(moshi: Moshi) : JsonAdapter<EmCasinoSection>() {
    /**
     * The indexes 0 to 3 that selectName returns follow this order and must stay in line with the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "layout-type", "alphabet")
    /**
     * A single String adapter is shared by id, name and layoutType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The parameterized list type lets Moshi pick a String adapter for each array element.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "alphabet")

    override fun toString(): String = "GeneratedJsonAdapter(EmCasinoSection)"

    override fun fromJson(reader: JsonReader): EmCasinoSection {
        var id: String = ""
        var name: String = ""
        var layoutType: String = ""
        // A missing alphabet key gives an empty list, the same result as an empty array.
        var alphabet: List<String> = emptyList()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> layoutType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layoutType", "layout-type", reader)
                // An explicit null for alphabet throws, and so does a null element inside it,
                // because the element type is the non-null String.
                3 -> alphabet = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alphabet", "alphabet", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The section is built only after the object is closed, so all four fields come from the
        // same JSON object.
        return EmCasinoSection(id = id, name = name, layoutType = layoutType, alphabet = alphabet)
    }

    override fun toJson(writer: JsonWriter, value_: EmCasinoSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("layout-type")
        stringAdapter.toJson(writer, value_.layoutType)
        writer.name("alphabet")
        // The list is always written as an array, even when empty.
        listOfStringAdapter.toJson(writer, value_.alphabet)
        writer.endObject()
    }
}
