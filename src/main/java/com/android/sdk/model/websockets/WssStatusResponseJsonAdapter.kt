/*
 * Reads and writes a status message as a JSON object with "data" and "type" keys. The nested
 * "data" value goes through an adapter taken from the Moshi instance, and "type" goes through a
 * string adapter. Reading notes in a bitmask which keys were seen and builds the object directly
 * when both are present. Otherwise it looks up a defaults-aware constructor by reflection once and
 * caches it for later calls. Writing always emits both keys in the same order.
 */
package com.android.sdk.model.websockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Converts [WssStatusResponse] to and from JSON, using Moshi library
 */
class WssStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WssStatusResponse>() {
  /**
   * Key order here fixes the indices selectName returns: 0 for "data", 1 for "type", -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "type")

  private val dataAdapter: JsonAdapter<WssStatusResponse.Data> = moshi.adapter(WssStatusResponse.Data::class.java, emptySet(), "data")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * Filled lazily on first use; volatile so other threads see the cached value, and a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<WssStatusResponse>? = null

  override fun toJson(writer: JsonWriter, value: WssStatusResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): WssStatusResponse {
    var data_: WssStatusResponse.Data? = null
    var type: String? = null
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data_ = dataAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("data_", "data", reader)
          // A repeated "data" key overwrites the earlier value and clears the same bit again.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          type = typeAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("type", "type", reader)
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
    // Starting from -1, clearing bits 0 and 1 gives -4, so this holds only when both keys were
    // read; only "data" leaves -2. Null values already threw, so the casts hold.
    if (mask0 == -4) {
      return WssStatusResponse(
          data = data_ as WssStatusResponse.Data,
          type = type as String
      )
    }
    // Some properties were absent: the synthetic constructor fills in their default values
    val localConstructor: Constructor<WssStatusResponse> = this.constructorRef
        ?: WssStatusResponse::class.java.getDeclaredConstructor(
            WssStatusResponse.Data::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // An absent property is passed as null, and its set bit in mask0 marks that argument for the
    // constructor to replace.
    return localConstructor.newInstance(data_, type, mask0, null)
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("WssStatusResponse").append(')')
    }
}
