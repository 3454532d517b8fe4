/*
 * Converts the nested data object of a status message to and from a JSON object with string "id"
 * and "status" keys. A single string adapter serves both keys. Parsing skips unknown keys, rejects
 * null values, and clears one mask bit per key found. When both keys arrive it calls the plain
 * constructor. Otherwise it hands the mask to a reflected constructor that is cached after its
 * first lookup.
 */
package com.android.sdk.model.websockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Converts [WssStatusResponse.Data] to and from JSON, using Moshi library
 */
class WssStatusResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<WssStatusResponse.Data>() {
  /**
   * selectName maps "id" to 0, "status" to 1 and any other key to -1, following this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status")

  /**
   * Both properties are strings, so this one adapter reads and writes id and status alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Lazily cached; a concurrent first use may look the constructor up twice, which only repeats
   * work.
   */
  @Volatile
  private var constructorRef: Constructor<WssStatusResponse.Data>? = null

  override fun toJson(writer: JsonWriter, value: WssStatusResponse.Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): WssStatusResponse.Data {
    var id: String? = null
    var status: String? = null
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          status = stringAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("status", "status", reader)
          // With "id" and "status" both seen, mask0 goes from -1 to -2 to -4.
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
    // -4 means both bits are cleared, so both values are set; a JSON object lacking "status" ends
    // at -2 and falls through.
    if (mask0 == -4) {
      return WssStatusResponse.Data(
          id = id as String,
          status = status as String
      )
    }
    // Some properties were absent: the synthetic constructor fills in their default values
    val localConstructor: Constructor<WssStatusResponse.Data> = this.constructorRef
        ?: WssStatusResponse.Data::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // The final null argument goes in the marker parameter slot named in the lookup above.
    return localConstructor.newInstance(id, status, mask0, null)
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("WssStatusResponse.Data").append(')')
    }
}
