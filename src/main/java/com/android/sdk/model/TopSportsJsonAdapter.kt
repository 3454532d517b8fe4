/*
 * Reads and writes TopSports as a JSON object whose only recognised key is "sports", passing each
 * list element to the Moshi adapter for TopSports.Sport. A one-bit mask records whether the key
 * appeared. If it did, the list goes to the ordinary constructor. Otherwise a reflective
 * constructor, looked up once and cached, builds the object with its default empty list.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class TopSportsJsonAdapter(moshi: Moshi) : JsonAdapter<TopSports>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sports")

  private val nullableListOfSportAdapter: JsonAdapter<List<TopSports.Sport>> =
      moshi.adapter<List<TopSports.Sport>>(
          Types.newParameterizedType(List::class.java, TopSports.Sport::class.java), emptySet(),
          "sports")

  @Volatile
  private var constructorRef: Constructor<TopSports>? = null

  override fun fromJson(reader: JsonReader): TopSports {
    var sports_result: List<TopSports.Sport>? = null
    // A cleared bit marks a property that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sports_result = nullableListOfSportAdapter.fromJson(reader)
          // A null list is rejected here rather than replaced by the default.
          if (sports_result == null)
              throw JsonUtil.missingProperty("sports", "sports", reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means bit 0 was cleared, so "sports" was read; an empty object {} leaves mask0 at -1.
    if (mask0 == -2) {
      return TopSports(sports = sports_result as MutableList<TopSports.Sport>)
    }
    // Missing properties take their defaults through the synthetic constructor.
    val localConstructor: Constructor<TopSports> = this.constructorRef
        ?: TopSports::class.java.getDeclaredConstructor(List::class.java, Int::class.java,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    return localConstructor.newInstance(sports_result, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: TopSports?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sports")
    // The key is always written, even when the list is empty.
    nullableListOfSportAdapter.toJson(writer, value_.sports)

    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TopSports").append(')') }
}
