/*
 * Converts between JSON objects and Promotions, handing each field to a child adapter fetched from
 * the Moshi instance at construction. fromJson matches keys against a fixed options table and
 * clears one bit of a mask for each field it sees. If all four fields arrived it calls the primary
 * constructor; otherwise it reflectively calls the defaults constructor with the mask, so missing
 * fields take their declared defaults. toJson writes all four fields in a fixed order.
 */
package com.android.sdk.model.promotions

import com.squareup.moshi.internal.Util as JsonUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier", "ClassName")
public class PromotionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Promotions>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * them changes which branch handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "per-page",
        "odds-type",
        "promotions",
        "total"
    )

    /**
     * Serves both Int fields, per-page and total.
     */
    private val perPageAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "perPage"
    )

    private val minStakeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "minStake"
    )

    private val promotionsAdapter: JsonAdapter<List<Promotions.Promotion>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Promotions.Promotion::class.java
            ),
            emptySet(), "promotions"
        )

    @Volatile
    private var constructorCache: Constructor<Promotions>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Promotions").append(')')
    }

    override fun fromJson(reader: JsonReader): Promotions {
        var perPage: Int? = 0
        var minStake: String? = null
        var promotions: List<Promotions.Promotion>? = null
        var total: Int? = 0
        // Bits 0 to 3 stand for per-page, odds-type, promotions and total, and a bit is cleared
        // when its key is read. If only per-page and total arrive, -1 becomes 0xfffffff6, leaving
        // bits 1 and 2 set, so minStake and promotions get their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An absent key keeps the default, but an explicit JSON null is rejected with
                    // an error that names both the property and the JSON key.
                    perPage = perPageAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "perPage",
                            "per-page",
                            reader
                        )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    minStake = minStakeAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "minStake",
                            "odds-type",
                            reader
                        )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    promotions = promotionsAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "promotions",
                            "promotions",
                            reader
                        )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // total is also an Int, so it reuses the per-page adapter.
                    total = perPageAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "total",
                            "total",
                            reader
                        )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // A match means all four low bits were cleared, so every key appeared. A repeated key
        // clears the same bit again, and its last value wins.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Promotions(
                perPage = perPage!!,
                minStake = minStake!!,
                promotions = promotions!!,
                total = total!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Promotions> = constructorCache ?: Promotions::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            // The mask tells the constructor which arguments to replace with defaults, so the
            // placeholder 0 or null passed for an absent field is ignored. The final null fills
            // the marker parameter.
            return localConstructor.newInstance(
                perPage,
                minStake,
                promotions,
                total,
                mask0,
                null
            )
        }
    }

    /**
     * Every field is written, including values that equal their defaults, so the output always has
     * all four keys.
     */
    override fun toJson(writer: JsonWriter, value: Promotions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("per-page")
        perPageAdapter.toJson(writer, value.perPage)
        writer.name("odds-type")
        minStakeAdapter.toJson(writer, value.minStake)
        writer.name("promotions")
        promotionsAdapter.toJson(writer, value.promotions)
        writer.name("total")
        perPageAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
