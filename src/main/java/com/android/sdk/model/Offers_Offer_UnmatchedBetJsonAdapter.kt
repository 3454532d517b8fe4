/*
 * Converts Offers.Offer.UnmatchedBet to and from a JSON object with eight hyphenated keys.
 * fromJson gathers values into locals and clears one mask bit per key it sees. If all eight keys
 * appeared it uses the direct constructor; otherwise it uses a cached reflective one so the
 * model's defaults fill the rest. The two potential-* properties are nullable and go through a
 * separate adapter that accepts JSON null.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class Offers_Offer_UnmatchedBetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Offers.Offer.UnmatchedBet>() {
  private val options: JsonReader.Options = JsonReader.Options.of("offer-id", "odds", "odds-type",
      "decimal-odds", "stake", "potential-profit", "potential-liability", "currency")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "offerId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "odds")

  /**
   * The boxed Double type lets JSON null come back as null instead of being rejected; this adapter
   * is used only for potentialProfit and potentialLiability.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "potentialProfit")

  @Volatile
  private var constructorCache: Constructor<Offers.Offer.UnmatchedBet>? = null

  override fun fromJson(reader: JsonReader): Offers.Offer.UnmatchedBet {
    var offerId: String? = null
    var odds: Double? = 0.0
    var oddsType: String? = null
    var decimalOdds: Double? = 0.0
    var stake: Double? = 0.0
    // These start as null rather than 0.0 because their constructor parameters are boxed Double,
    // which takes null directly.
    var potentialProfit: Double? = null
    var potentialLiability: Double? = null
    var currency: String? = null
    // A cleared bit marks a property that was present in the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          offerId = stringAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("offerId",
              "offer-id", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          odds = doubleAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("odds",
              "odds", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          oddsType = stringAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("oddsType",
              "odds-type", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          decimalOdds = doubleAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("decimalOdds", "decimal-odds", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          stake = doubleAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("stake", "stake", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          // There is no null check here: an explicit null is kept and still clears bit 5, so it
          // replaces any default rather than falling back to it.
          potentialProfit = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          potentialLiability = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          currency = stringAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("currency",
              "currency", reader)
          mask = mask and 0xffffff7f.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xffffff00 has bits 0 to 7 cleared, meaning all eight keys were read. The two potential-*
    // values pass through without !! because null is allowed for them.
    return if (mask == 0xffffff00.toInt()) {
      Offers.Offer.UnmatchedBet(
        offerId = offerId!!,
        odds = odds!!,
        oddsType = oddsType!!,
        decimalOdds = decimalOdds!!,
        stake = stake!!,
        potentialProfit = potentialProfit,
        potentialLiability = potentialLiability,
        currency = currency!!
      )
    } else {
      // The two javaObjectType entries match the nullable Double parameters; the Int after
      // currency receives the mask, and the final type is the marker.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorCache ?:
          Offers.Offer.UnmatchedBet::class.java.getDeclaredConstructor(String::class.java,
              Double::class.javaPrimitiveType, String::class.java,
              Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
              Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
              JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
      // Example: JSON lacking only "currency" leaves bit 7 (0x80) set, so mask is 0xffffff80 and
      // the constructor takes currency from its default; the trailing null fills the marker.
      localConstructor.newInstance(
        offerId,
        odds,
        oddsType,
        decimalOdds,
        stake,
        potentialProfit,
        potentialLiability,
        currency,
        mask,
        null
      )
    }
  }

  /**
   * A null value throws; wrap the adapter with nullSafe() to write nulls. Null potential-*
   * properties are handed to nullableDoubleAdapter, which accepts them.
   */
  override fun toJson(writer: JsonWriter, value: Offers.Offer.UnmatchedBet?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offer-id")
    stringAdapter.toJson(writer, value.offerId)
    writer.name("odds")
    doubleAdapter.toJson(writer, value.odds)
    writer.name("odds-type")
    stringAdapter.toJson(writer, value.oddsType)
    writer.name("decimal-odds")
    doubleAdapter.toJson(writer, value.decimalOdds)
    writer.name("stake")
    doubleAdapter.toJson(writer, value.stake)
    writer.name("potential-profit")
    nullableDoubleAdapter.toJson(writer, value.potentialProfit)
    writer.name("potential-liability")
    nullableDoubleAdapter.toJson(writer, value.potentialLiability)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.endObject()
  }

  /**
   * The capacity of 47 is the 21-character prefix, plus the 25-character type name, plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("Offers.Offer.UnmatchedBet")
    append(')')
  }
}
