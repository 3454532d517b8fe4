/*
 * Converts Positions to and from a JSON object with the keys offset, per-page, positions and
 * total. One Int adapter handles the three numbers and a list adapter handles positions, both
 * taken from the same Moshi instance. fromJson tracks which keys it saw in a bit mask, then builds
 * the object directly when all four were present, or through a cached reflected constructor
 * otherwise.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class PositionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Positions>() {

    /**
     * selectName returns the index of the matched key in this list, so the when branches in
     * fromJson must keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offset", "per-page", "positions", "total")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "offset"
    )

    private val listOfNullableAnyAdapter: JsonAdapter<List<Positions.Position>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Positions.Position::class.java
        ), emptySet(), "positions"
    )

    /**
     * Volatile so that a constructor stored by one thread is visible to other threads. Two threads
     * racing here may each look it up, and either result works.
     */
    @Volatile
    private var cachedConstructor: Constructor<Positions>? = null

    override fun fromJson(reader: JsonReader): Positions? {
        // Starts with every bit set, and each key read clears its own bit (offset 0x1, per-page
        // 0x2, positions 0x4, total 0x8). A repeated key overwrites the value and leaves the mask
        // unchanged.
        var mask0 = -1

        var offset: Int? = 0
        var perPage: Int? = 0
        var positions: List<Positions.Position>? = null
        var total: Int? = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null makes the adapter return null, which is thrown as the
                    // missingProperty error naming both the property and the key.
                    offset = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.missingProperty("offset", "offset", reader)

                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    perPage = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.missingProperty("perPage", "per-page", reader)

                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    positions = listOfNullableAnyAdapter.fromJson(reader)
                        ?: throw JsonUtil.missingProperty(
                            "positions",
                            "positions",
                            reader
                        )

                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    total = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.missingProperty("total", "total", reader)

                    mask0 = mask0 and 0x8.inv()
                }

                -1 -> {
                    // An unknown key yields -1 and is skipped together with its value, so extra
                    // fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only offset and positions read gives -1 & ~0x1 & ~0x4 = 0xFFFFFFFA, so the else branch
        // runs with bits 0x2 and 0x8 still set.
        return if (mask0 == 0xfffffff0.toInt()) {
            Positions(
                offset = offset!!,
                perPage = perPage!!,
                positions = positions!!,
                total = total!!
            )
        } else {
            // The Kotlin defaults constructor takes the values, the mask and a marker, and each
            // set bit makes it use that parameter's default instead of the value passed.
            val localConstructor: Constructor<Positions> =
                this.cachedConstructor ?: Positions::class.java.getDeclaredConstructor(
                    Integer.TYPE, Integer.TYPE,
                    MutableList::class.java, Integer.TYPE, Integer.TYPE,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.cachedConstructor = it
                }
            localConstructor.newInstance(
                offset, perPage, positions, total,
                mask0, null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Positions?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)

        writer.name("per-page")
        intAdapter.toJson(writer, value.perPage)

        writer.name("positions")
        listOfNullableAnyAdapter.toJson(writer, value.positions)

        writer.name("total")
        intAdapter.toJson(writer, value.total)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("Positions").append(')')
        }
}
