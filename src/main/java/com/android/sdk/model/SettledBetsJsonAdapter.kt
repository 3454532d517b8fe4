/*
 * Reads and writes SettledBets as a JSON object whose keys are hyphenated, using Moshi. fromJson
 * walks the keys in any order, matches each against options by index, hands the value to a shared
 * per-type delegate adapter and clears that key's bit in a mask. If all ten keys were seen it
 * calls the primary constructor directly; otherwise it calls Kotlin's default-arguments
 * constructor with the mask, looked up by reflection once and cached in constructorRef. toJson
 * always writes all ten keys in one fixed order.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class SettledBetsJsonAdapter(moshi: Moshi) : JsonAdapter<SettledBets>() {
    /**
     * The position of each key here is the index selectName returns, and it also fixes the mask
     * bit, 1 shl index; for example "per-page" is index 7 and clears bit 0x80, so reordering this
     * list means renumbering the when branches and the bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("commission", "currency", "language",
        "markets", "net-profit-and-loss", "odds-type", "offset", "per-page", "profit-and-loss", "total")

    /**
     * One delegate serves all three double fields: commission, net-profit-and-loss and
     * profit-and-loss.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "commission")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "currency")

    /**
     * Parsing of each list element goes to whichever adapter Moshi resolves for
     * SettledBets.Market.
     */
    private val marketsAdapter: JsonAdapter<List<SettledBets.Market>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SettledBets.Market::class.java),
            emptySet(), "markets")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "offset")

    @Volatile
    private var constructorRef: Constructor<SettledBets>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SettledBets {
        // The zeros and nulls are placeholders; for a key that never appears, its bit stays set
        // and the defaults constructor ignores the placeholder.
        var commission = 0.0
        var currency: String? = null
        var language: String? = null
        var markets: List<SettledBets.Market>? = null
        var netProfitAndLoss = 0.0
        var oddsType: String? = null
        var offset = 0
        var perPage = 0
        var profitAndLoss = 0.0
        var total = 0
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value. A repeated key
            // overwrites the earlier value, and its bit simply stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a present key throws instead of falling back to the default;
                    // the error names both the Kotlin property and the JSON key.
                    commission = doubleAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("commission", "commission", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("currency", "currency", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    language = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("language", "language", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    markets = marketsAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("markets", "markets", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    netProfitAndLoss = doubleAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("netProfitAndLoss", "net-profit-and-loss", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    oddsType = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("oddsType", "odds-type", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    offset = intAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("offset", "offset", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    perPage = intAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("perPage", "per-page", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    profitAndLoss = doubleAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("profitAndLoss", "profit-and-loss", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    total = intAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("total", "total", reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // -1024 is every bit set except the low ten, so equality means every key appeared. For
        // example, if "offset" is absent, bit 0x40 stays set and mask0 is -960, which takes the
        // reflective path below.
        if (mask0 == -1024) {
            // The casts cannot fail here: a bit is cleared only after a non-null value was
            // assigned.
            return SettledBets(
                commission = commission,
                currency = currency as String,
                language = language as String,
                markets = markets as List<SettledBets.Market>,
                netProfitAndLoss = netProfitAndLoss,
                oddsType = oddsType as String,
                offset = offset,
                perPage = perPage,
                profitAndLoss = profitAndLoss,
                total = total)
        }
        // Some properties are missing: let the synthetic defaults constructor fill them in.
        val localConstructor: Constructor<SettledBets> = this.constructorRef
            ?: SettledBets::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType, String::class.java,
                String::class.java, List::class.java, Double::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The mask goes in the extra Int slot ahead of the marker. Its set bits tell the
        // constructor which arguments to replace with their declared defaults. The trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(commission, currency, language, markets, netProfitAndLoss, oddsType,
            offset, perPage, profitAndLoss, total, mask0, null)
    }

    /**
     * A null value throws; callers that need to write null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SettledBets?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys come out in this fixed order whatever order they were read in, and unknown keys
        // skipped by fromJson are not written back.
        writer.beginObject()
        writer.name("commission")
        doubleAdapter.toJson(writer, value.commission)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("markets")
        marketsAdapter.toJson(writer, value.markets)
        writer.name("net-profit-and-loss")
        doubleAdapter.toJson(writer, value.netProfitAndLoss)
        writer.name("odds-type")
        stringAdapter.toJson(writer, value.oddsType)
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("per-page")
        intAdapter.toJson(writer, value.perPage)
        writer.name("profit-and-loss")
        doubleAdapter.toJson(writer, value.profitAndLoss)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("SettledBets")
            .append(')').toString()
    }
}
