/*
 * Converts BannersResponse to and from a JSON object whose contentlets key maps to the banners
 * list. Each list element is delegated to the Contentlet adapter obtained from the Moshi instance.
 * Unlike the mask-based adapters, reading needs no reflective constructor, because the local
 * starts as an empty list and a missing key simply leaves it empty.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BannersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BannersResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentlets"
    )

    private val bannersAdapter: JsonAdapter<List<Contentlet>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Contentlet::class.java
        ),
        emptySet(),
        "banners"
    )

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("BannersResponse")
            append(')')
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: BannersResponse?
    ) {
        writeBannersResponse(writer, value)
    }

    override fun fromJson(reader: JsonReader): BannersResponse {
        reader.beginObject()

        // A repeated contentlets key overwrites the earlier list, and an explicit null throws
        // rather than falling back to empty.
        var banners: List<Contentlet> = listOf()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    banners = bannersAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "banners",
                        "contentlets",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return BannersResponse(
            banners = banners
        )
    }

    fun writeBannersResponse(
        writer: JsonWriter,
        bannersResponse: BannersResponse?
    ) {
        // Nulls are rejected; wrapping the adapter with nullSafe writes them as JSON null instead.
        if (bannersResponse == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // The contentlets key is always written, so an empty banners list appears as an empty
        // array.
        writer.beginObject()
        writer.name("contentlets")
        bannersAdapter.toJson(writer, bannersResponse.banners)
        writer.endObject()
    }
}
