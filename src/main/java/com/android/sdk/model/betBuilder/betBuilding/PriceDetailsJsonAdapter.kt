/*
 * Reads and writes PriceDetails as a JSON object with the capitalised keys "DecimalPrice",
 * "AmericanPrice", "MalayPrice" and "HongKongPrice". Every property is nullable, so fromJson never
 * throws for a missing key or a JSON null. It leaves such a value null and builds the object
 * directly, with no mask or reflection.
 */
package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PriceDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriceDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("DecimalPrice", "AmericanPrice",
      "MalayPrice", "HongKongPrice")

  /**
   * The boxed Double type gives an adapter that accepts null, and the three numeric prices share
   * it.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "decimalPrice")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "americanPrice")

  override fun fromJson(reader: JsonReader): PriceDetails {
    var decimalPrice: Double? = null
    var americanPrice: String? = null
    var malayPrice: Double? = null
    var hongKongPrice: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A missing key leaves the field null, a repeated key keeps the last value, and unknown
        // keys are skipped.
        0 -> decimalPrice = doubleAdapter.fromJson(reader)
        1 -> americanPrice = stringAdapter.fromJson(reader)
        2 -> malayPrice = doubleAdapter.fromJson(reader)
        3 -> hongKongPrice = doubleAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PriceDetails(
        decimalPrice = decimalPrice,
        americanPrice = americanPrice,
        malayPrice = malayPrice,
        hongKongPrice = hongKongPrice
    )
  }

  override fun toJson(writer: JsonWriter, value: PriceDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key is written even when its value is null; whether the null is actually emitted
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("DecimalPrice")
    doubleAdapter.toJson(writer, value.decimalPrice)
    writer.name("AmericanPrice")
    stringAdapter.toJson(writer, value.americanPrice)
    writer.name("MalayPrice")
    doubleAdapter.toJson(writer, value.malayPrice)
    writer.name("HongKongPrice")
    doubleAdapter.toJson(writer, value.hongKongPrice)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PriceDetails").append(')') }
}
