/*
 * Converts PopularEventNew to and from a JSON object with the keys "events" and "markets", passing
 * each list to a Moshi list adapter. fromJson clears one mask bit for each key it reads. When both
 * keys were read it calls the primary constructor, and otherwise it hands the mask to the defaults
 * constructor. toJson always writes both keys.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.model.sportEventsData.Market
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class PopularEventNewJsonAdapter(moshi: Moshi) : JsonAdapter<PopularEventNew>() {
    /**
     * The position in this list is what selectName returns, so 0 means events and 1 means markets.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("events", "markets")
    private val eventsAdapter: JsonAdapter<List<Event>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java), emptySet(), "events")
    private val marketsAdapter: JsonAdapter<List<Market>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Market::class.java), emptySet(), "markets")

    override fun toString(): String = "GeneratedJsonAdapter(PopularEventNew)"

    @Volatile
    private var constructorCache: Constructor<PopularEventNew>? = null

    override fun fromJson(reader: JsonReader): PopularEventNew {
        var events: List<Event>? = null
        var markets: List<Market>? = null
        // All bits start set. Bit 0 stands for events and bit 1 for markets, and a cleared bit
        // means that key was read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the empty
                    // default.
                    events = eventsAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("events", "events", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    markets = marketsAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("markets", "markets", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were read.
        return if (mask == -4) {
            PopularEventNew(
                events = events as List<Event>,
                markets = markets as List<Market>
            )
        } else {
            // Some fields are missing: go through the synthetic defaults constructor
            val constructor = constructorCache ?: PopularEventNew::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            // The still-set bits tell this constructor which null arguments to replace with empty
            // lists. For example, if only events was read the mask is -2, so markets gets its
            // default.
            constructor.newInstance(
                events,
                markets,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PopularEventNew?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("events")
        eventsAdapter.toJson(writer, value.events)
        writer.name("markets")
        marketsAdapter.toJson(writer, value.markets)
        writer.endObject()
    }
}
