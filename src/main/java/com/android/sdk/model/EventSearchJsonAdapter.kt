/*
 * Reads and writes EventSearch JSON objects, matching keys through a fixed options table. Nested
 * results are handled by an adapter that Moshi supplies. fromJson records which of the five keys
 * were present in a bitmask. If all five are present, it calls the primary constructor. If any are
 * missing, it calls a reflected default-arguments constructor, which is looked up once and cached
 * for later calls. toJson always writes all five keys in a fixed order.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class EventSearchJsonAdapter(moshi: Moshi) : JsonAdapter<EventSearch>() {
    /**
     * The order here sets the index that selectName returns, so each when branch in fromJson is
     * tied to this order. The JSON key "num_rows" maps to numRows.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("language", "num_rows", "offset", "results", "total")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "language")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, kotlin.collections.emptySet(), "numRows")
    private val listResultAdapter: JsonAdapter<List<EventSearch.Result>> = moshi.adapter(Types.newParameterizedType(List::class.java, EventSearch.Result::class.java), kotlin.collections.emptySet(), "results")
    /**
     * Volatile, so a constructor cached by one thread is seen by readers on other threads.
     */
    @Volatile
    private var constructorRef: Constructor<EventSearch>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"EventSearch"})"

    override fun fromJson(reader: JsonReader): EventSearch {
        reader.beginObject()
        var language: String? = null
        var numRows: Int? = 0
        var offset: Int? = 0
        var results: List<EventSearch.Result>? = null
        var total: Int? = 0
        // Each field read clears its bit; a field left unset keeps its bit for the default-arguments constructor.
        var mask = -1
        // Keys can arrive in any order. A repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any key throws instead of falling back to the default.
                    language = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("language", "language", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    numRows = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("numRows", "num_rows", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    offset = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("offset", "offset", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    results = listResultAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("results", "results", reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    total = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("total", "total", reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // Bits 0 to 4 are all cleared only when every key was read. For example, reading just
        // language and total leaves mask 0xFFFFFFEE, so the constructor fills in defaults for
        // numRows, offset and results.
        return if (mask == 0xFFFFFFE0.toInt()) {
            EventSearch(
                language = language!!,
                numRows = numRows!!,
                offset = offset!!,
                results = results!!,
                total = total!!
            )
        } else {
            // Some fields were absent: use the synthetic constructor that applies the defaults.
            val localConstructor = constructorRef
                ?: EventSearch::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // The mask tells the default-arguments constructor which parameters to replace with
            // their defaults. Unread values are passed as null or 0 and are then replaced.
            localConstructor.newInstance(language, numRows, offset, results, total, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EventSearch?) {
        // A null value is rejected here. Writing null needs the nullSafe wrapper.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("num_rows")
        intAdapter.toJson(writer, value_.numRows)
        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)
        writer.name("results")
        listResultAdapter.toJson(writer, value_.results)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
