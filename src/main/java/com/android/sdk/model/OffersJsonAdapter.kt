/*
 * Converts Offers to and from a JSON object with the keys "currency", "exchange-type", "language",
 * "odds-type" and "offers". One String adapter serves the four text fields and a
 * List<Offers.Offer> adapter serves the last. fromJson matches each key by its index in options,
 * stores the value in a local and clears that field's bit in a mask. Once the object closes, the
 * mask decides between the direct constructor and a cached reflective default-arguments
 * constructor. toJson writes all five keys in a fixed order.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class OffersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Offers>() {
  /**
   * Each name's position here is its case number in fromJson, so reordering this list means
   * renumbering those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currency", "exchange-type",
      "language", "odds-type", "offers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  private val listOfOfferAdapter: JsonAdapter<List<Offers.Offer>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Offers.Offer::class.java),
      emptySet(), "offers")

  @Volatile
  private var constructorCache: Constructor<Offers>? = null

  override fun fromJson(reader: JsonReader): Offers {
    var currency: String? = null
    var exchangeType: String? = null
    var language: String? = null
    var oddsType: String? = null
    var offers: List<Offers.Offer>? = null
    // Bit i stands for the i-th key in options, and reading that key clears it; if a key repeats,
    // the later value wins and the bit stays cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          currency = stringAdapter.fromJson(reader)
                  ?: throw JsonUtil.unexpectedNull("currency", "currency", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          exchangeType = stringAdapter.fromJson(reader)
                  ?: throw JsonUtil.unexpectedNull("exchangeType", "exchange-type", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          language = stringAdapter.fromJson(reader)
                  ?: throw JsonUtil.unexpectedNull("language", "language", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          oddsType = stringAdapter.fromJson(reader)
                  ?: throw JsonUtil.unexpectedNull("oddsType", "odds-type", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // A JSON null for the list, or for any string field above, throws an unexpected-null
          // error naming both the property and the JSON key.
          offers = listOfOfferAdapter.fromJson(reader)
                  ?: throw JsonUtil.unexpectedNull("offers", "offers", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, meaning all five keys arrived. Example:
    // without "offers", bit 4 stays set, mask0 is 0xfffffff0 and the reflective path runs.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters present
      Offers(
          currency = currency!!,
          exchangeType = exchangeType!!,
          language = language!!,
          oddsType = oddsType!!,
          offers = offers!!
      )
    }
    else {
      // Reflection instantiation
      val localConstructor: Constructor<Offers> = this.constructorCache ?:
          Offers::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // Fields never read are passed as null, and their set bits in mask0 tell the constructor to
      // substitute the declared defaults instead.
      localConstructor.newInstance(
          currency,
          exchangeType,
          language,
          oddsType,
          offers,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Offers?) {
    // Only a non-null Offers is written; nullable values need the adapter wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("exchange-type")
    stringAdapter.toJson(writer, value_.exchangeType)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("odds-type")
    stringAdapter.toJson(writer, value_.oddsType)
    writer.name("offers")
    // The list adapter writes each Offers.Offer element in turn, and the field is required to be
    // non-null.
    listOfOfferAdapter.toJson(writer, value_.offers)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Offers").append(')')
    }
}
