/*
 * Converts SelfExclusionResponse to and from a JSON object with five string keys. sessionToken and
 * userId appear as "session-token" and "user-id", while the other three keep their property names.
 * One String adapter serves all five fields. fromJson clears one mask bit per key seen, from bit 0
 * for "username" to bit 4 for "requestedUntilDate". It builds directly only when all five keys
 * arrived; any absent key sends construction through the cached reflective constructor so that
 * field gets its "" default. toJson writes all five keys in the same order as the options.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SelfExclusionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SelfExclusionResponse>() {
    /**
     * The index that selectName returns picks the when branch and the mask bit. Reordering these
     * names means changing both to match.
     */
    private val options = JsonReader.Options.of(
        "username",
        "session-token",
        "user-id",
        "requestedType",
        "requestedUntilDate"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "username")

    @Volatile
    private var constructorCache: Constructor<SelfExclusionResponse>? = null

    override fun fromJson(reader: JsonReader): SelfExclusionResponse {
        // All five start null. A null reaches the reflective constructor only for a key that was
        // missing, and there the "" default replaces it.
        var username: String? = null
        var sessionToken: String? = null
        var userId: String? = null
        var requestedType: String? = null
        var requestedUntilDate: String? = null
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
                    // A JSON null throws an error that names both the property and the key,
                    // instead of taking the "" default. The same holds for every field below.
                    username = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "username",
                        "username",
                        reader
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    sessionToken =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "sessionToken",
                            "session-token",
                            reader
                        )
                    // Bit 1 is cleared for sessionToken, even though its JSON key is
                    // "session-token". Bits follow option order, not key spelling.
                    mask = mask and 2.inv()
                }

                2 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "userId",
                        "user-id",
                        reader
                    )
                    mask = mask and 4.inv()
                }

                3 -> {
                    requestedType =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "requestedType",
                            "requestedType",
                            reader
                        )
                    mask = mask and 8.inv()
                }

                4 -> {
                    requestedUntilDate =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "requestedUntilDate",
                            "requestedUntilDate",
                            reader
                        )
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared. For example, a body lacking only
        // "requestedUntilDate" leaves -1 with bits 0 to 3 cleared, which is -16. The reflective
        // path then runs, and requestedUntilDate becomes "".
        return if (mask == -32) {
            SelfExclusionResponse(
                username = username!!,
                sessionToken = sessionToken!!,
                userId = userId!!,
                requestedType = requestedType!!,
                requestedUntilDate = requestedUntilDate!!
            )
        } else {
            // The lookup expects five String parameters in property order, then the int mask, then
            // the marker. Adding or reordering properties requires changing this list and the
            // arguments below.
            val localConstructor: Constructor<SelfExclusionResponse> =
                this.constructorCache
                    ?: SelfExclusionResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorCache = it }
            localConstructor.newInstance(
                username,
                sessionToken,
                userId,
                requestedType,
                requestedUntilDate,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SelfExclusionResponse?) {
        // Throws rather than writing a JSON null. Callers that need null output must wrap the
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("session-token")
        stringAdapter.toJson(writer, value.sessionToken)
        writer.name("user-id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("requestedType")
        stringAdapter.toJson(writer, value.requestedType)
        writer.name("requestedUntilDate")
        stringAdapter.toJson(writer, value.requestedUntilDate)
        writer.endObject()
    }

    /**
     * The capacity of 43 is 21 characters of prefix, plus 21 for the class name, plus ")".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SelfExclusionResponse").append(')')
    }
}
