/*
 * Converts WebUpdateData to and from a JSON object with the keys "version" and "change-log", and
 * one String adapter handles both keys. fromJson records in a bitmask which keys appeared and
 * rejects a JSON null for either key. If both keys were present it calls the primary constructor.
 * If one was missing it uses a constructor found by reflection that also takes the mask, and it
 * caches that constructor after the first lookup.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class WebUpdateDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebUpdateData>() {
    /**
     * The order of keys here sets the indices that selectName returns: 0 for "version" and 1 for
     * "change-log".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "change-log")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "version")

    /**
     * fromJson fills this the first time a key is missing; it is volatile so other threads see the
     * cached constructor once it is written.
     */
    @Volatile
    private var constructorRef: Constructor<WebUpdateData>? = null

    /**
     * Capacity 35 is the exact length of "GeneratedJsonAdapter(WebUpdateData)": 21 + 13 + 1
     * characters.
     */
    override fun toString(): String =
        buildString(
            capacity = 35,
        ) {
            append("GeneratedJsonAdapter(").append("WebUpdateData").append(')')
        }

    override fun fromJson(reader: JsonReader): WebUpdateData {
        var version: String? = null
        var changeLog: String? = null
        // Every bit starts set; reading "version" clears bit 0 and reading "change-log" clears bit
        // 1, so a bit still set means that key was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is skipped together with its value, so unknown fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here throws, naming both the property and its JSON key; a
                    // repeated key overwrites the earlier value.
                    version = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "version",
                        "version",
                        reader
                    )
                    mask = mask and 0x01.inv()
                }

                1 -> {
                    changeLog = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "changeLog",
                        "change-log",
                        reader
                    )
                    mask = mask and 0x02.inv()
                }
            }
        }
        reader.endObject()
        // Every property was read: the primary constructor can be used directly
        if (mask == -4) {
            // Clearing bits 0 and 1 of -1 gives -4, and reaching this point means both locals were
            // assigned non-null values, so the casts hold.
            return WebUpdateData(
                version as String,
                changeLog as String,
            )
        }
        // For example, if only "version" is present the mask is -2, so this path runs and passes
        // changeLog as null with bit 1 still set, and the synthetic constructor applies that
        // parameter's default. Reading the field once into a local keeps the null check and the
        // call on the same value.
        val localConstructor = constructorRef
        return if (localConstructor == null) {
            val constructor =
                WebUpdateData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The trailing null fills the DefaultConstructorMarker parameter.
            constructor.newInstance(version, changeLog, mask, null)
        } else {
            localConstructor.newInstance(
                version,
                changeLog,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WebUpdateData?) {
        // A null value is rejected rather than written; a caller that needs to write nulls must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("change-log")
        stringAdapter.toJson(writer, value.changeLog)
        writer.endObject()
    }
}
