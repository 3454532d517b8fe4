/*
 * Reads and writes IndPrice as a JSON object with the keys decimal-odds, odds and odds-type, using
 * one Double adapter for both numbers and one String adapter for the type. fromJson marks each key
 * it finds by clearing that key's bit in mask0, in the order of the options list, and it skips
 * unknown keys. When all three keys are found the plain constructor is used. Otherwise Kotlin's
 * defaults constructor, looked up once and cached, fills in the missing values from the mask.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class IndPriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IndPrice>() {
    public override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("IndPrice").append(')')
        }

    /**
     * The index that selectName returns here is also the bit cleared in the mask: index 0 is bit
     * 0, 1 is bit 1 and 2 is bit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("decimal-odds", "odds",
        "odds-type")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "decimalOdds")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "oddsType")

    @Volatile
    private var constructorRef: Constructor<IndPrice>? = null

    public override fun fromJson(reader: JsonReader): IndPrice {
        // The numbers start at 0.0 rather than null because newInstance cannot pass null to a
        // primitive double parameter. When the key is missing, the mask makes the constructor
        // ignore this value.
        var decimalOdds: Double? = 0.0
        var odds: Double? = 0.0
        var oddsType: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
          0 -> {
            decimalOdds = this.doubleAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("decimalOdds", "decimal-odds", reader)
            mask0 = mask0 and 1.inv()
          }
          1 -> {
            odds = this.doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("odds", "odds",
                reader)
            mask0 = mask0 and 2.inv()
          }
          2 -> {
            oddsType = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("oddsType",
                "odds-type", reader)
            mask0 = mask0 and 4.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
          }
        }
        reader.endObject()
        // 0xFFFFFFF8 means bits 0 to 2 are all clear. For example, if only odds is present the
        // mask is -1 and ~2, which is 0xFFFFFFFD, so the defaults path fills in decimalOdds and
        // oddsType.
        if (mask0 == 0xFFFFFFF8.toInt()) {
          // Every defaulted parameter was present, call the primary constructor directly.
          return IndPrice(
              decimalOdds = decimalOdds!!,
              odds = odds!!,
              oddsType = oddsType!!)
        }

        val localConstructor = this.constructorRef ?: IndPrice::class.java.getDeclaredConstructor(
            Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, 
            String::class.java, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also{
              this.constructorRef = it }
        return localConstructor.newInstance(
            decimalOdds,
            odds,
            oddsType,
            mask0,

            null)
    }

    public override fun toJson(writer: JsonWriter, value_: IndPrice?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("decimal-odds")
        this.doubleAdapter.toJson(writer, value_.decimalOdds)
        writer.name("odds")
        this.doubleAdapter.toJson(writer, value_.odds)
        writer.name("odds-type")
        this.stringAdapter.toJson(writer, value_.oddsType)
        writer.endObject()
    }
}
