/*
 * Reads and writes EventsWithExtraData as a JSON object with "events" and "precanned-betslips",
 * handing each list to an element adapter taken from the Moshi instance. fromJson notes in a
 * bitmask which keys it read, then calls the plain constructor if both were read and otherwise a
 * reflective defaults constructor that is cached between calls.
 */
package com.android.sdk.model.sportEventsData

import com.squareup.moshi.internal.Util as JsonUtil
import com.android.sdk.model.betBuilder.betBuilding.PrecannedBetSlip
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class EventsWithExtraDataJsonAdapter(moshi: Moshi) : JsonAdapter<EventsWithExtraData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events", "precanned-betslips")

    private val eventsAdapter: JsonAdapter<List<EventData>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, EventData::class.java),
        emptySet(), "events")

    private val precannedBetSlipsAdapter: JsonAdapter<List<PrecannedBetSlip>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, PrecannedBetSlip::class.java),
        emptySet(), "precannedBetSlips")

    /**
     * Filled on the first read that lacks a key; volatile so other threads see the stored
     * constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EventsWithExtraData>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EventsWithExtraData").append(')')
    }

    override fun fromJson(reader: JsonReader): EventsWithExtraData {
        var events: List<EventData>? = null
        var precannedBetSlips: List<PrecannedBetSlip>? = null
        // Starting with every bit set means every parameter takes its default; reading a key
        // clears its bit, bit 0 for events and bit 1 for precanned-betslips.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null fails here rather than falling back to the default.
                0 -> { events = eventsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("events", "events", reader); mask0 = mask0 and 1.inv() }
                1 -> { precannedBetSlips = precannedBetSlipsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("precannedBetSlips", "precanned-betslips", reader); mask0 = mask0 and (0xFFFFFFFF.toInt() xor 2) }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, so this holds only when both keys were read;
        // with only "events" the mask is 0xFFFFFFFE and the reflective path runs.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            EventsWithExtraData(events as List<EventData>, precannedBetSlips as List<PrecannedBetSlip>)
        } else {
            val ctor = constructorRef ?: EventsWithExtraData::class.java.getDeclaredConstructor(MutableList::class.java, MutableList::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Parameters whose bit is still set get the constructor's defaults, so the null locals
            // passed for them are ignored.
            ctor.newInstance(events, precannedBetSlips, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EventsWithExtraData?): Unit = writeValue(writer, value_)
    fun writeValue(writer: JsonWriter, value_: EventsWithExtraData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, under the same names fromJson reads.
        writer.beginObject(); writer.name("events"); eventsAdapter.toJson(writer, value_.events)
        writer.name("precanned-betslips"); precannedBetSlipsAdapter.toJson(writer, value_.precannedBetSlips)
        writer.endObject()
    }
}
