/*
 * Converts BetBuilderReportsActivesOrSettledResponse to and from JSON with Moshi, passing the int
 * fields and the bets list to adapters taken from the Moshi instance at construction. While
 * reading, fromJson clears one mask bit for each known key it finds. If all four keys are present
 * it calls the constructor directly; otherwise it passes the mask to the Kotlin defaults
 * constructor, found by reflection and cached, so absent keys take their declared defaults. toJson
 * always writes all four keys in a fixed order.
 */
package com.android.sdk.model.betBuilder.reports

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class BetBuilderReportsActivesOrSettledResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BetBuilderReportsActivesOrSettledResponse>() {
    /**
     * The key order here sets the indexes that selectName returns (0 offset, 1 per-page, 2 total,
     * 3 bets), and the when branches in fromJson rely on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offset", "per-page", "total",
        "bets")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "offset")

    private val listOfNullableAnyNullableBetBuilderReportsActivesOrSettledResponseBetBuilderReportsActiveOrSettledBetAdapter:
            JsonAdapter<List<@JvmSuppressWildcards
            BetBuilderReportsActivesOrSettledResponse.BetBuilderReportsActiveOrSettledBet?>> =
                moshi.adapter<List<BetBuilderReportsActivesOrSettledResponse.BetBuilderReportsActiveOrSettledBet?>>(Types.newParameterizedType(List::class.java,
            BetBuilderReportsActivesOrSettledResponse.BetBuilderReportsActiveOrSettledBet::class.java),
        emptySet(), "bets")

    /**
     * Volatile, so a constructor cached by one thread is seen by others; a race only repeats the
     * same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BetBuilderReportsActivesOrSettledResponse>? = null

    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("BetBuilderReportsActivesOrSettledResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BetBuilderReportsActivesOrSettledResponse {
        // Only placeholders for keys that are never read: on the reflective path the constructor
        // ignores a parameter whose mask bit is still set and uses its default, so a null bets
        // becomes an empty list.
        var offset: Int? = 0
        var perPage: Int? = 0
        var odds: Int? = 0
        var bets: List<BetBuilderReportsActivesOrSettledResponse.BetBuilderReportsActiveOrSettledBet?>? =
                null
        // Starts as all ones; bits 0 to 3 stand for offset, per-page, total and bets.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for this key throws instead of falling back to the
                    // default.
                    offset = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("offset", "offset", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    perPage = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("perPage", "per-page",
                        reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    odds = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("odds", "total", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    bets =
                            listOfNullableAnyNullableBetBuilderReportsActivesOrSettledResponseBetBuilderReportsActiveOrSettledBetAdapter.fromJson(reader)
                                    ?: throw JsonUtil.unexpectedNull("bets", "bets", reader)
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // True only when the low four bits are all cleared. Example: JSON with only offset and
        // bets leaves 0xFFFFFFF6, so the reflective path runs and per-page and total get their
        // defaults.
        if (mask == 0xFFFFFFF0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BetBuilderReportsActivesOrSettledResponse(
                    offset = offset!!,
                    perPage = perPage!!,
                    odds = odds!!,
                    bets = bets as List<BetBuilderReportsActivesOrSettledResponse.BetBuilderReportsActiveOrSettledBet>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BetBuilderReportsActivesOrSettledResponse> =
                    this.constructorRef ?:
                    BetBuilderReportsActivesOrSettledResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The arguments follow the declared parameter order, then the mask, then a null
            // marker.
            return localConstructor.newInstance(
                    /* offset = */ offset,
                    /* perPage = */ perPage,
                    /* odds = */ odds,
                    /* bets = */ bets,
                    /* mask = */ mask,
                    /* constructorDefaultMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BetBuilderReportsActivesOrSettledResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("per-page")
        intAdapter.toJson(writer, value.perPage)
        writer.name("total")
        // The odds property is written back under "total", mirroring how fromJson reads it.
        intAdapter.toJson(writer, value.odds)
        writer.name("bets")
        // An empty list is written as an empty JSON array; the key is not left out.
        listOfNullableAnyNullableBetBuilderReportsActivesOrSettledResponseBetBuilderReportsActiveOrSettledBetAdapter.toJson(writer, value.bets)
        writer.endObject()
    }
}
