/*
 * Maps EmCasinoGamesAZList to and from a JSON object whose "games" member maps string keys to
 * arrays of EmCasinoGame. fromJson clears bit 0 of mask0 when "games" is read. If the bit is
 * clear, the data class constructor is called directly. Otherwise a reflected constructor that
 * takes the mask is looked up once, cached in constructorRef and used, so the class default
 * applies. Nested values go through the map adapter resolved from the Moshi passed in.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class EmCasinoGamesAZListJsonAdapter(moshi: Moshi) : JsonAdapter<EmCasinoGamesAZList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("games")

    /**
     * Element objects are decoded by whatever EmCasinoGame adapter the same Moshi resolves; the
     * last argument names the property for diagnostics.
     */
    private val gamesAdapter: JsonAdapter<Map<String, List<EmCasinoGame>>> = moshi.adapter(
        Types.newParameterizedType(MutableMap::class.java, String::class.java,
            Types.newParameterizedType(MutableList::class.java, EmCasinoGame::class.java)
        ), emptySet(), "games"
    )

    /**
     * Volatile publishes the cached constructor to other threads; a race between threads only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EmCasinoGamesAZList>? = null

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): EmCasinoGamesAZList {
        var games: Map<String, List<EmCasinoGame>>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Rejects "games": null with an exception.
                    games = gamesAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("games",
                            "games", reader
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
        // Example: {"other":1} leaves mask0 at -1, so the else branch runs and games comes from
        // the class default, emptyMap().
        if (mask0 == 0xFFFFFFFE.toInt()) {
            // Single-constructor invocation
            return EmCasinoGamesAZList(
                games = games as Map<String, List<EmCasinoGame>>,
            )
        } else {
            // Defaulting constructor invocation
            val localConstructor: Constructor<EmCasinoGamesAZList> = this.constructorRef ?:
                    EmCasinoGamesAZList::class.java.getDeclaredConstructor(Map::class.java,
                        Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(games, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: EmCasinoGamesAZList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("games")
        gamesAdapter.toJson(writer, value.games)
        writer.endObject()
    }

    /**
     * 41 characters, the exact length of the built string.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EmCasinoGamesAZList").append(')')
    }
}
