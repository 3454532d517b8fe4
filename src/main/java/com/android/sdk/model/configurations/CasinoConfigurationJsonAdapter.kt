/*
 * Reads and writes CasinoConfiguration as a JSON object with a single "base-url" string. The loop
 * skips unknown keys and records in bit 0 of a mask whether "base-url" was read. That bit picks
 * between the direct constructor and a cached reflective one that lets the empty-string default
 * apply.
 */
package com.android.sdk.model.configurations

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CasinoConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CasinoConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base-url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "baseUrl")

    @Volatile
    private var constructorRef: Constructor<CasinoConfiguration>? = null

    override fun fromJson(reader: JsonReader): CasinoConfiguration {
        var baseUrl: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
                0 -> {
                    // Rejects an explicit JSON null; only a missing key gets the default.
                    baseUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("baseUrl", "base-url",
                            reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CasinoConfiguration(baseUrl as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            CasinoConfiguration::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For input {"other": 1}, the mask stays -1, so baseUrl is passed as null and bit 0
            // makes the constructor use "" instead.
            localConstructor.newInstance(
                baseUrl,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CasinoConfiguration?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("base-url")
        stringAdapter.toJson(writer, value_.baseUrl)
        writer.endObject()
    }

    /**
     * Capacity 41 matches the 21-character prefix, the 19-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("CasinoConfiguration").append(')') }
}
