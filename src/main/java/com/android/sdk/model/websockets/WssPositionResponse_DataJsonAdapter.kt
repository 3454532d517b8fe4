/*
 * Converts between JSON objects with the keys offset, per-page, positions and total and
 * WssPositionResponse.Data values for Moshi. fromJson reads keys in any order and records in a bit
 * mask which ones arrived. When all four keys are present it builds the object directly; otherwise
 * it uses the reflective defaults constructor, which it looks up once and caches in
 * constructorRef. toJson writes all four keys in a fixed order.
 */
package com.android.sdk.model.websockets

import com.squareup.moshi.internal.Util as JsonUtil
import com.android.sdk.model.Positions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class WssPositionResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WssPositionResponse.Data>() {
    /**
     * selectName returns an index into this list, so the when branches and mask bits in fromJson
     * depend on this order; it returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offset", "per-page",
        "positions", "total")

    /**
     * One Int adapter serves offset, perPage and total.
     */
    private val offsetAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "offset")

    private val positionsAdapter: JsonAdapter<List<Positions.Position>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Positions.Position::class.java),
        emptySet(), "positions")

    /**
     * Set by the first fromJson call that needs defaults. Two threads may both look the
     * constructor up, and the last write stands.
     */
    @Volatile
    private var constructorRef: Constructor<WssPositionResponse.Data>? = null

    /**
     * Capacity 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("WssPositionResponse.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): WssPositionResponse.Data {
        var offset: Int? = 0
        var perPage: Int? = 0
        var positions: List<Positions.Position>? = null
        var total: Int? = 0
        // All bits start set, and reading a key clears its bit (offset 0, per-page 1, positions 2,
        // total 3). A repeated key overwrites the earlier value.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    offset = offsetAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("offset", "offset", reader)
                    _mask0 = _mask0 and (1 shl 0).inv()
                }

                1 -> {
                    perPage = offsetAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("perPage", "per-page", reader)
                    _mask0 = _mask0 and (1 shl 1).inv()
                }

                2 -> {
                    positions = positionsAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("positions", "positions", reader)
                    _mask0 = _mask0 and (1 shl 2).inv()
                }
                3 -> {
                    total = offsetAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("total", "total", reader)
                    _mask0 = _mask0 and (1 shl 3).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is true only when the four low bits are clear. If only offset and positions arrive,
        // the mask is 0xFFFFFFFA, bits 1 and 3 remain set, and the constructor path runs.
        if (_mask0 == 0xFFFFFFF0.toInt()) {
            return WssPositionResponse.Data(
                offset = offset!!,
                perPage = perPage!!,
                positions = positions!!,
                total = total!!
            )
        }
        // Some properties were absent: let the synthetic defaults constructor fill them in.
        val localConstructor: Constructor<WssPositionResponse.Data> =
            this.constructorRef ?:
        WssPositionResponse.Data::class.java.getDeclaredConstructor(Int::class.java,
            Int::class.java, List::class.java, Int::class.java,
            Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The synthetic constructor replaces each argument whose bit is still set with its
        // declared default, so the placeholder 0 or null never reaches the object.
        return localConstructor.newInstance(
            offset,
            perPage,
            positions,
            total,
            _mask0,
             null
        )

    }

    override fun toJson(writer: JsonWriter, value: WssPositionResponse.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offset")
        offsetAdapter.toJson(writer, value.offset)
        writer.name("per-page")
        offsetAdapter.toJson(writer, value.perPage)
        writer.name("positions")
        positionsAdapter.toJson(writer, value.positions)
        writer.name("total")
        offsetAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
