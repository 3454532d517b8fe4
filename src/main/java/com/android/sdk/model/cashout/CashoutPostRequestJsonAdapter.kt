/*
 * Converts CashoutPostRequest to and from JSON with Moshi. fromJson collects the three keys into
 * nullable locals and builds the object only after the whole JSON object is read, because none of
 * the properties has a default. toJson writes all three keys.
 */
package com.android.sdk.model.cashout

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CashoutPostRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CashoutPostRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("runner-id", "profit", "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "runnerId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "profit")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CashoutPostRequest").append(')') }

  override fun fromJson(reader: JsonReader): CashoutPostRequest {
    @Suppress("NAME_SHADOWING") var runnerId: String? = null
    // Null marks a key not yet seen; no mask is kept because no property has a default to fall
    // back on.
    @Suppress("NAME_SHADOWING") var profit: Double? = null
    @Suppress("NAME_SHADOWING") var amount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null value throws at once; a repeated key keeps its last value.
        0 -> runnerId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("runnerId",
            "runner-id", reader)
        1 -> profit = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("profit", "profit",
            reader)
        2 -> amount = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("amount", "amount",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws the missingProperty error only after the object is fully consumed, e.g.
    // {"runner-id":"a","profit":1.0} fails on amount.
    return CashoutPostRequest(
        runnerId = runnerId ?: throw JsonUtil.missingProperty("runnerId", "runner-id", reader),
        profit = profit ?: throw JsonUtil.missingProperty("profit", "profit", reader),
        amount = amount ?: throw JsonUtil.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CashoutPostRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("runner-id")
    stringAdapter.toJson(writer, value_.runnerId)
    writer.name("profit")
    doubleAdapter.toJson(writer, value_.profit)
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
