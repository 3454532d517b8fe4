/*
 * Reads and writes EmCasinoLobbies as a JSON object with a "lobbies" array, each element handled
 * by the EmCasinoLobby adapter that Moshi resolves. fromJson collects the array and marks it as
 * seen by clearing bit 0 of mask0. After endObject it chooses between the plain constructor and a
 * reflected one that takes the mask and applies the class default for unread properties. The
 * reflected constructor is fetched on first need and kept in constructorRef.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class EmCasinoLobbiesJsonAdapter(moshi: Moshi) : JsonAdapter<EmCasinoLobbies>() {
    /**
     * Only "lobbies" is recognised; selectName returns 0 for it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lobbies")

    private val lobbiesAdapter: JsonAdapter<List<EmCasinoLobby>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, EmCasinoLobby::class.java),
        emptySet(), "lobbies"
    )

    /**
     * Stays null until the first object without "lobbies" is parsed.
     */
    @Volatile
    private var constructorRef: Constructor<EmCasinoLobbies>? = null

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): EmCasinoLobbies {
        var lobbies: List<EmCasinoLobby>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null array value throws, naming both the property and the JSON key.
                    lobbies = lobbiesAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("lobbies",
                            "lobbies", reader
                        )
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
        // Example: {"lobbies":[]} clears bit 0, so mask0 becomes 0xFFFFFFFE and the direct call
        // gets the empty list.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            // Single-constructor invocation
            return EmCasinoLobbies(
                lobbies = lobbies as List<EmCasinoLobby>,
            )
        } else {
            // Defaulting constructor invocation
            val localConstructor: Constructor<EmCasinoLobbies> = this.constructorRef ?:
                    EmCasinoLobbies::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(lobbies, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: EmCasinoLobbies?) {
        // Nulls are not written; wrap the adapter with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lobbies")
        lobbiesAdapter.toJson(writer, value.lobbies)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("EmCasinoLobbies").append(')')
    }
}
