/*
 * Converts CurrentBets to and from a JSON object with hyphenated keys such as odds-type. The init
 * block fetches one adapter per value type and shares it across properties. toJson writes all nine
 * keys in a fixed order. fromJson accepts the keys in any order, records which ones arrived in a
 * bit mask and picks a construction path from it. The reflective constructor used for partial
 * objects is cached in a volatile field that later calls reuse.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.android.sdk.model.CurrentBets.Market
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class CurrentBetsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrentBets>() {
    /**
     * The position of each name is what selectName returns, and it fixes both the fromJson branch
     * and the mask bit: currency is index 0 and bit 0x1, and total is index 8 and bit 0x100.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency",
        "language", "liability", "markets", "odds-type", "offset", "per-page",
        "potential-profit", "total")

    private val stringAdapter: JsonAdapter<String>
    private val doubleAdapter: JsonAdapter<Double>
    private val marketsAdapter: JsonAdapter<List<Market>>

    init {
        val type = emptySet<Annotation>()
        // This one string adapter serves all seven String properties; the last argument only names
        // the property in errors raised while Moshi resolves the adapter.
        stringAdapter = moshi.adapter<String>(String::class.java, type, "currency")
        doubleAdapter = moshi.adapter<Double>(Double::class.java, type, "liability")
        marketsAdapter = moshi.adapter<List<Market>>(Types.newParameterizedType(List::class.java, Market::class.java), type, "markets")
    }

    /**
     * A null value throws instead of writing JSON null, so callers that need nulls wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CurrentBets?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("liability")
        doubleAdapter.toJson(writer, value.liability)
        writer.name("markets")
        marketsAdapter.toJson(writer, value.markets)
        writer.name("odds-type")
        stringAdapter.toJson(writer, value.oddsType)
        writer.name("offset")
        stringAdapter.toJson(writer, value.offset)
        writer.name("per-page")
        stringAdapter.toJson(writer, value.perPage)
        writer.name("potential-profit")
        stringAdapter.toJson(writer, value.potentialProfit)
        writer.name("total")
        stringAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CurrentBets? {
        var currency: String? = null
        var language: String? = null
        // Starts at 0.0 rather than null because the reflective constructor takes a primitive
        // double; when the key is absent, the still-set bit 0x4 makes that constructor use the
        // default instead.
        var liability: Double? = 0.0
        var markets: List<Market>? = null
        var oddsType: String? = null
        var offset: String? = null
        var perPage: String? = null
        var potentialProfit: String? = null
        var total: String? = null

        // Each property read clears its bit; bits still set are filled with defaults by the synthetic constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested or not, and
                    // leave the mask unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws, naming both the property and the JSON key; a
                    // repeated key overwrites the earlier value.
                    currency = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("currency", "currency", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    language = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("language", "language", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    liability = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("liability", "liability", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    markets = marketsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("markets", "markets", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    oddsType = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("oddsType", "odds-type", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    offset = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("offset", "offset", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    perPage = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("perPage", "per-page", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    potentialProfit = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("potentialProfit",
                        "potential-profit", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    total = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("total", "total", reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()

        // Clearing bits 0 to 8 of -1 leaves 0xFFFFFE00, which is -512, so this branch runs only
        // when all nine keys were read and every cast and !! is backed by an assignment. With only
        // total missing, the mask is -256 and the reflective path runs with bit 0x100 still set.
        return if (mask0 == -512) {
            CurrentBets(currency as String, language as String, liability!!, markets as List<Market>,
                oddsType as String, offset as String, perPage as String, potentialProfit as String, total as String)
        } else {
            // The synthetic constructor takes the nine properties, the int mask and Moshi's marker
            // type, and the trailing null in newInstance fills the marker; it is looked up on the
            // first partial object.
            var constructorRef: Constructor<CurrentBets>? = this.constructorRef
            if (constructorRef == null) {
                constructorRef = CurrentBets::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Double::class.javaPrimitiveType, List::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            constructorRef!!.newInstance(currency, language, liability, markets, oddsType, offset, perPage,
                potentialProfit, total, mask0, null)
        }
    }

    /**
     * Volatile so that a constructor cached by one thread is visible to others; concurrent first
     * calls may each run the lookup, and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<CurrentBets>? = null
    override fun toString(): String {
        // 33 is the exact length of the result: 21 for GeneratedJsonAdapter(, 11 for CurrentBets
        // and 1 for the parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("CurrentBets").append(')')
        }
    }
}
