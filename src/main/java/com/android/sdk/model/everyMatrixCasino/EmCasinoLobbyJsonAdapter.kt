/*
 * Converts EmCasinoLobby to and from a JSON object with "id", "lobby-slug" and "name" strings.
 * fromJson gives each property its own mask0 bit, 0 to 2 in options order, and clears the bit when
 * that member is read. If all three were read, the constructor is called directly. Otherwise a
 * cached reflected constructor receives the mask, so unread properties take their empty-string
 * defaults. toJson writes all three members in that fixed order.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class EmCasinoLobbyJsonAdapter(moshi: Moshi) : JsonAdapter<EmCasinoLobby>() {
    /**
     * This order fixes the indices 0, 1 and 2 used by the when branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "lobby-slug",
        "name")

    /**
     * Shared by all three string properties, not only id.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    /**
     * Cached once the first incomplete object forces the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EmCasinoLobby>? = null

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): EmCasinoLobby {
        var id: String? = null
        var lobbySlug: String? = null
        var name: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id",
                            reader
                        )
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    lobbySlug = idAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("lobbySlug",
                            "lobby-slug", reader
                        )
                    // 0xFFFFFFFD clears bit 1, the lobbySlug bit.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    name = idAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name",
                            "name", reader
                        )
                    // 0xFFFFFFFB clears bit 2, the name bit.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    // Unknown name: skip its value to continue parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three bits are cleared here: -1 with bits 0 to 2 removed is 0xFFFFFFF8.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            // Single-constructor invocation
            return EmCasinoLobby(
                id = id as String,
                lobbySlug = lobbySlug as String,
                name = name as String,
            )
        } else {
            // Defaulting constructor invocation
            val localConstructor: Constructor<EmCasinoLobby> = this.constructorRef ?:
                    EmCasinoLobby::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Example: {"id":"a","name":"b"} leaves bit 1 set (mask0 is 0xFFFFFFFA), so lobbySlug,
            // passed as null, becomes "".
            return localConstructor.newInstance(id, lobbySlug, name, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: EmCasinoLobby?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("lobby-slug")
        idAdapter.toJson(writer, value.lobbySlug)
        writer.name("name")
        idAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * 35 = 21 + 13 + 1, the length of the built string.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("EmCasinoLobby").append(')')
    }
}
