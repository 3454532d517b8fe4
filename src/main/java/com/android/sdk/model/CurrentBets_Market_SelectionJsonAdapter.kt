/*
 * Converts CurrentBets.Market.Selection to and from a JSON object with ten keys: two lists of
 * bets, four doubles, three strings and a nested market. Each nested market is read and written
 * through the Market adapter that the supplied Moshi instance returns, so a selection carries a
 * full Market object inside it. fromJson follows the same mask scheme as the other model adapters.
 * It uses the direct constructor when every key arrived and a cached reflective one otherwise.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.android.sdk.model.CurrentBets.Market
import com.android.sdk.model.CurrentBets.Market.Selection
import com.android.sdk.model.CurrentBets.Market.Selection.Bet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class CurrentBets_Market_SelectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Selection>() {
    /**
     * Index i matches mask bit 1 shl i; offers comes first here, so bit 0x1 means offers and bit
     * 0x200 means market.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offers", "bets", "liability",
        "odds", "potential-profit", "runner-id", "runner-name", "side", "stake", "market")

    private val offersAdapter: JsonAdapter<List<Bet>>
    private val doubleAdapter: JsonAdapter<Double>
    private val stringAdapter: JsonAdapter<String>
    private val marketAdapter: JsonAdapter<Market>

    init {
        val type = emptySet<Annotation>()
        // One List<Bet> adapter serves both offers and bets, so both lists use the same JSON shape
        // for their elements.
        offersAdapter = moshi.adapter<List<Bet>>(Types.newParameterizedType(List::class.java, Bet::class.java),
            type, "offers")
        doubleAdapter = moshi.adapter<Double>(Double::class.java, type, "liability")
        stringAdapter = moshi.adapter<String>(String::class.java, type, "runnerId")
        // Resolving the Market adapter here nests a complete market object inside each selection,
        // and that market's own selections go through a Selection adapter again.
        marketAdapter = moshi.adapter<Market>(Market::class.java, type, "market")
    }

    /**
     * Throws on a null value instead of writing JSON null; every call writes all ten keys, with
     * market last.
     */
    override fun toJson(writer: JsonWriter, value: Selection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offers")
        offersAdapter.toJson(writer, value.offers)
        writer.name("bets")
        offersAdapter.toJson(writer, value.bets)
        writer.name("liability")
        doubleAdapter.toJson(writer, value.liability)
        writer.name("odds")
        doubleAdapter.toJson(writer, value.odds)
        writer.name("potential-profit")
        doubleAdapter.toJson(writer, value.potentialProfit)
        writer.name("runner-id")
        stringAdapter.toJson(writer, value.runnerId)
        writer.name("runner-name")
        stringAdapter.toJson(writer, value.runnerName)
        writer.name("side")
        stringAdapter.toJson(writer, value.side)
        writer.name("stake")
        doubleAdapter.toJson(writer, value.stake)
        writer.name("market")
        // The nested market is written in full, including its own selections list.
        marketAdapter.toJson(writer, value.market)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Selection? {
        var offers: List<Bet>? = null
        var bets: List<Bet>? = null
        var liability: Double? = 0.0
        var odds: Double? = 0.0
        // The four doubles start at 0.0 so that the reflective constructor receives primitives;
        // mask bits 0x4, 0x8, 0x10 and 0x100 decide whether each placeholder or its default is
        // used.
        var potentialProfit: Double? = 0.0
        var runnerId: String? = null
        var runnerName: String? = null
        var side: String? = null
        var stake: Double? = 0.0
        var market: Market? = null

        // Each property read clears its bit; bits still set are filled with defaults by the synthetic constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are discarded together with their value and leave the mask
                    // unchanged.
                    reader.skipValue()
                }
                0 -> {
                    offers = offersAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("offers", "offers", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    bets = offersAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bets", "bets", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    liability = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("liability", "liability", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    odds = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("odds", "odds", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    potentialProfit = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("potentialProfit",
                        "potential-profit", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    runnerId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("runnerId", "runner-id", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    runnerName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("runnerName", "runner-name", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    side = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("side", "side", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    stake = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("stake", "stake", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    // An explicit null market throws, naming both the property and the key; a
                    // repeated key overwrites the earlier value.
                    market = marketAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("market", "market", reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()

        // All ten bits cleared give 0xFFFFFC00, which is -1024. A response without offers ends at
        // -1023, because only bit 0x1 of the low ten stays set, and it goes through the reflective
        // constructor.
        return if (mask0 == -1024) {
            Selection(offers as List<Bet>, bets as List<Bet>, liability!!, odds!!, potentialProfit!!,
                runnerId as String, runnerName as String, side as String, stake!!, market as Market)
        } else {
            var constructorRef: Constructor<Selection>? = this.constructorRef
            if (constructorRef == null) {
                // Lists the ten property types in declaration order, with the four doubles as
                // primitives and market as its own class, then the int mask and Moshi's marker
                // class; a mismatch makes getDeclaredConstructor throw.
                constructorRef = Selection::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, Double::class.javaPrimitiveType,
                    Market::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // The trailing null fills the marker parameter; unread lists, strings and market go in
            // as null placeholders.
            constructorRef!!.newInstance(offers, bets, liability, odds, potentialProfit, runnerId, runnerName,
                side, stake, market, mask0, null)
        }
    }

    /**
     * Volatile so that a constructor cached by one thread is visible to others; concurrent first
     * calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<Selection>? = null
    override fun toString(): String {
        // 50 is the exact length of the result: 21 for GeneratedJsonAdapter(, 28 for
        // CurrentBets.Market.Selection and 1 for the parenthesis.
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("CurrentBets.Market.Selection").append(')')
        }
    }
}
