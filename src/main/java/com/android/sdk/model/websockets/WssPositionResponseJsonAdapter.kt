/*
 * Converts the JSON object with keys data and type into a WssPositionResponse and back, where data
 * holds a page of positions. fromJson clears one mask bit per key read. When both keys were read
 * it calls the constructor directly; otherwise it calls the reflected defaults constructor, which
 * is cached after the first lookup.
 */
package com.android.sdk.model.websockets

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class WssPositionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WssPositionResponse>() {

    /**
     * The position in this list gives the selectName index: 0 for data, 1 for type.
     */
    private val options = JsonReader.Options.of("data", "type")

    private val dataAdapter = moshi.adapter<WssPositionResponse.Data>(WssPositionResponse.Data::class.java,
        emptySet(), "data")

    private val typeAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<WssPositionResponse>? = null

    override fun fromJson(reader: JsonReader): WssPositionResponse? {
        var data: WssPositionResponse.Data? = null
        var type: String? = null
        // Starts with all bits set; a set bit that survives the loop marks a parameter that takes
        // its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped along with their whole value, so extra fields in
                    // the message do not make parsing fail.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for data or type throws a missing-property error.
                    data = dataAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("data_", "data", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("type", "type", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // When both keys are read, mask0 is 0xfffffffc. A message with only data gives 0xfffffffe,
        // so type takes its default of an empty string.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WssPositionResponse(
                data = data!!,
                type = type!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            WssPositionResponse::class.java.getDeclaredConstructor(WssPositionResponse.Data::class.java,
                String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            return localConstructor.newInstance(
                data,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WssPositionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // Keys are always written in the order data, then type.
        dataAdapter.toJson(writer, value.data)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("WssPositionResponse").append(')')
        }
}
