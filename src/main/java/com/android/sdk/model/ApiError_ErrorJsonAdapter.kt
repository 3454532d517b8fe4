/*
 * Converts between JSON objects and ApiError.Error with Moshi, using one nested adapter per value
 * type. fromJson maps eleven keys through the options table and clears one mask bit for each key
 * it reads, except "data", which sets its value without touching the mask. Only "messages",
 * "message" and "code" reject an explicit null; the other keys keep whatever their adapter
 * returns. The primary constructor is used when the mask shows that every key other than "data"
 * was read. Otherwise a cached reflected constructor takes the mask, so the unset properties use
 * their defaults.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.android.sdk.model.betBuilder.betting.BetBuilderBetErrorData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class ApiError_ErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiError.Error>() {
  /**
   * The index order fixes both the when branches in fromJson and the mask bits (bit n for index
   * n); the hyphenated keys map to camelCase properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("field", "messages", "data", "message", "code",
      "net-monthly-deposit", "remaining-net-deposit", "new-odds", "new-decimal-odds", "invalid-legs",
      "redirect-url")

  /**
   * Also reused for "redirect-url".
   */
  private val fieldAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "field")

  private val messagesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "messages")

  private val dataAdapter: JsonAdapter<BetBuilderBetErrorData> =
      moshi.adapter(BetBuilderBetErrorData::class.java, emptySet(), "data")

  /**
   * Also reused for "code", so both are read and written as plain strings.
   */
  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Uses the boxed Double type and is reused for all four numeric keys, whose locals stay nullable
   * and are never checked for null.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "netMonthlyDeposit")

  private val invalidLegsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "invalidLegs")

  @Volatile
  private var constructorRef: Constructor<ApiError.Error>? = null

  public override fun fromJson(reader: JsonReader): ApiError.Error {
    var fieldName: String? = null
    var messagesList: List<String>? = null
    var data: BetBuilderBetErrorData? = null
    var message: String? = null
    var code: String? = null
    var netMonthlyDeposit: Double? = null
    var remainingNetDeposit: Double? = null
    var newOdds: Double? = null
    var newDecimalOdds: Double? = null
    var invalidLegs: List<String>? = null
    var redirectUrl: String? = null
    // Bits 0 to 10 match the eleven keys, but no branch ever clears bit 2 ("data").
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // field
          fieldName = fieldAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // messages
          messagesList = messagesAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("messages",
              "messages", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // data
          data = dataAdapter.fromJson(reader)
        }
        3 -> {
          // message
          message = messageAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // code
          code = messageAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("code", "code",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // netMonthlyDeposit
          netMonthlyDeposit = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // remainingNetDeposit
          remainingNetDeposit = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // newOdds
          newOdds = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // newDecimalOdds
          newDecimalOdds = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // invalidLegs
          invalidLegs = invalidLegsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // redirectUrl
          redirectUrl = fieldAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff804 has bits 0, 1 and 3 to 10 cleared and bit 2 set, meaning every key except "data"
    // was read. Example: {"messages":[],"message":"m","code":"c"} gives 0xffffffe5 (bits 1, 3 and
    // 4 cleared), so it takes the reflected path.
    if (mask0 == 0xfffff804.toInt()) {
      return ApiError.Error(
        field = fieldName,
        messages = messagesList!!,
        data = data,
        message = message!!,
        code = code!!,
        netMonthlyDeposit = netMonthlyDeposit,
        remainingNetDeposit = remainingNetDeposit,
        newOdds = newOdds,
        newDecimalOdds = newDecimalOdds,
        invalidLegs = invalidLegs,
        redirectUrl = redirectUrl
      )
    } else {
      val localConstructor: Constructor<ApiError.Error> =
        this.constructorRef ?:
          ApiError.Error::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          BetBuilderBetErrorData::class.java, String::class.java, String::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, List::class.java, String::class.java,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
        fieldName,
        messagesList,
        data,
        message,
        code,
        netMonthlyDeposit,
        remainingNetDeposit,
        newOdds,
        newDecimalOdds,
        invalidLegs,
        redirectUrl,
        mask0,
        null
      )
    }
  }

  /**
   * Writes all eleven keys in options order, using their hyphenated JSON names and the same shared
   * adapters as fromJson.
   */
  public override fun toJson(writer: JsonWriter, value_: ApiError.Error?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("field")
    fieldAdapter.toJson(writer, value_.field)
    writer.name("messages")
    messagesAdapter.toJson(writer, value_.messages)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.name("code")
    messageAdapter.toJson(writer, value_.code)
    writer.name("net-monthly-deposit")
    doubleAdapter.toJson(writer, value_.netMonthlyDeposit)
    writer.name("remaining-net-deposit")
    doubleAdapter.toJson(writer, value_.remainingNetDeposit)
    writer.name("new-odds")
    doubleAdapter.toJson(writer, value_.newOdds)
    writer.name("new-decimal-odds")
    doubleAdapter.toJson(writer, value_.newDecimalOdds)
    writer.name("invalid-legs")
    invalidLegsAdapter.toJson(writer, value_.invalidLegs)
    writer.name("redirect-url")
    fieldAdapter.toJson(writer, value_.redirectUrl)
    writer.endObject()
  }

  /**
   * 36 is exactly the length of "GeneratedJsonAdapter(ApiError.Error)".
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ApiError.Error").append(')') }
}
