/*
 * Converts between CasinoBonuses and a JSON object whose only recognised key is "bonuses", and
 * hands the list to Moshi's List<CasinoBonus> adapter. fromJson skips unknown keys, throws on an
 * explicit null list, and records in a bitmask whether the key appeared. That mask picks either
 * the plain constructor or the cached default-argument constructor.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * Moshi [JsonAdapter] for [CasinoBonuses].
 *
 * This adapter handles JSON serialization/deserialization for the [CasinoBonuses] class.
 */
public class CasinoBonusesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CasinoBonuses>() {
    /**
     * selectName returns index 0 for "bonuses" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bonuses")

    /**
     * Adapter for handling the list of [CasinoBonus] within the payload.
     *
     * The Types.newParameterizedType() call creates a type representation for a List<CasinoBonus>.
     * This informs Moshi about the specific element type to expect at runtime.
     */
    private val bonusesAdapter: JsonAdapter<List<CasinoBonus>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CasinoBonus::class.java),
            emptySet(),
            "bonuses",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"CasinoBonuses"})"

    /**
     * Looked up on first need and reused. Concurrent first calls may each look it up, but they
     * store an equivalent constructor.
     */
    @Volatile
    private var constructorCache: Constructor<CasinoBonuses>? = null

    override fun fromJson(reader: JsonReader): CasinoBonuses {
        reader.beginObject()
        var bonuses: List<CasinoBonus>? = null
        // Every bit is set, meaning nothing has been read yet. Clearing bit 0, which gives -2,
        // marks "bonuses" as present.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    bonuses = bonusesAdapter.fromJson(reader)
                    if (bonuses == null) {
                        throw JsonUtil.unexpectedNull("bonuses", "bonuses", reader)
                    }
                    mask = mask and 1.inv()
                }
            }
        }

        reader.endObject()
        // -2 means the key was read, so bonuses is non-null and the cast holds. For example, {}
        // leaves the mask at -1 and falls to the reflective branch.
        return if (mask == -2) {
            CasinoBonuses(bonuses as List<CasinoBonus>)
        } else {
            val ctor = constructorCache ?: CasinoBonuses::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorCache = it }
            // Bit 0 is still set, so the default-argument constructor ignores the null bonuses and
            // applies the property's default. The trailing null fills the marker slot.
            ctor.newInstance(bonuses, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CasinoBonuses?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("bonuses")
        bonusesAdapter.toJson(writer, value.bonuses)

        writer.endObject()
    }
}
