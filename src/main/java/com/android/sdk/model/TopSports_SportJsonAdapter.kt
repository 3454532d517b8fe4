/*
 * Converts TopSports.Sport to and from a JSON object with the string keys id, name, slug and type,
 * using one string adapter for all four. fromJson collects values into nullable locals, clears a
 * mask bit for each key it reads, and skips unknown keys. When all four keys were present the
 * public constructor is used; otherwise a cached reflective constructor lets the absent fields
 * take their empty-string defaults. toJson writes the four keys in a fixed order.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class TopSports_SportJsonAdapter(moshi: Moshi) : JsonAdapter<TopSports.Sport>() {
  /**
   * Each key's index is its branch number in fromJson and selects its mask bit (1, 2, 4 or 8).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "slug", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Looked up on the first decode that misses a key and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<TopSports.Sport>? = null

  override fun fromJson(reader: JsonReader): TopSports.Sport {
    var id_result: String? = null
    var name_result: String? = null
    var slug_result: String? = null
    var type_result: String? = null
    // A cleared bit marks a property that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id_result = stringAdapter.fromJson(reader)
          // A JSON null for any of these keys throws rather than defaulting to an empty string.
          if (id_result == null) throw JsonUtil.missingProperty("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          name_result = stringAdapter.fromJson(reader)
          if (name_result == null) throw JsonUtil.missingProperty("name", "name", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          slug_result = stringAdapter.fromJson(reader)
          if (slug_result == null) throw JsonUtil.missingProperty("slug", "slug", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          type_result = stringAdapter.fromJson(reader)
          if (type_result == null) throw JsonUtil.missingProperty("type", "type", reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 has the low four bits clear. For example, an object with only id and name gives -1 and
    // ~1 and ~2 = -4, so slug and type come out as empty strings.
    if (mask0 == -16) {
      return TopSports.Sport(
          id = id_result as String,
          name = name_result as String,
          slug = slug_result as String,
          type = type_result as String)
    }
    // Missing properties take their defaults through the synthetic constructor.
    val localConstructor: Constructor<TopSports.Sport> = this.constructorRef
        ?: TopSports.Sport::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.java,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The argument order must match the constructor lookup above: four strings, then the mask,
    // then null for the marker.
    return localConstructor.newInstance(id_result, name_result, slug_result, type_result, mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: TopSports.Sport?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)

    writer.name("type")
    stringAdapter.toJson(writer, value_.type)

    writer.endObject()
  }

  /**
   * The 37 passed to buildString is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TopSports.Sport").append(')') }
}
