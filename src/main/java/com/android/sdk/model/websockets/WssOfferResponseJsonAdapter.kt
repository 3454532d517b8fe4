/*
 * Maps the JSON object with keys data, id and type to WssOfferResponse and back, where data is a
 * list of Offers.Offer. Each key that is read clears one bit of a mask. With all three keys
 * present the plain constructor runs. Otherwise a reflected defaults constructor, looked up once
 * and kept in constructorRef, fills in the defaults for the missing keys.
 */
package com.android.sdk.model.websockets

import com.squareup.moshi.internal.Util as JsonUtil
import com.android.sdk.model.Offers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class WssOfferResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WssOfferResponse>() {

    private val options = JsonReader.Options.of("data", "id", "type")

    /**
     * The parameterized List type keeps the element type, so each array item is parsed as
     * Offers.Offer.
     */
    private val dataAdapter = moshi.adapter<List<Offers.Offer>>(Types.newParameterizedType(List::class.java,
        Offers.Offer::class.java), emptySet(), "data")

    /**
     * Used for both id and type.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<WssOfferResponse>? = null

    override fun fromJson(reader: JsonReader): WssOfferResponse? {
        var data: List<Offers.Offer>? = null
        var id: String? = null
        var type: String? = null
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
                    // A JSON null for data throws rather than taking the default.
                    data = dataAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("data_", "data", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("id", "id", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("type", "type", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning all three keys were read. If id is
        // absent, mask0 ends as 0xfffffffa and bit 1 tells the constructor to use the default for
        // id.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WssOfferResponse(
                data = data!!,
                id = id!!,
                type = type!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            WssOfferResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The arguments follow the declared parameter order, then the mask and a null marker;
            // unread slots pass null and are replaced by defaults.
            return localConstructor.newInstance(
                data,
                id,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WssOfferResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three keys are always written, in the order data, id, type.
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("WssOfferResponse").append(')')
        }
}
