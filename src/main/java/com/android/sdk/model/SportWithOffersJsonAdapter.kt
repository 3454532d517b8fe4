/*
 * Reads and writes SportWithOffers as a JSON object with the string keys "id" and "name", and uses
 * one shared String adapter for both keys. fromJson walks the keys and records in a bit mask which
 * properties it has seen. If both keys appeared, it builds the instance directly. Otherwise it
 * uses a reflectively found constructor that fills the missing properties from their declared
 * defaults, and it caches that constructor after the first lookup. toJson writes both keys in a
 * fixed order.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class SportWithOffersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SportWithOffers>() {
  /**
   * Index 0 selects "id" and index 1 selects "name"; the branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<SportWithOffers>? = null

  /**
   * Capacity 37 is the exact length of the built text: 21 characters for the prefix, 15 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SportWithOffers").append(')') }

  override fun fromJson(reader: JsonReader): SportWithOffers {
    var id: String? = null
    var name: String? = null
    // Each set bit marks a property that has not been read yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 has bits 0 and 1 clear, so both keys were read; reading only "name" leaves -3, which
    // takes the constructor path below.
    if (mask0 == -4) {
      return SportWithOffers(
          id = id as String,
          name = name as String
      )
    }
    // Missing properties take their defaults through the synthetic constructor.
    val localConstructor: Constructor<SportWithOffers> = this.constructorRef
        ?: SportWithOffers::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(id, name, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: SportWithOffers?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
