/*
 * Reads and writes EmCasinoGameOpen as a JSON object holding one "launch-url" string, using
 * Moshi's streaming reader and writer. fromJson records in a bitmask whether that member was seen.
 * It then calls the constructor directly, or, if the member was absent, a reflected constructor
 * that takes the mask, cached in constructorRef. toJson writes the same single member.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class EmCasinoGameOpenJsonAdapter(moshi: Moshi) : JsonAdapter<EmCasinoGameOpen>() {
    /**
     * Index 0 is "launch-url"; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("launch-url")

    private val launchUrlAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "launchUrl"
    )

    @Volatile
    private var constructorRef: Constructor<EmCasinoGameOpen>? = null

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): EmCasinoGameOpen {
        var launchUrl: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of being stored.
                    launchUrl = launchUrlAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("launchUrl",
                            "launch-url", reader
                        )
                    // Clears bit 0, so -1 becomes 0xFFFFFFFE; with a repeated key the last value
                    // wins.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                -1 -> {
                    // Unknown name: skip its value to continue parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when bit 0 was cleared, so launchUrl is non-null here.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return EmCasinoGameOpen(
                launchUrl = launchUrl as String,
            )
        } else {
            val localConstructor: Constructor<EmCasinoGameOpen> = this.constructorRef ?:
                    EmCasinoGameOpen::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // With the key absent, mask0 stays -1 and launchUrl is null; the last null fills the
            // marker parameter.
            return localConstructor.newInstance(launchUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: EmCasinoGameOpen?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("launch-url")
        launchUrlAdapter.toJson(writer, value.launchUrl)
        writer.endObject()
    }

    /**
     * 38 is the exact length of the resulting string.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EmCasinoGameOpen").append(')')
    }
}
