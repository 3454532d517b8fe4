/*
 * Converts Matched to and from JSON by hand with Moshi's streaming API. fromJson reads the object
 * key by key, passes each value to a shared String, Int or MatchedBet-list adapter, and records in
 * a bit mask which of the five properties arrived. toJson writes every property back under its
 * wire key in declaration order. After parsing, the mask decides whether the normal constructor
 * can be called or whether Kotlin's defaults constructor must be found by reflection, and that
 * constructor is cached across calls.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.android.sdk.model.Matched.MatchedBet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * The child adapters are looked up once, when this adapter is built, and are reused for every
 * call.
 */
class MatchedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Matched>() {
    /**
     * Key order here fixes the indices 0 to 4 that selectName returns and that the when branches
     * rely on; reordering one without the other assigns values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "language", "currency", "odds-type", "matched-bets", "total"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "language"
    )

    /**
     * The list type is built with Types because a plain class literal cannot express the element
     * type of List<MatchedBet>.
     */
    private val matchedBetListAdapter: JsonAdapter<List<MatchedBet>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MatchedBet::class.java), emptySet(),
        "matchedBets"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "total"
    )

    @Volatile
    private var cachedConstructor: Constructor<Matched>? = null

    /**
     * A capacity of 29 is the exact length of GeneratedJsonAdapter(Matched).
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Matched").append(')')
    }

    override fun fromJson(reader: JsonReader): Matched {
        var language: String? = null
        var currency: String? = null
        var oddsType: String? = null
        var matchedBets: List<MatchedBet>? = null
        // total starts at 0, not null, because it goes to a primitive int parameter of the
        // reflective constructor, which cannot take null; while its mask bit stays set the
        // constructor ignores this value and uses the default.
        var total: Int? = 0
        // Bits 0 to 4 of mask0 stand for language, currency, oddsType, matchedBets and total; all
        // start set, meaning use the default, and each successful read clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; its bit is already clear, so the mask
            // does not change.
            when (reader.selectName(options)) {
                0 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        // A JSON null for a non-null property is rejected with an exception naming
                        // the property and its wire key, rather than falling back to the default.
                        throw JsonUtil.unexpectedNull(
                            "language", "language", reader
                        )
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null) {
                        throw JsonUtil.unexpectedNull(
                            "currency", "currency", reader
                        )
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    oddsType = stringAdapter.fromJson(reader)
                    if (oddsType == null) {
                        throw JsonUtil.unexpectedNull(
                            "oddsType", "odds-type", reader
                        )
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    matchedBets = matchedBetListAdapter.fromJson(reader)
                    if (matchedBets == null) {
                        throw JsonUtil.unexpectedNull(
                            "matchedBets", "matched-bets", reader
                        )
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    total = intAdapter.fromJson(reader)
                    if (total == null) {
                        throw JsonUtil.unexpectedNull(
                            "total", "total", reader
                        )
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects included, so unknown keys
                    // never stop the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with bits 0 to 4 cleared, reached only when all five keys were present;
        // each cast then succeeds because every value was read and checked non-null.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Matched(
                language = language as String,
                currency = currency as String,
                oddsType = oddsType as String,
                matchedBets = matchedBets as List<MatchedBet>,
                total = total as Int
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Matched> = this.cachedConstructor ?: Matched::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
            // Example: with only language and total present, mask0 is 0xffffffee; bits 1, 2 and 3
            // stay set, so currency, oddsType and matchedBets get their defaults. The trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                language, currency, oddsType, matchedBets, total, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Matched?) {
        // Null values are refused rather than written as JSON null; callers who need that must use
        // the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, defaults included, so the output always has all five keys in
        // this order.
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value.language)

        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)

        writer.name("odds-type")
        stringAdapter.toJson(writer, value.oddsType)

        writer.name("matched-bets")
        matchedBetListAdapter.toJson(writer, value.matchedBets)

        writer.name("total")
        intAdapter.toJson(writer, value.total)

        writer.endObject()
    }
}
