/*
 * Reads and writes the wrapper object, whose single key holds the list. Each element is parsed by
 * the list adapter Moshi builds for Regions.Region, so the rules for an element live in that
 * adapter and not here.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class RegionsJsonAdapter(moshi: Moshi) : JsonAdapter<Regions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("regions")
    /**
     * Types.newParameterizedType keeps the element type at runtime, so Moshi can choose the Region
     * adapter for each element.
     */
    private val listOfRegionAdapter: JsonAdapter<List<Regions.Region>> = moshi.adapter(Types.newParameterizedType(List::class.java, Regions.Region::class.java), emptySet(), "regions")

    override fun toString(): String = "GeneratedJsonAdapter(Regions)"

    override fun fromJson(reader: JsonReader): Regions {
        // An object without a regions key gives an empty list, while {"regions": null} throws
        // instead.
        var regions: List<Regions.Region> = emptyList()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An element that fails inside the list aborts the whole parse, so one bad region
                // loses the entire response.
                0 -> regions = listOfRegionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regions", "regions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The list is passed as read, with no sorting and no removal of duplicates.
        return Regions(regions = regions)
    }

    override fun toJson(writer: JsonWriter, value_: Regions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regions")
        // The list is always written as an array, even when empty, e.g. {"regions":[]}.
        listOfRegionAdapter.toJson(writer, value_.regions)
        writer.endObject()
    }
}
