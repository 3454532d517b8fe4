/*
 * Reads and writes the multiples report response as JSON by hand, mapping five JSON keys to the
 * response's constructor parameters. fromJson records in a bit mask which keys appeared. It then
 * calls the plain constructor when all five did, or a reflective defaults constructor so that
 * absent fields take their declared defaults. toJson always writes all five keys in a fixed order.
 * The double, int and list adapters are looked up once from the Moshi instance and reused for
 * every field of matching type.
 */
package com.android.sdk.model.multiples

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class MultiplesReportActiveOrSettledResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MultiplesReportActiveOrSettledResponse>() {
    /**
     * The index order here is what selectName returns, so the when branches in fromJson depend on
     * it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "total",
            "offset",
            "per-page",
            "settled-multiples",
            "multiples"
        )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(),
        "odds"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "offset"
    )

    /**
     * Filled lazily the first time a partial object is read and reused afterwards; volatile so
     * other threads see the stored reference.
     */
    @Volatile
    private var cachedConstructor: Constructor<MultiplesReportActiveOrSettledResponse>? = null

    private val listAdapter =
        moshi.adapter<List<MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples>>(
            Types.newParameterizedType(
                List::class.java,
                MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples::class.java
            ), emptySet(), "activeOrSettledMultiples"
        )


    override fun fromJson(reader: JsonReader): MultiplesReportActiveOrSettledResponse {
        var odds: Double = 0.0
        var offset = 0
        var perPage = 0
        var activeOrSettledMultiples: List<MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples>? =
            null
        var multiples: List<MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples>? =
            null
        // All bits start set, and bit i is cleared when key i is read, so the bits still set mark
        // parameters left to their defaults.
        var mask = 0xffffffff.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result from the adapter throws missingProperty instead of using the
                    // default; a repeated key just overwrites the earlier value.
                    odds = doubleAdapter.fromJson(reader)
                        ?: throw JsonUtil.missingProperty("odds", "total", reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    offset = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.missingProperty("offset", "offset", reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    perPage = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.missingProperty("perPage", "per-page", reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    activeOrSettledMultiples = listAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty(
                            "activeOrSettledMultiples",
                            "settled-multiples",
                            reader
                        )
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    multiples = listAdapter.fromJson(reader)
                        ?: throw JsonUtil.missingProperty("multiples", "multiples", reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 through 4 are all cleared, so every key was present and both
        // lists are non-null.
        return if (mask == 0xffffffe0.toInt()) {
            MultiplesReportActiveOrSettledResponse(
                odds = odds,
                offset = offset,
                perPage = perPage,
                activeOrSettledMultiples = activeOrSettledMultiples!!,
                multiples = multiples!!
            )
        } else {
            // Uses the constructor that takes the five fields plus the mask and a marker, which
            // applies the declared default for each parameter whose bit is still set.
            val constructor = cachedConstructor
                ?: MultiplesReportActiveOrSettledResponse::class.java.getDeclaredConstructor(
                    Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            // Example: with only "total" and "offset" present, the mask is 0xfffffffc, so perPage
            // becomes 0 and both lists become empty lists.
            constructor.newInstance(
                odds,
                offset,
                perPage,
                activeOrSettledMultiples,
                multiples,
                mask,
                null
            )
        }
    }

    override fun toString(): String {
        return StringBuilder(60).apply {
            append("GeneratedJsonAdapter(")
            .append("MultiplesReportActiveOrSettledResponse")
            append(')')
        }.toString()
    }

    override fun toJson(
        writer: JsonWriter,
        value: MultiplesReportActiveOrSettledResponse?
    ) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written, even for empty lists, so the output always carries all five names
        // in this order.
        writer.beginObject()
        writer.name("total")
        doubleAdapter.toJson(writer, value.odds)
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("per-page")
        intAdapter.toJson(writer, value.perPage)
        writer.name("settled-multiples")
        listAdapter.toJson(writer, value.activeOrSettledMultiples)
        writer.name("multiples")
        listAdapter.toJson(writer, value.multiples)
        writer.endObject()
    }
}
