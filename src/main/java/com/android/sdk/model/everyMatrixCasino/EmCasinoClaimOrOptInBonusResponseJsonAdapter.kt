/*
 * Maps EmCasinoClaimOrOptInBonusResponse to and from a JSON object with one recognised key,
 * "bonus", whose value goes through Moshi's CasinoBonus adapter. fromJson skips other keys and
 * throws on an explicit null. It tracks presence in a bitmask that chooses either the direct
 * constructor or the cached default-argument constructor. toJson rejects a null value and writes
 * the single key.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * Moshi [JsonAdapter] for [EmCasinoClaimOrOptInBonusResponse].
 *
 * This adapter handles JSON serialization/deserialization for the [EmCasinoClaimOrOptInBonusResponse] class.
 */
public class EmCasinoClaimOrOptInBonusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmCasinoClaimOrOptInBonusResponse>() {
    /**
     * Only index 0, "bonus", is recognised; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bonus")

    private val bonusAdapter: JsonAdapter<CasinoBonus> =
        moshi.adapter(
            CasinoBonus::class.java,
            emptySet(),
            "bonus",
        )

    override fun toString(): String =
        buildString(55) {
            append("GeneratedJsonAdapter(")
            append("EmCasinoClaimOrOptInBonusResponse")
            append(')')
        }

    /**
     * Found lazily on first use and cached. Because the field is volatile, a stored constructor is
     * visible to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<EmCasinoClaimOrOptInBonusResponse>? = null

    override fun fromJson(reader: JsonReader): EmCasinoClaimOrOptInBonusResponse {
        reader.beginObject()
        var bonus: CasinoBonus? = null
        // -1 has every bit set, and bit 0 stays set while "bonus" is unread.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    bonus = bonusAdapter.fromJson(reader)
                    if (bonus == null) {
                        throw JsonUtil.unexpectedNull("bonus", "bonus", reader)
                    }
                    // Clearing bit 0 turns -1 into -2, the value the return branch checks for.
                    mask = mask and 0x01.inv()
                }
            }
        }

        reader.endObject()
        // With {} the mask stays -1. The reflective constructor then runs with bonus null and bit
        // 0 set, so the property's default applies.
        return if (mask == -2) {
            EmCasinoClaimOrOptInBonusResponse(
                bonus = bonus as CasinoBonus,
            )
        } else {
            val localConstructor =
                constructorCache ?: EmCasinoClaimOrOptInBonusResponse::class.java.getDeclaredConstructor(
                    CasinoBonus::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorCache = it }
            // Arguments follow the constructor's parameter order: the property value, then the
            // mask, then null for the marker parameter.
            localConstructor.newInstance(
                bonus,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: EmCasinoClaimOrOptInBonusResponse?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("bonus")
        bonusAdapter.toJson(writer, value.bonus)

        writer.endObject()
    }
}
