/*
 * Converts JSON objects to EventData and back with Moshi, using sub-adapters that are fetched once
 * from the Moshi instance. Reading collects values into locals and records in a bitmask which
 * defaulted properties arrived. When all of them arrived, the mask selects the primary
 * constructor. Otherwise it selects a Kotlin default-argument constructor, which is found by
 * reflection and cached after first use.
 */
package com.android.sdk.model.sportEventsData

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date

class EventDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventData>() {
    /**
     * Key order fixes the indices selectName returns, from 0 for id to 4 for categories, and the
     * branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "start-at",
        "is-in-play", "categories")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "startAt")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isInPlay")

    private val categoriesAdapter: JsonAdapter<List<Category>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Category::class.java), emptySet(), "categories")

    @Volatile
    private var constructorRef: Constructor<EventData>? = null

    override fun fromJson(reader: JsonReader): EventData {
        val result: EventData

        var id: String? = null
        var name: String? = null
        var startAt: Date? = null
        // Starts as false rather than null so that, when the key is absent, newInstance can still
        // pass it to the constructor's primitive boolean parameter.
        var isInPlay: Boolean? = false
        var categories: List<Category>? = null
        // Each property with a default clears its bit once read; the default constructor fills in the rest
        var mask = 0xFF_FF_FF_FF.toInt()

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys outside options are skipped together with their whole value and leave
                    // the mask untouched.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id clears no bit. It is required and checked after the loop. A JSON null for
                    // any key throws instead of being stored.
                    id = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("name", "name", reader)
                    // Bit positions follow parameter order, so name, as parameter 1, clears 0x2. A
                    // repeated key overwrites the value, and its bit stays cleared.
                    mask = mask and 0xFF_FF_FF_FD.toInt()
                }
                2 -> {
                    startAt = this.dateAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("startAt", "start-at", reader)
                    mask = mask and 0xFF_FF_FF_FB.toInt()
                }
                3 -> {
                    isInPlay = this.booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("isInPlay", "is-in-play", reader)
                    mask = mask and 0xFF_FF_FF_F7.toInt()
                }
                4 -> {
                    categories = this.categoriesAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("categories", "categories", reader)
                    mask = mask and 0xFF_FF_FF_EF.toInt()
                }
            }
        }

        reader.endObject()
        // Reading name, start-at, is-in-play and categories clears bits 1 to 4, which leaves
        // 0xFFFFFFE1.
        when (mask) {
            0xFF_FF_FF_E1.toInt() -> {
                if (id == null) {
                    throw JsonUtil.missingProperty("id", "id", reader)
                }

                result = EventData(
                    id,
                    name as String,
                    startAt as Date,
                    isInPlay!!,
                    categories as List<Category>)
            }
            else -> {
                // Example: {"id":"a","name":"b"} leaves 0xFFFFFFFD. Bits 2 to 4 stay set, so the
                // constructor supplies startAt, isInPlay and categories itself.
                val localConstructor = this.constructorRef
                    ?: EventData::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Date::class.java, Boolean::class.javaPrimitiveType,
                        List::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }

                if (id == null) {
                    throw JsonUtil.missingProperty("id", "id", reader)
                }

                result = localConstructor.newInstance(id,
                    name,
                    startAt,
                    isInPlay,
                    categories,
                    mask,
                    null)
            }
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: EventData?) {
        if (value == null) {
            // Nulls are rejected here, and wrapping with nullSafe() intercepts them first.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("start-at")
        dateAdapter.toJson(writer, value.startAt)
        writer.name("is-in-play")
        booleanAdapter.toJson(writer, value.isInPlay)
        writer.name("categories")
        categoriesAdapter.toJson(writer, value.categories)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the exact result length: 21 prefix characters, 9 for EventData and the closing
        // parenthesis.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("EventData").append(')')
        }
    }
}
