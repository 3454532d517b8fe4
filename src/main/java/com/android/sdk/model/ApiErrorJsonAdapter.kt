/*
 * Converts between JSON objects and ApiError with Moshi, passing each field to a nested adapter
 * built once from the Moshi instance given to the constructor. fromJson matches each key against
 * the fixed options table and rejects explicit nulls. It records each key it reads by clearing one
 * bit of a mask. When all ten keys were seen, the primary constructor is called. Otherwise a
 * reflected constructor that takes the mask is looked up once and cached in a volatile field, so
 * the unset properties fall back to their default values. toJson writes all ten keys back in the
 * same fixed order.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.android.sdk.model.betBuilder.betBuilding.BetBuilderBetResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class ApiErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiError>() {
  /**
   * The position of each name is the index selectName returns, so the when branches in fromJson
   * and the mask bit each branch clears (bit n for index n) depend on this order; "offer-edit" is
   * read into offerEdit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errors", "data", "offers", "bets", "offer", "offer-edit", "status",
      "errorCode", "requestUrl", "errorStringResponse")

  /**
   * Reused for both the "errors" and "data" keys, which are both lists of ApiError.Error.
   */
  private val errorsAdapter: JsonAdapter<List<ApiError.Error>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiError.Error::class.java), emptySet(),
      "errors")

  /**
   * Reused for both "offers" and "offer", which are read and written as lists of Offers.Offer.
   */
  private val offersListAdapter: JsonAdapter<List<Offers.Offer>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Offers.Offer::class.java), emptySet(),
      "offers")

  private val betsAdapter: JsonAdapter<List<BetBuilderBetResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BetBuilderBetResponse::class.java),
      emptySet(), "bets")

  private val offerEditAdapter: JsonAdapter<Offers.Offer.OfferEdit> =
      moshi.adapter(Offers.Offer.OfferEdit::class.java, emptySet(), "offerEdit")

  /**
   * Reused for every String property: status, requestUrl and errorStringResponse.
   */
  private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val errorCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "errorCode")

  @Volatile
  private var constructorRef: Constructor<ApiError>? = null

  public override fun fromJson(reader: JsonReader): ApiError {
    var errors: List<ApiError.Error>? = null
    var data: List<ApiError.Error>? = null
    var offers: List<Offers.Offer>? = null
    var bets: List<BetBuilderBetResponse>? = null
    var offer: List<Offers.Offer>? = null
    var offerEdit: Offers.Offer.OfferEdit? = null
    var status: String? = null
    // Starts at 0 rather than null because the reflected constructor declares this slot as
    // primitive int, and newInstance cannot pass null there when the key is absent.
    var errorCode: Int? = 0
    var requestUrl: String? = null
    var errorStringResponse: String? = null
    // Starts with all bits set; bits 0 to 9 stand for the ten keys in options order. A repeated
    // key overwrites its value but changes nothing further in the mask.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // errors
          errors = errorsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("errors", "errors",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // data_
          data = errorsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("data_", "data",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // offers
          offers = offersListAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("offers",
              "offers", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // bets
          bets = betsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bets", "bets", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // offer
          offer = offersListAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("offer", "offer",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // offerEdit
          offerEdit = offerEditAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("offerEdit",
              "offer-edit", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // status
          status = statusAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // errorCode
          errorCode = errorCodeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("errorCode",
              "errorCode", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // requestUrl
          requestUrl = statusAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("requestUrl",
              "requestUrl", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // errorStringResponse
          errorStringResponse = statusAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("errorStringResponse", "errorStringResponse", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 has bits 0 to 9 cleared, meaning all ten keys appeared, so the !! assertions
    // below hold. Example: input with only "errors" and "status" leaves 0xffffffbe (bits 0 and 6
    // cleared), which takes the reflected path instead.
    if (mask0 == 0xfffffc00.toInt()) {
      return ApiError(
        errors = errors!!,
        data = data!!,
        offers = offers!!,
        bets = bets!!,
        offer = offer!!,
        offerEdit = offerEdit!!,
        status = status!!,
        errorCode = errorCode!!,
        requestUrl = requestUrl!!,
        errorStringResponse = errorStringResponse!!
      )
    } else {
      // The signature lists the ten properties, then an int mask and the default-constructor
      // marker; the bits still set in mask0 tell that constructor which arguments to replace with
      // defaults.
      val localConstructor: Constructor<ApiError> =
        this.constructorRef ?:
          ApiError::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, List::class.java, List::class.java, Offers.Offer.OfferEdit::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
        errors,
        data,
        offers,
        bets,
        offer,
        offerEdit,
        status,
        errorCode,
        requestUrl,
        errorStringResponse,
        mask0,
        null
      )
    }
  }

  /**
   * Writes every property under its JSON name, in options order, through the same shared adapters
   * that fromJson uses.
   */
  public override fun toJson(writer: JsonWriter, value_: ApiError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    errorsAdapter.toJson(writer, value_.errors)
    writer.name("data")
    errorsAdapter.toJson(writer, value_.data)
    writer.name("offers")
    offersListAdapter.toJson(writer, value_.offers)
    writer.name("bets")
    betsAdapter.toJson(writer, value_.bets)
    writer.name("offer")
    offersListAdapter.toJson(writer, value_.offer)
    writer.name("offer-edit")
    offerEditAdapter.toJson(writer, value_.offerEdit)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("errorCode")
    errorCodeAdapter.toJson(writer, value_.errorCode)
    writer.name("requestUrl")
    statusAdapter.toJson(writer, value_.requestUrl)
    writer.name("errorStringResponse")
    statusAdapter.toJson(writer, value_.errorStringResponse)
    writer.endObject()
  }

  /**
   * A capacity of 30 is exactly the length of "GeneratedJsonAdapter(ApiError)".
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ApiError").append(')') }
}
