/*
 * Reads and writes ActivateEmPromoRequest as a JSON object with a single "bonus-code" string,
 * using a String adapter from Moshi. fromJson ignores any other keys and requires bonus-code to be
 * present and non-null. toJson delegates to writeRequest, which throws on a null value instead of
 * writing JSON null.
 */
package com.android.sdk.model.promotions

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActivateEmPromoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ActivateEmPromoRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bonus-code")

  private val bonusCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bonusCode")

  public override fun toString(): String {
      return StringBuilder(44).append("GeneratedJsonAdapter(").append("ActivateEmPromoRequest") .append(')').toString()
  }

  public override fun fromJson(reader: JsonReader): ActivateEmPromoRequest {
    var bonusCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields 0 for "bonus-code" and -1 for any other key, whose name and value are
      // then skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> bonusCode = bonusCodeAdapter.fromJson(reader) ?:
            throw JsonUtil.unexpectedNull("bonusCode", "bonus-code", reader)
      }
    }
    reader.endObject()
    // If the key was absent, missingProperty is thrown here, after endObject, because an explicit
    // null would already have failed inside the loop.
    return ActivateEmPromoRequest(
        bonusCode = bonusCode ?: throw JsonUtil.missingProperty("bonusCode", "bonus-code", reader))
  }

  public fun writeRequest(writer: JsonWriter, value: ActivateEmPromoRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bonus-code")
    bonusCodeAdapter.toJson(writer, value.bonusCode)
    writer.endObject()
  }

  override fun toJson(writer: JsonWriter, value: ActivateEmPromoRequest?) {
    writeRequest(writer, value)
  }

}
