/*
 * Converts ActivateEmHfPromoRequest to and from a JSON object with the hyphenated keys
 * "bonus-code" and "buy-in-amount". Each value goes through a String or Double adapter taken from
 * the Moshi instance at construction. fromJson gathers both fields in nullable locals and builds
 * the request only after the object closes. toJson passes the work to writeRequest, which always
 * writes the two keys in the same order.
 */
package com.android.sdk.model.promotions

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActivateEmHfPromoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ActivateEmHfPromoRequest>() {
  /**
   * The index order matters: selectName returns 0 for "bonus-code" and 1 for "buy-in-amount",
   * which match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bonus-code", "buy-in-amount")

  private val bonusCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bonusCode")

  private val buyInAmountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "buyInAmount")

  public override fun toString(): String {
      return StringBuilder(46).append("GeneratedJsonAdapter(").append("ActivateEmHfPromoRequest").append(')').toString()
  }

  public override fun fromJson(reader: JsonReader): ActivateEmHfPromoRequest {
    var bonusCode: String? = null
    var buyInAmount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the key matched neither option, so its name and its whole value are
      // skipped and extra fields are tolerated.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> bonusCode = bonusCodeAdapter.fromJson(reader) ?:
            throw JsonUtil.unexpectedNull("bonusCode", "bonus-code", reader)
        1 -> buyInAmount = buyInAmountAdapter.fromJson(reader) ?:
            throw JsonUtil.unexpectedNull("buyInAmount", "buy-in-amount", reader)
      }
    }
    reader.endObject()
    // An explicit JSON null has already thrown unexpectedNull inside the loop, so a null here
    // means the key never appeared.
    return ActivateEmHfPromoRequest(
        bonusCode = bonusCode ?: throw JsonUtil.missingProperty("bonusCode", "bonus-code", reader),
        buyInAmount = buyInAmount ?: throw JsonUtil.missingProperty("buyInAmount", "buy-in-amount", reader))
  }

  public fun writeRequest(writer: JsonWriter, value_: ActivateEmHfPromoRequest?) {
    // A null request is rejected rather than written as JSON null, so callers that need null must
    // wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bonus-code")
    bonusCodeAdapter.toJson(writer, value_.bonusCode)
    writer.name("buy-in-amount")
    buyInAmountAdapter.toJson(writer, value_.buyInAmount)
    writer.endObject()
  }

  override fun toJson(writer: JsonWriter, value: ActivateEmHfPromoRequest?) {
   writeRequest(writer,value)
  }
}
