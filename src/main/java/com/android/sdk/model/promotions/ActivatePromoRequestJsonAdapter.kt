/*
 * Converts ActivatePromoRequest to and from a JSON object with one "promotion-id" string, handled
 * by a String adapter from Moshi. fromJson skips unknown keys and builds the request only once the
 * object is closed. toJson goes through writeRequest, which refuses null values.
 */
package com.android.sdk.model.promotions

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActivatePromoRequestJsonAdapter(moshi:Moshi) : JsonAdapter<ActivatePromoRequest>() {
  /**
   * The only option is index 0, so every other key in the input comes back from selectName as -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("promotion-id")

  private val promotionIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "promotionId")

  public override fun toString(): String {
    return StringBuilder(42).append("GeneratedJsonAdapter(").append("ActivatePromoRequest")
        .append(')').toString()
  }

  public override fun fromJson(reader: JsonReader): ActivatePromoRequest {
    var promotionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> promotionId = promotionIdAdapter.fromJson(reader) ?:
            throw JsonUtil.unexpectedNull("promotionId", "promotion-id", reader)
      }
    }
    reader.endObject()
    // Two failures are kept apart: a null value throws unexpectedNull while reading, and a missing
    // key throws missingProperty here.
    return ActivatePromoRequest(promotionId = promotionId ?: throw JsonUtil.missingProperty("promotionId",
        "promotion-id", reader))
  }

  public fun writeRequest(writer: JsonWriter, value: ActivatePromoRequest?) {
    // Throwing keeps the output an object, so nullable writes need nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promotion-id")
    promotionIdAdapter.toJson(writer, value.promotionId)
    writer.endObject()
  }

  override fun toJson(writer: JsonWriter, value: ActivatePromoRequest?) {
    writeRequest(writer, value)
  }
}
