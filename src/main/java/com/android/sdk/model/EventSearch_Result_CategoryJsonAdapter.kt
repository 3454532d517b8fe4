/*
 * Converts EventSearch.Result.Category objects to and from JSON with Moshi, using one shared
 * String adapter for all four properties. fromJson marks each key found by clearing a bit in an
 * int mask. It builds the object directly when all four keys were present, and otherwise goes
 * through a cached reflective constructor that applies the class's defaults for the rest. toJson
 * writes the four keys in a fixed order.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

public class EventSearch_Result_CategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventSearch.Result.Category>() {
  /**
   * Index order must match the when branches and the mask bits in fromJson, and url-name is the
   * JSON key for urlName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "url-name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<EventSearch.Result.Category>? = null

  /**
   * 49 is the exact length of GeneratedJsonAdapter(EventSearch.Result.Category), which is 21 + 27
   * + 1 characters.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("EventSearch.Result.Category").append(')') }

  public override fun fromJson(reader: JsonReader): EventSearch.Result.Category {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var urlName: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw JsonUtil.unexpectedNull("id", "id", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw JsonUtil.unexpectedNull("name", "name", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw JsonUtil.unexpectedNull("type", "type", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          urlName = stringAdapter.fromJson(reader)
          if (urlName == null) {
            throw JsonUtil.unexpectedNull("urlName", "url-name", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 has exactly bits 0 to 3 cleared, meaning all four keys were read. A body with
    // only id and name leaves bits 2 and 3 set, giving mask0 = 0xfffffffc, and the reflective path
    // supplies defaults for type and urlName.
    if (mask0 == 0xfffffff0.toInt()) {
      return EventSearch.Result.Category(
        id = id!!,
        name = name!!,
        type = type!!,
        urlName = urlName!!,
      )
    } else {
      @Suppress("UNCHECKED_CAST") var constructor = this.constructorRef
      if (constructor == null) {
        constructor = EventSearch.Result.Category::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
      }
      // Missing properties are passed as null, and the set mask bits tell the synthetic
      // constructor to ignore those slots. The final null fills the marker parameter.
      return constructor.newInstance(
        id,
        name,
        type,
        urlName,
        mask0,
        null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: EventSearch.Result.Category?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url-name")
    stringAdapter.toJson(writer, value_.urlName)
    writer.endObject()
  }
}
