/*
 * Converts between JSON objects with the keys prices, event-id, id, market-id and status and
 * WssResponse.Datum for Moshi. fromJson reads keys in any order, rejects explicit nulls and skips
 * unknown keys. It clears one mask bit per key it sees, then builds the object directly if all
 * five keys arrived. Otherwise it uses the cached synthetic constructor so that missing fields
 * take the class defaults: an empty list, empty strings, or "open" for status. toJson writes the
 * five keys back in declaration order.
 */
package com.android.sdk.model.websockets

import com.squareup.moshi.internal.Util as JsonUtil
import com.android.sdk.model.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class WssResponse_DatumJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WssResponse.Datum>() {
    /**
     * The position of each name here is its selectName index and its mask bit in fromJson;
     * reordering the list requires updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prices", "event-id", "id",
        "market-id", "status")

    /**
     * Each list element is decoded by the adapter Moshi returns for Price.
     */
    private val pricesAdapter: JsonAdapter<List<Price>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Price::class.java),
        emptySet(), "prices")

    /**
     * One String adapter is shared by eventId, id, marketId and status, so it applies to four
     * keys, not just eventId.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "eventId")

    /**
     * Cached after the first lookup so later messages with missing keys skip the reflection
     * search.
     */
    @Volatile
    private var constructorRef: Constructor<WssResponse.Datum>? = null

    /**
     * 39 is the string's length: 21 prefix characters, 17 for WssResponse.Datum and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("WssResponse.Datum").append(')')
    }

    override fun fromJson(reader: JsonReader): WssResponse.Datum {
        var prices: List<Price>? = null
        var eventId: String? = null
        var id: String? = null
        var marketId: String? = null
        var status: String? = null
        // Bit n is cleared when the key at options index n is read: prices 0, event-id 1, id 2,
        // market-id 3, status 4.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    prices = pricesAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("prices", "prices", reader)
                    _mask0 = _mask0 and (1 shl 0).inv()
                }

                1 -> {
                    // A JSON null for any string key throws and names both the property and the
                    // JSON key.
                    eventId = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("eventId", "event-id", reader)
                    _mask0 = _mask0 and (1 shl 1).inv()
                }

                2 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    _mask0 = _mask0 and (1 shl 2).inv()
                }

                3 -> {
                    marketId = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("marketId", "market-id", reader)
                    _mask0 = _mask0 and (1 shl 3).inv()
                }

                4 -> {
                    status = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("status", "status", reader)
                    _mask0 = _mask0 and (1 shl 4).inv()
                }

                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned on the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 has the five low bits cleared. If status is absent, the mask is 0xFFFFFFF0,
        // this test fails, and the constructor sets status to "open".
        if (_mask0 == 0xFFFFFFE0.toInt()) {
            return WssResponse.Datum(
                prices = prices!!,
                eventId = eventId!!,
                id = id!!,
                marketId = marketId!!,
                status = status!!
            )
        }
        // Some properties were absent: let the synthetic defaults constructor fill them in.
        val localConstructor: Constructor<WssResponse.Datum> =
            this.constructorRef ?: WssResponse.Datum::class.java.getDeclaredConstructor(List::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // Arguments whose mask bit is still set are null and are replaced by their defaults inside
        // the constructor.
        return localConstructor.newInstance(
            prices,
            eventId,
            id,
            marketId,
            status,
            _mask0,
            /*DefaultConstructorMarker*/null
        )
    }

    /**
     * The value is written in the same key order as options, including fields that hold default
     * values.
     */
    override fun toJson(writer: JsonWriter, value: WssResponse.Datum?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prices")
        pricesAdapter.toJson(writer, value.prices)
        writer.name("event-id")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("market-id")
        stringAdapter.toJson(writer, value.marketId)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
