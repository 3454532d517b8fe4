/*
 * Converts between JSON objects with data and type keys and WssResponse for Moshi. fromJson marks
 * each key it reads in a bit mask. If both keys are present it calls the primary constructor;
 * otherwise it calls the cached synthetic constructor, which fills in emptyList() or "" for
 * whatever is missing. toJson always writes both keys.
 */
package com.android.sdk.model.websockets

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class WssResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WssResponse>() {
    /**
     * Index 0 is data and index 1 is type; these indexes are the when branches and bit numbers in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "type")

    /**
     * Each list element is decoded by whatever adapter Moshi returns for WssResponse.Datum.
     */
    private val dataAdapter: JsonAdapter<List<WssResponse.Datum>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WssResponse.Datum::class.java),
            emptySet(), "data")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    /**
     * The defaults constructor is looked up lazily and reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<WssResponse>? = null

    /**
     * 33 is 21 prefix characters, 11 for WssResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("WssResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): WssResponse {
        var data: List<WssResponse.Datum>? = null
        var type: String? = null
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of becoming the default.
                    data = dataAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("data_",
                        "data", reader)
                    _mask0 = _mask0 and (1 shl 0).inv()
                }

                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("type",
                        "type", reader)
                    _mask0 = _mask0 and (1 shl 1).inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means bits 0 and 1 are cleared. With only type present, the mask is
        // 0xFFFFFFFE and data becomes emptyList().
        if (_mask0 == 0xFFFFFFFC.toInt()) {
            return WssResponse(
                data = data!!,
                type = type!!
            )
        }
        // Some properties were absent: let the synthetic defaults constructor fill them in.
        val localConstructor: Constructor<WssResponse> = this.constructorRef ?:
        WssResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java,
            Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The mask tells the constructor which arguments to replace with defaults; the null value
        // passed for an absent key is then ignored.
        return localConstructor.newInstance(
            data,
            type,
            _mask0,  /*DefaultConstructorMarker*/null
        )
    }

    override fun toJson(writer: JsonWriter, value: WssResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
