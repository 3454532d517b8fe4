/*
 * Converts JSON objects to and from SettledBets.Market.Selection values with Moshi, handing each
 * field to a child adapter that is looked up once, when this adapter is built. Reading matches
 * each JSON key against a fixed option list and records which of the ten fields appeared in an Int
 * bit mask. If all ten appeared, the primary constructor runs. Otherwise a cached reflective
 * constructor fills each missing field from its declared default. Writing emits every field under
 * the same keys, in a fixed order.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class SettledBets_Market_SelectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SettledBets.Market.Selection>() {
    /**
     * Key order matters: selectName returns the index in this list, and that index picks both the
     * when branch and the mask bit in fromJson, so adding or moving a key means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bets", "commission",
            "net-profit-and-loss", "odds", "profit-and-loss", "runner-id", "runner-name",
            "side", "stake", "market")

    /**
     * Built with Types.newParameterizedType so the Bet element type survives erasure and each list
     * element is read and written by the Bet adapter.
     */
    private val betsAdapter: JsonAdapter<List<SettledBets.Market.Selection.Bet>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SettledBets.Market.Selection.Bet::class.java), emptySet(), "bets")

    /**
     * One instance serves all five Double fields; the name argument only labels this lookup in
     * Moshi error messages.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "commission")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "runnerId")

    private val marketAdapter: JsonAdapter<SettledBets.Market> = moshi.adapter(SettledBets.Market::class.java,
            emptySet(), "market")

    @Volatile
    private var constructorCache: Constructor<SettledBets.Market.Selection>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SettledBets.Market.Selection").append(')')
    }

    /**
     * Expects a JSON object. A key that is present with a JSON null value throws through
     * unexpectedNull, while a missing key is left to the constructor's default.
     */
    override fun fromJson(reader: JsonReader): SettledBets.Market.Selection {
        var bets: List<SettledBets.Market.Selection.Bet>? = null
        // These zeros are placeholders: while a field's mask bit stays set, the reflective
        // constructor ignores the value passed for it.
        var commission: Double? = 0.0
        var netProfitAndLoss: Double? = 0.0
        var odds: Double? = 0.0
        var profitAndLoss: Double? = 0.0
        var runnerId: String? = null
        var runnerName: String? = null
        var side: String? = null
        var stake: Double? = 0.0
        var market: SettledBets.Market? = null
        // -1 has all 32 bits set; reading the option at index i clears bit i.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bets = betsAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("bets", "bets", reader)
                    // Clearing bit 0 marks bets as present. A repeated key overwrites the earlier
                    // value and clears the same bit again, so the last occurrence wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    commission = doubleAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("commission", "commission", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    netProfitAndLoss = doubleAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("netProfitAndLoss", "net-profit-and-loss",
                                    reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    odds = doubleAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("odds", "odds", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    profitAndLoss = doubleAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("profitAndLoss", "profit-and-loss", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    runnerId = stringAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("runnerId", "runner-id", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    runnerName = stringAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("runnerName", "runner-name", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    side = stringAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("side", "side", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    stake = doubleAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("stake", "stake", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    market = marketAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("market", "market", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits cleared, so it matches only when all ten options
        // were seen. Example: reading only bets and odds clears bits 0 and 3, which gives
        // 0xfffffff6, and the defaults path runs instead.
        if (mask0 == 0xfffffc00.toInt()) {
            // Every property was read; invoke the primary constructor directly.
            @Suppress("UNCHECKED_CAST")
            return SettledBets.Market.Selection(
                bets as List<SettledBets.Market.Selection.Bet>,
                commission as Double,
                netProfitAndLoss as Double,
                odds as Double,
                profitAndLoss as Double,
                runnerId as String,
                runnerName as String,
                side as String,
                stake as Double,
                market as SettledBets.Market
            )
        }
        // The parameter types are the ten properties with primitive double for the non-null
        // Doubles, then an Int mask and Moshi's marker class. Together these select Kotlin's
        // default-argument constructor rather than the primary one.
        val localConstructor: Constructor<SettledBets.Market.Selection> =
                this.constructorCache ?: SettledBets.Market.Selection::class.java.getDeclaredConstructor(List::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Double::class.javaPrimitiveType, SettledBets.Market::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
        // Each bit still set in mask0 makes the constructor use that parameter's declared default;
        // null fills the marker argument.
        return localConstructor.newInstance(
            bets,
            commission,
            netProfitAndLoss,
            odds,
            profitAndLoss,
            runnerId,
            runnerName,
            side,
            stake,
            market,
            mask0,
            null
        )
    }

    /**
     * Writes all ten keys on every call, in option-list order, including fields that equal their
     * defaults.
     */
    override fun toJson(writer: JsonWriter, value: SettledBets.Market.Selection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bets")
        betsAdapter.toJson(writer, value.bets)
        writer.name("commission")
        doubleAdapter.toJson(writer, value.commission)
        writer.name("net-profit-and-loss")
        doubleAdapter.toJson(writer, value.netProfitAndLoss)
        writer.name("odds")
        doubleAdapter.toJson(writer, value.odds)
        writer.name("profit-and-loss")
        doubleAdapter.toJson(writer, value.profitAndLoss)
        writer.name("runner-id")
        stringAdapter.toJson(writer, value.runnerId)
        writer.name("runner-name")
        stringAdapter.toJson(writer, value.runnerName)
        writer.name("side")
        stringAdapter.toJson(writer, value.side)
        writer.name("stake")
        doubleAdapter.toJson(writer, value.stake)
        writer.name("market")
        marketAdapter.toJson(writer, value.market)
        writer.endObject()
    }
}
