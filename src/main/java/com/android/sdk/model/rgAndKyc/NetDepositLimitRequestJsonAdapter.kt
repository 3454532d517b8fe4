/*
 * Reads and writes NetDepositLimitRequest as an object with a single required "data" member. It
 * hands the nested object to the Data adapter obtained from Moshi, so the inner key names and
 * checks live there.
 */
package com.android.sdk.model.rgAndKyc

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetDepositLimitRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NetDepositLimitRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    /**
     * Moshi resolves this to the adapter registered for the Data class rather than to a reflective
     * one.
     */
    private val dataAdapter: JsonAdapter<NetDepositLimitRequest.Data> =
        moshi.adapter(NetDepositLimitRequest.Data::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): NetDepositLimitRequest {
        reader.beginObject()
        var data: NetDepositLimitRequest.Data? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages name the property "data_" while the JSON key is "data". A JSON
                // null here is rejected.
                0 -> { data = dataAdapter.fromJson(reader); if (data == null) throw JsonUtil.unexpectedNull("data_", "data", reader) }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // An object that lacks "data" entirely fails after endObject.
        if (data == null) throw JsonUtil.missingProperty("data_", "data", reader)
        return NetDepositLimitRequest(data)
    }

    override fun toJson(writer: JsonWriter, value_: NetDepositLimitRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data"); dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 44 = 21 for the prefix + 22 for "NetDepositLimitRequest" + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NetDepositLimitRequest").append(')')
    }
}
