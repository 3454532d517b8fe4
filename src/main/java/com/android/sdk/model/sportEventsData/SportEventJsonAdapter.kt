/*
 * Converts SportEvent objects to and from JSON objects with "events" and "markets" keys, passing
 * each list to an adapter Moshi resolves for its element type. fromJson clears one presence-mask
 * bit for each key it reads. When both keys were read it calls the primary constructor; otherwise
 * it calls the Kotlin defaults constructor, found by reflection and cached in constructorRef, so
 * an absent key gets its empty-list default. toJson writes both keys.
 */
package com.android.sdk.model.sportEventsData

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class SportEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SportEvent>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("events", "markets")

    private val eventsAdapter: JsonAdapter<List<Event>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, Event::class.java,
            ),
            emptySet(),
            "events",
        )

    private val marketsAdapter: JsonAdapter<List<Market>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Market::class.java,
            ),
            emptySet(), "markets",
        )

    @Volatile
    private var constructorRef: Constructor<SportEvent>? = null

    override fun fromJson(reader: JsonReader): SportEvent {
        var events: List<Event>? = null
        var markets: List<Market>? = null
        reader.beginObject()
        // Bit 0 tracks "events" and bit 1 tracks "markets". With both cleared, mask0 is
        // 0xFFFFFFFC, which selects the direct constructor below.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // The unknown key and its whole value are discarded, so the loop resumes at
                    // the next name.
                    reader.skipValue()
                }

                0 -> {
                    // A null list throws instead of being stored, so a cleared bit always means a
                    // non-null list.
                    events =
                        eventsAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "events", "events",
                                reader,
                            )
                    mask0 = mask0 and 0x0001.inv()
                }

                1 -> {
                    markets =
                        marketsAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty(
                                "markets", "markets",
                                reader,
                            )
                    mask0 = mask0 and 0x0002.inv()
                }

                else -> {}
            }
        }
        reader.endObject()
        // Both properties present: call the primary constructor directly,
        // otherwise use the synthetic defaults constructor with the presence mask.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return SportEvent(
                events = events as MutableList<Event>,
                markets = markets as List<Market>,
            )
        } else {
            // The two List parameters, the Int mask and the marker match the synthetic
            // constructor; this lookup runs only until constructorRef is first set.
            val localConstructor: Constructor<SportEvent> =
                this.constructorRef ?: SportEvent::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // Example: with only "markets" present, mask0 is 0xFFFFFFFD. Bit 0 stays set, so the
            // constructor ignores the null events argument and uses a new empty ArrayList.
            return localConstructor.newInstance(
                events,
                /* markets = */ markets,
                /* mask = */ mask0,
                /* DefaultConstructorMarker = */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: SportEvent?,
    ) {
        writeSportEvent(writer, value)
    }

    fun writeSportEvent(
        writer: JsonWriter,
        value: SportEvent?,
    ) {
        // Null is rejected here; wrapping the adapter with nullSafe() handles null before it
        // reaches this method.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        eventsAdapter.toJson(writer, value.events)
        writer.name("markets")
        marketsAdapter.toJson(writer, value.markets)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 32 fits "GeneratedJsonAdapter(SportEvent)": 21 prefix characters, 10 for
        // SportEvent and 1 parenthesis.
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("SportEvent")
                .append(')')
        }
    }
}
