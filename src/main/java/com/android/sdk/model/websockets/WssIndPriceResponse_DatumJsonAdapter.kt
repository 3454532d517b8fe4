/*
 * Reads and writes the inner payload of an industry price message under the keys runner-id,
 * event-id, market-id and industry-price. fromJson tracks the keys it sees in a bitmask and uses
 * the plain constructor only when all four were present. Otherwise it uses a cached reflected
 * defaults constructor. The three ids share one String adapter, and only the price may be null.
 */
package com.android.sdk.model.websockets

import com.squareup.moshi.internal.Util as JsonUtil
import com.android.sdk.model.IndPrice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class WssIndPriceResponse_DatumJsonAdapter(moshi: Moshi) : JsonAdapter<WssIndPriceResponse.Datum>() {

    /**
     * This order fixes the selectName results 0 to 3 used by the when branches, and bits 0 to 3 of
     * mask0.
     */
    private val options = JsonReader.Options.of("runner-id", "event-id", "market-id",
        "industry-price")

    /**
     * Shared by runner-id, event-id and market-id.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "runnerId")

    private val indPriceAdapter = moshi.adapter<IndPrice>(IndPrice::class.java,
        emptySet(), "indPrice")

    @Volatile
    private var constructorRef: Constructor<WssIndPriceResponse.Datum>? = null

    override fun fromJson(reader: JsonReader): WssIndPriceResponse.Datum? {
        var runnerId: String? = null
        var eventId: String? = null
        var marketId: String? = null
        var indPrice: IndPrice? = null
        // -1 sets every bit; each key that is read clears its bit, so the bits still set name the
        // parameters that take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    runnerId = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("runnerId",
                        "runner-id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    eventId = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("eventId",
                        "event-id", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    marketId = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("marketId",
                        "market-id", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // Unlike the ids, a JSON null here is kept as null and still counts as
                    // present.
                    indPrice = indPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are cleared, so every key was read. With only runner-id and
        // industry-price, mask0 is 0xfffffff6, and eventId and marketId fall back to empty
        // strings.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WssIndPriceResponse.Datum(
                runnerId = runnerId!!,
                eventId = eventId!!,
                marketId = marketId!!,
                indPrice = indPrice
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            WssIndPriceResponse.Datum::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, IndPrice::class.java,
                Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The lookup runs once per adapter; later partial objects reuse the cached
                // constructor.
                this.constructorRef = it }
            return localConstructor.newInstance(
                runnerId,
                eventId,
                marketId,
                indPrice,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WssIndPriceResponse.Datum?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("runner-id")
        stringAdapter.toJson(writer, value.runnerId)
        writer.name("event-id")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("market-id")
        stringAdapter.toJson(writer, value.marketId)
        // The key is written even when indPrice is null; whether the null pair survives depends on
        // the writer's serializeNulls setting.
        writer.name("industry-price")
        indPriceAdapter.toJson(writer, value.indPrice)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("WssIndPriceResponse.Datum").append(')')
        }
}
