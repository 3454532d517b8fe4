/*
 * Converts Event to and from a JSON object keyed Id, Name and EventTypeId, reading and writing all
 * three through one shared nullable String adapter. No key is required and explicit nulls are
 * accepted, so reading {} gives an Event with every field null.
 */
package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class EventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Event>() {
  /**
   * Names match exactly, so a lowercase "id" is not recognised and is skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "EventTypeId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Event").append(')') }

  override fun fromJson(reader: JsonReader): Event {
    var id: String? = null
    var name: String? = null
    var eventTypeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> eventTypeId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Event(
        id = id,
        name = name,
        eventTypeId = eventTypeId
    )
  }

  override fun toJson(writer: JsonWriter, value_: Event?): Unit {
    writeValue(writer, value_)
  }

  private fun writeValue(writer: JsonWriter, value_: Event?): Unit {
    if (value_ == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key is passed to the writer even when its value is null.
    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("EventTypeId")
    stringAdapter.toJson(writer, value_.eventTypeId)
    writer.endObject()
  }
}
