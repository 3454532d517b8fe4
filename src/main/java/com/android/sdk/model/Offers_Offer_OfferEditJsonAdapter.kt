/*
 * Converts Offers.Offer.OfferEdit to and from a JSON object with hyphenated keys, using String,
 * Double, Int and error-list adapters taken from the Moshi instance at construction. fromJson
 * reads the keys in any order into local variables and records in a bitmask which ones appeared.
 * When every key appeared it calls the plain constructor; otherwise it calls a cached reflective
 * constructor so the model can supply defaults for the missing ones. toJson writes every property
 * back under the same keys in a fixed order.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

class Offers_Offer_OfferEditJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Offers.Offer.OfferEdit>() {
  /**
   * A name's position in this list is both the index selectName returns and the mask bit its
   * branch clears, so reordering or inserting a name means renumbering the when branches, the bit
   * constants and the all-present value 0xffff8000 together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "offer-id", "runner-id",
      "odds-type", "odds-before", "decimal-odds-before", "odds-after",
      "decimal-odds-after", "stake-before", "stake-after", "status", "delay",
      "edit-time", "failure-reason", "errors")

  /**
   * One adapter instance serves every String property below, not only id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "oddsBefore")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "delay")

  /**
   * Built from a parameterized List<ApiError.Error> type, so each element is read and written by
   * Moshi's adapter for ApiError.Error.
   */
  private val errorsAdapter: JsonAdapter<List<ApiError.Error>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiError.Error::class.java), emptySet(), "errors")

  @Volatile
  private var constructorCache: Constructor<Offers.Offer.OfferEdit>? = null

  override fun fromJson(reader: JsonReader): Offers.Offer.OfferEdit {
    var id: String? = null
    var offerId: String? = null
    var runnerId: String? = null
    var oddsType: String? = null
    // Primitive placeholders rather than null, because the reflective path passes these to double
    // and int parameters, where null could not be unboxed; when a key is absent its bit stays set
    // and the constructor uses its default instead of the placeholder.
    var oddsBefore: Double? = 0.0
    var decimalOddsBefore: Double? = 0.0
    var oddsAfter: Double? = 0.0
    var decimalOddsAfter: Double? = 0.0
    var stakeBefore: Double? = 0.0
    var stakeAfter: Double? = 0.0
    var status: String? = null
    var delay: Int? = 0
    var editTime: String? = null
    var failureReason: String? = null
    var errors: List<ApiError.Error>? = null
    // A cleared bit marks a property that was present in the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown key: both the name and its value are skipped, so the reader is left at the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null property throws a JsonDataException naming both
          // the property and the JSON key; a repeated key simply overwrites the earlier value.
          id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
          // Index 0 clears bit 0, and each later branch clears the bit equal to its index, ending
          // with 0xffffbfff clearing bit 14 for errors.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          offerId = stringAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("offerId",
              "offer-id", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          runnerId = stringAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("runnerId",
              "runner-id", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          oddsType = stringAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("oddsType",
              "odds-type", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          oddsBefore = doubleAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("oddsBefore",
              "odds-before", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          decimalOddsBefore = doubleAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("decimalOddsBefore", "decimal-odds-before", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          oddsAfter = doubleAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("oddsAfter",
              "odds-after", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          decimalOddsAfter = doubleAdapter.fromJson(reader) ?:
             throw JsonUtil.unexpectedNull("decimalOddsAfter", "decimal-odds-after", reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          stakeBefore = doubleAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("stakeBefore",
              "stake-before", reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          stakeAfter = doubleAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("stakeAfter",
              "stake-after", reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          status = stringAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("status",
              "status", reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          delay = intAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("delay",
              "delay", reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          editTime = stringAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("editTime",
              "edit-time", reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          failureReason = stringAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("failureReason", "failure-reason", reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          errors = errorsAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("errors", "errors", reader)
          mask = mask and 0xffffbfff.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // Bits 0 to 14 all cleared means every key was read with a non-null value, so none of the !!
    // below can fail.
    return if (mask == 0xffff8000.toInt()) {
      Offers.Offer.OfferEdit(
        id = id!!,
        offerId = offerId!!,
        runnerId = runnerId!!,
        oddsType = oddsType!!,
        oddsBefore = oddsBefore!!,
        decimalOddsBefore = decimalOddsBefore!!,
        oddsAfter = oddsAfter!!,
        decimalOddsAfter = decimalOddsAfter!!,
        stakeBefore = stakeBefore!!,
        stakeAfter = stakeAfter!!,
        status = status!!,
        delay = delay!!,
        editTime = editTime!!,
        failureReason = failureReason!!,
        errors = errors!!
      )
    } else {
      // The signature is the fifteen property types, then an Int default mask and the constructor
      // marker; double and int use javaPrimitiveType to match primitive parameters, and any
      // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorCache ?:
          Offers.Offer.OfferEdit::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java,
              Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
              Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
              Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, String::class.java,
              String::class.java, List::class.java, Int::class.javaPrimitiveType,
              JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
      // Example: JSON without "delay" leaves bit 11 (0x800) set, so mask is 0xffff8800 and the
      // fast path is skipped; the constructor then uses delay's default instead of the 0
      // placeholder. The trailing null fills the marker parameter.
      localConstructor.newInstance(
        id,
        offerId,
        runnerId,
        oddsType,
        oddsBefore,
        decimalOddsBefore,
        oddsAfter,
        decimalOddsAfter,
        stakeBefore,
        stakeAfter,
        status,
        delay,
        editTime,
        failureReason,
        errors,
        mask,
        null
      )
    }
  }

  /**
   * A null value throws, so callers that need to write null must wrap this adapter with
   * nullSafe(). Keys are written in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value: Offers.Offer.OfferEdit?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("offer-id")
    stringAdapter.toJson(writer, value.offerId)
    writer.name("runner-id")
    stringAdapter.toJson(writer, value.runnerId)
    writer.name("odds-type")
    stringAdapter.toJson(writer, value.oddsType)
    writer.name("odds-before")
    doubleAdapter.toJson(writer, value.oddsBefore)
    writer.name("decimal-odds-before")
    doubleAdapter.toJson(writer, value.decimalOddsBefore)
    writer.name("odds-after")
    doubleAdapter.toJson(writer, value.oddsAfter)
    writer.name("decimal-odds-after")
    doubleAdapter.toJson(writer, value.decimalOddsAfter)
    writer.name("stake-before")
    doubleAdapter.toJson(writer, value.stakeBefore)
    writer.name("stake-after")
    doubleAdapter.toJson(writer, value.stakeAfter)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("delay")
    intAdapter.toJson(writer, value.delay)
    writer.name("edit-time")
    stringAdapter.toJson(writer, value.editTime)
    writer.name("failure-reason")
    stringAdapter.toJson(writer, value.failureReason)
    writer.name("errors")
    errorsAdapter.toJson(writer, value.errors)
    writer.endObject()
  }

  /**
   * The initial capacity of 44 is the 21-character prefix, plus the 22-character type name, plus
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("Offers.Offer.OfferEdit")
    append(')')
  }
}
