/*
 * Converts one region to and from a JSON object keyed region-id and name. fromJson starts from the
 * class defaults and overwrites them key by key, so missing keys are tolerated and an explicit
 * null is not. toJson always writes both keys.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Regions_RegionJsonAdapter(moshi: Moshi) : JsonAdapter<Regions.Region>() {
    private val options: JsonReader.Options = JsonReader.Options.of("region-id", "name")
    /**
     * The Int adapter accepts integral numbers only, so a region-id of 1.5 throws instead of being
     * truncated to 1.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "regionId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(Regions.Region)"

    override fun fromJson(reader: JsonReader): Regions.Region {
        // These defaults mirror Region's own, so {"name":"North"} gives regionId 0.
        var regionId: Int = 0
        var name: String = ""
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null region-id or name throws JsonDataException, naming the property and the
                // key.
                0 -> regionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regionId", "region-id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The Region is built once the object is closed, so a key that appears twice leaves only
        // its last value.
        return Regions.Region(regionId = regionId, name = name)
    }

    override fun toJson(writer: JsonWriter, value_: Regions.Region?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("region-id")
        // The id is written as a JSON number, so a region parsed from 7 is written back as 7.
        intAdapter.toJson(writer, value_.regionId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
