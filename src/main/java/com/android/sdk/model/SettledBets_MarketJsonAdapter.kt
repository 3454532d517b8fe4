/*
 * Reads and writes SettledBets.Market as a fourteen-key JSON object, in the same way the
 * SettledBets adapter does, and is reached when a list of markets is parsed through a Moshi
 * instance that resolves to it. Each key's value goes to one of four delegates: double, String, a
 * list of selections, or Date. Each key found clears its bit in an int mask. A full mask leads to
 * a direct constructor call. A partial mask goes through Kotlin's default-arguments constructor,
 * which is found by reflection on first use and then reused from constructorRef. Writing emits all
 * fourteen keys in a fixed order.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.internal.Util as JsonUtil

class SettledBets_MarketJsonAdapter(moshi: Moshi) : JsonAdapter<SettledBets.Market>() {
    /**
     * Index order here drives both the when branches and the mask bits; "product", last at index
     * 13, owns bit 0x2000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("commission", "commission-type",
        "event-id", "event-name", "id", "name", "net-profit-and-loss", "profit-and-loss", "selections",
        "settled-time", "sport-id", "stake", "start-time", "product")

    /**
     * Shared by the four double fields: commission, net-profit-and-loss, profit-and-loss and
     * stake.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "commission")

    /**
     * Shared by the seven String fields. Note that settled-time is read as a plain String, while
     * start-time goes through the Date adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "commissionType")

    private val selectionsAdapter: JsonAdapter<List<SettledBets.Market.Selection>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SettledBets.Market.Selection::class.java),
            emptySet(), "selections")

    /**
     * Moshi has no built-in adapter for Date, so the Moshi passed in needs one registered; without
     * it this lookup throws while the adapter is being built.
     */
    private val startTimeAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "startTime")

    @Volatile
    private var constructorRef: Constructor<SettledBets.Market>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SettledBets.Market {
        var commission = 0.0
        var commissionType: String? = null
        var eventId: String? = null
        var eventName: String? = null
        var id: String? = null
        var name: String? = null
        var netProfitAndLoss = 0.0
        var profitAndLoss = 0.0
        var selections: List<SettledBets.Market.Selection>? = null
        var settledTime: String? = null
        var sportId: String? = null
        var stake = 0.0
        // The placeholders stay null or 0.0 for keys that never appear. Their set bit makes the
        // defaults constructor ignore them.
        var startTime: Date? = null
        var product: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped with their value. Duplicates keep the last
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    commission = doubleAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("commission", "commission", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    commissionType = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("commissionType", "commission-type", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    eventId = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("eventId", "event-id", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    eventName = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("eventName", "event-name", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    id = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("id", "id", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("name", "name", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    netProfitAndLoss = doubleAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("netProfitAndLoss", "net-profit-and-loss", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    profitAndLoss = doubleAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("profitAndLoss", "profit-and-loss", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // The list elements are parsed by whatever adapter Moshi resolves for
                    // SettledBets.Market.Selection. An explicit JSON null for the list throws
                    // rather than being defaulted.
                    selections = selectionsAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("selections", "selections", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    settledTime = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("settledTime", "settled-time", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    sportId = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("sportId", "sport-id", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    stake = doubleAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("stake", "stake", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    // A present "start-time" whose value the Date adapter turns into null throws,
                    // naming property startTime and key start-time.
                    startTime = startTimeAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("startTime", "start-time", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    product = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("product", "product", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
            }
        }
        reader.endObject()
        // -16384 is every bit set except the low fourteen, so equality means all keys appeared. If
        // only "product" is missing, bit 0x2000 stays set, mask0 becomes -8192, and the defaults
        // constructor supplies product.
        if (mask0 == -16384) {
            // Each cast is backed by its cleared bit, which is cleared only after a non-null
            // assignment.
            return SettledBets.Market(
                commission = commission,
                commissionType = commissionType as String,
                eventId = eventId as String,
                eventName = eventName as String,
                id = id as String,
                name = name as String,
                netProfitAndLoss = netProfitAndLoss,
                profitAndLoss = profitAndLoss,
                selections = selections as List<SettledBets.Market.Selection>,
                settledTime = settledTime as String,
                sportId = sportId as String,
                stake = stake,
                startTime = startTime as Date,
                product = product as String
            )
        }
        // Some properties are missing: let the synthetic defaults constructor fill them in.
        val localConstructor: Constructor<SettledBets.Market> = this.constructorRef
            ?: SettledBets.Market::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, List::class.java,
                String::class.java, String::class.java, Double::class.javaPrimitiveType, Date::class.java,
                String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Arguments must follow the parameter types passed to getDeclaredConstructor, in Market's
        // property order, with the mask in the Int slot and null for the marker. A reordering in
        // either place shifts the values into the wrong parameters.
        return localConstructor.newInstance(commission, commissionType, eventId, eventName, id, name,
            netProfitAndLoss, profitAndLoss, selections, settledTime, sportId, stake, startTime, product, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: SettledBets.Market?) {
        // Null is rejected; a nullSafe() wrapper is needed to write null markets.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen keys are written in this fixed order. Unknown keys dropped during reading
        // are not reproduced.
        writer.beginObject()
        writer.name("commission")
        doubleAdapter.toJson(writer, value.commission)
        writer.name("commission-type")
        stringAdapter.toJson(writer, value.commissionType)
        writer.name("event-id")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("event-name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("net-profit-and-loss")
        doubleAdapter.toJson(writer, value.netProfitAndLoss)
        writer.name("profit-and-loss")
        doubleAdapter.toJson(writer, value.profitAndLoss)
        writer.name("selections")
        selectionsAdapter.toJson(writer, value.selections)
        writer.name("settled-time")
        stringAdapter.toJson(writer, value.settledTime)
        writer.name("sport-id")
        stringAdapter.toJson(writer, value.sportId)
        writer.name("stake")
        doubleAdapter.toJson(writer, value.stake)
        // The text written for start-time is whatever the registered Date adapter produces, so it
        // matches what fromJson accepts only if that adapter reads its own output.
        writer.name("start-time")
        startTimeAdapter.toJson(writer, value.startTime)
        writer.name("product")
        stringAdapter.toJson(writer, value.product)
        writer.endObject()
    }

    override fun toString(): String {
        // The 40 only presizes the builder for "GeneratedJsonAdapter(SettledBets.Market)".
        return StringBuilder(40).append("GeneratedJsonAdapter(").append("SettledBets.Market")
            .append(')').toString()
    }
}
