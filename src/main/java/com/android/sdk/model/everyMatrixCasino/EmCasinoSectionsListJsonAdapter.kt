/*
 * Reads and writes the sections wrapper, whose only key holds a list. Each element goes through
 * the adapter Moshi returns for EmCasinoSection, so one malformed section fails the whole list.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class EmCasinoSectionsListJsonAdapter(moshi: Moshi) : JsonAdapter<EmCasinoSectionsList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sections")
    /**
     * Types.newParameterizedType keeps the element type at runtime, so Moshi can choose the
     * section adapter for each element.
     */
    private val listOfEmCasinoSectionAdapter: JsonAdapter<List<EmCasinoSection>> = moshi.adapter(Types.newParameterizedType(List::class.java, EmCasinoSection::class.java), emptySet(), "sections")

    override fun toString(): String = "GeneratedJsonAdapter(EmCasinoSectionsList)"

    override fun fromJson(reader: JsonReader): EmCasinoSectionsList {
        // An object without a sections key gives an empty list, while {"sections": null} throws.
        var sections: List<EmCasinoSection> = emptyList()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated sections key replaces the earlier list rather than adding to it.
                0 -> sections = listOfEmCasinoSectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections", "sections", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EmCasinoSectionsList(sections = sections)
    }

    override fun toJson(writer: JsonWriter, value_: EmCasinoSectionsList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sections")
        // The list is written as an array even when empty, e.g. {"sections":[]}.
        listOfEmCasinoSectionAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }
}
