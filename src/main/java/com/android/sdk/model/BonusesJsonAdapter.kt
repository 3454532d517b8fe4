/*
 * Reads and writes a Bonuses value as a JSON object with a single "bonuses" array, and hands each
 * element to the List<Bonus> adapter that Moshi supplies. fromJson reads the names into a local
 * and uses a bitmask to track which properties appeared. If every property appeared, it calls the
 * constructor directly. Otherwise it uses Kotlin's default-argument constructor through reflection
 * and passes the mask. toJson always writes the array.
 */
package com.android.sdk.model

import com.android.sdk.model.Bonuses.Bonus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class BonusesJsonAdapter(moshi: Moshi) :
    JsonAdapter<Bonuses>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bonuses")

    private val bonusesAdapter: JsonAdapter<List<Bonus>> =
        moshi.adapter<List<Bonus>>(
            Types.newParameterizedType(
                MutableList::class.java,
                Bonus::class.java
            ),
            emptySet(), "bonuses"
        )

    /**
     * Holds the default-argument constructor after the first lookup and reuses it. Concurrent
     * first calls may each look it up and each store the same result.
     */
    @Volatile
    private var constructorRef: Constructor<Bonuses>? = null

    override fun fromJson(reader: JsonReader): Bonuses? {
        reader.beginObject()
        var bonuses: List<Bonus>? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bonuses = bonusesAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "bonuses", "bonuses", reader
                        )
                    // -2 clears bit 0, which marks "bonuses" as present. A repeated key overwrites
                    // the earlier list.
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()
        // mask0 starts at -1 with every bit set, so -2 means the one property was read and no
        // default is needed.
        if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            return Bonuses(bonuses as List<Bonus>)
        }
        val localConstructor: Constructor<Bonuses> = this.constructorRef
            ?: Bonuses::class.java.getDeclaredConstructor(
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Bit 0 still set tells the constructor to use the declared default for bonuses instead of
        // the null passed here. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            bonuses,
            mask0,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Bonuses?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("bonuses")
        bonusesAdapter.toJson(writer, value_.bonuses)

        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Bonuses").append(')')
    }
}
