/*
 * Maps CasinoColossusConfiguration to a JSON object holding one nested "colossus" object, and
 * hands that object to the adapter Moshi resolves for ColossusConfiguration. fromJson records in
 * bit 0 of a mask whether the key appeared. If it did, the constructor is called directly; if not,
 * a cached reflective constructor builds the default ColossusConfiguration().
 */
package com.android.sdk.model.configurations

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CasinoColossusConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CasinoColossusConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("colossus")

    private val colossusAdapter: JsonAdapter<ColossusConfiguration> =
            moshi.adapter(ColossusConfiguration::class.java, emptySet(), "colossus")

    /**
     * Filled on the first read that lacks "colossus" and reused afterwards; volatile so the stored
     * reference is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<CasinoColossusConfiguration>? = null

    override fun fromJson(reader: JsonReader): CasinoColossusConfiguration {
        var colossus: ColossusConfiguration? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for colossus is rejected here rather than replaced by the
                    // default, which applies only when the key is absent.
                    colossus = colossusAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("colossus",
                            "colossus", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // With one field, a present key leaves the mask at 0xfffffffe; an absent key leaves it at
        // -1 and takes the reflective branch.
        return if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CasinoColossusConfiguration(colossus as ColossusConfiguration)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            CasinoColossusConfiguration::class.java.getDeclaredConstructor(
                    ColossusConfiguration::class.java, Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: for input {}, colossus is passed as null with mask -1, and bit 0 tells the
            // constructor to build the default instead.
            localConstructor.newInstance(
                colossus,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CasinoColossusConfiguration?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("colossus")
        colossusAdapter.toJson(writer, value_.colossus)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("CasinoColossusConfiguration").append(')') }
}
