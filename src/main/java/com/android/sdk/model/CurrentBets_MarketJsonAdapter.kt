/*
 * Converts CurrentBets.Market to and from a JSON object with ten hyphenated keys, including a list
 * of selections and a start time. The init block takes one adapter per value type from the
 * supplied Moshi instance, so the list and Date formats are whatever that instance provides.
 * fromJson clears one mask bit per key it reads. When all ten keys arrived it builds the object
 * directly; otherwise it goes through a cached reflective constructor that fills the rest from
 * defaults.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.android.sdk.model.CurrentBets.Market.Selection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date

class CurrentBets_MarketJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrentBets.Market>() {
    /**
     * Index i in this list pairs with mask bit 1 shl i, so product, listed last, is index 9 and
     * bit 0x200.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event-id", "event-name", "id",
        "liability", "name", "potential-profit", "selections", "sport-id", "start-time", "product")

    private val eventIdAdapter: JsonAdapter<String>
    private val doubleAdapter: JsonAdapter<Double>
    private val selectionsAdapter: JsonAdapter<List<Selection>>
    private val startTimeAdapter: JsonAdapter<Date>

    init {
        val type = emptySet<Annotation>()
        // Handles every String property: event-id, event-name, id, name, sport-id and product.
        eventIdAdapter = moshi.adapter<String>(String::class.java, type, "eventId")
        // Shared by liability and potential-profit, which are both doubles here, unlike the String
        // potentialProfit of CurrentBets.
        doubleAdapter = moshi.adapter<Double>(Double::class.java, type, "liability")
        selectionsAdapter = moshi.adapter<List<Selection>>(Types.newParameterizedType(List::class.java, Selection::class.java),
            type, "selections")
        startTimeAdapter = moshi.adapter<Date>(Date::class.java, type, "startTime")
    }

    /**
     * Throws on a null value rather than writing JSON null; all ten keys are always written, in
     * the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: CurrentBets.Market?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event-id")
        eventIdAdapter.toJson(writer, value.eventId)
        writer.name("event-name")
        eventIdAdapter.toJson(writer, value.eventName)
        writer.name("id")
        eventIdAdapter.toJson(writer, value.id)
        writer.name("liability")
        doubleAdapter.toJson(writer, value.liability)
        writer.name("name")
        eventIdAdapter.toJson(writer, value.name)
        writer.name("potential-profit")
        doubleAdapter.toJson(writer, value.potentialProfit)
        writer.name("selections")
        selectionsAdapter.toJson(writer, value.selections)
        writer.name("sport-id")
        eventIdAdapter.toJson(writer, value.sportId)
        writer.name("start-time")
        startTimeAdapter.toJson(writer, value.startTime)
        writer.name("product")
        eventIdAdapter.toJson(writer, value.product)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CurrentBets.Market? {
        var eventId: String? = null
        var eventName: String? = null
        var id: String? = null
        var liability: Double? = 0.0
        var name: String? = null
        // Both doubles start at 0.0 so that a primitive can reach the reflective constructor; bits
        // 0x8 and 0x20 decide whether these placeholders or the defaults are used.
        var potentialProfit: Double? = 0.0
        var selections: List<Selection>? = null
        var sportId: String? = null
        var startTime: Date? = null
        var product: String? = null

        // Each property read clears its bit; bits still set are filled with defaults by the synthetic constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are discarded together with their value and do not touch the
                    // mask.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventId = eventIdAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventId", "event-id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    eventName = eventIdAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventName", "event-name", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    id = eventIdAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    liability = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("liability", "liability", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    name = eventIdAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    potentialProfit = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("potentialProfit",
                        "potential-profit", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    selections = selectionsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("selections",
                        "selections", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    sportId = eventIdAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("sportId", "sport-id", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // A JSON null start-time throws here rather than reaching the Date cast below;
                    // a repeated key keeps the last value.
                    startTime = startTimeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("startTime", "start-time", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    product = eventIdAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("product", "product", reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()

        // Ten cleared bits leave 0xFFFFFC00, which is -1024. If only product is absent, bits 0 to
        // 8 are cleared, the mask is -512, and the reflective constructor supplies product's
        // default from bit 0x200.
        return if (mask0 == -1024) {
            CurrentBets.Market(eventId as String, eventName as String, id as String, liability!!, name as String,
                potentialProfit!!, selections as List<Selection>, sportId as String, startTime as Date,
                product as String)
        } else {
            var constructorRef: Constructor<CurrentBets.Market>? = this.constructorRef
            if (constructorRef == null) {
                // Lists the ten property types in declaration order, with the two doubles as
                // primitives, then the int mask and Moshi's marker class; if the shapes differ,
                // getDeclaredConstructor throws.
                constructorRef = CurrentBets.Market::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Double::class.javaPrimitiveType, String::class.java,
                    Double::class.javaPrimitiveType, List::class.java, String::class.java, Date::class.java,
                    String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // The trailing null fills the marker parameter; unread properties are passed as their
            // null or 0.0 placeholders.
            constructorRef!!.newInstance(eventId, eventName, id, liability, name, potentialProfit, selections,
                sportId, startTime, product, mask0, null)
        }
    }

    /**
     * Volatile so that the cached constructor written by one thread is seen by others; racing
     * first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<CurrentBets.Market>? = null
    override fun toString(): String {
        // 40 is the exact length of the result: 21 for GeneratedJsonAdapter(, 18 for
        // CurrentBets.Market and 1 for the parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("CurrentBets.Market").append(')')
        }
    }
}
