/*
 * Reads and writes a NuveiCashierDataUrl as a JSON object with a single "url" key, using Moshi's
 * String adapter for the value. fromJson uses a bit mask to record whether "url" was seen. That
 * mask then picks either the plain constructor or a cached reflective one that lets the class
 * supply what is missing.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class NuveiCashierDataUrlJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NuveiCashierDataUrl>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  @Volatile
  private var constructorCache: Constructor<NuveiCashierDataUrl>? = null

  override fun fromJson(reader: JsonReader): NuveiCashierDataUrl {
    var url: String? = null
    // Starts with every bit set, and bit 0 is cleared once "url" is read, so a complete object
    // leaves exactly 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "url" throws instead of being stored.
          url = urlAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("url", "url", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters present
      NuveiCashierDataUrl(
          url = url!!
      )
    }
    else {
      // Reflection instantiation
      val localConstructor = this.constructorCache ?:
          NuveiCashierDataUrl::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorCache = it }
      // The still-set bit 0 tells Kotlin's default-arguments constructor to use the declared
      // default for url, and the trailing null fills the marker slot.
      localConstructor.newInstance (
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NuveiCashierDataUrl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NuveiCashierDataUrl").append(')')
    }
}
