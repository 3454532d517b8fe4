/*
 * Converts a ResetPwdResponse to and from a JSON object that has the single key "username", using
 * Moshi's String adapter for the value. fromJson skips unknown keys and records in a bit mask
 * whether "username" was seen. It then calls the plain constructor, or a reflective defaults
 * constructor when the key was absent. The cached constructor is the only state kept between
 * calls.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ResetPwdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPwdResponse>() {
    private val options = JsonReader.Options.of("username")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "username")

    /**
     * This is looked up by reflection the first time it is needed and then reused. Concurrent
     * first calls may each look it up, and either stored result works.
     */
    @Volatile
    private var constructorCache: Constructor<ResetPwdResponse>? = null

    override fun fromJson(reader: JsonReader): ResetPwdResponse {
        var username: String? = null
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    username = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("username", "username", reader)
                    // Clears bit 0, so mask goes from -1 to -2. If the key repeats, the later
                    // value overwrites username and the same bit is cleared again.
                    mask = mask and -2
                }
            }
        }
        reader.endObject()
        return if (mask == -2) {
            ResetPwdResponse(
                username = username!!
            )
        } else {
            // Reached only when "username" was missing. The Kotlin synthetic constructor takes the
            // mask as an extra int argument and uses the declared default for each parameter whose
            // bit is still set.
            val localConstructor: Constructor<ResetPwdResponse> = this.constructorCache ?: ResetPwdResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            localConstructor.newInstance(
                username,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ResetPwdResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.endObject()
    }

    /**
     * The capacity of 38 is the 21 characters of "GeneratedJsonAdapter(", plus 16 for the class
     * name, plus the closing ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ResetPwdResponse").append(')')
    }
}
