/*
 * Converts ResponsibleGamblingInteractionMessage between JSON and the Kotlin object: an Int
 * deposit count, a Double deposit total and two nullable Double loss figures. fromJson clears a
 * mask bit for every key it sees. It calls the primary constructor only when all four appeared,
 * and otherwise calls a cached, reflectively found defaults constructor driven by the mask. toJson
 * writes all four keys in a fixed order.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class UserSession_UserAccount_ResponsibleGamblingInteractionMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserSession.UserAccount.ResponsibleGamblingInteractionMessage>() {
  /**
   * These positions are the branch indices in fromJson, so the two orders must stay aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deposits-last-24h-count",
      "total-deposits", "casino-losses-for-last-day", "casino-losses-for-last-7-days")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "depositsLast24hCount")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "totalDeposits")

  /**
   * Because this uses the boxed Double type, a JSON null is read as null instead of raising an
   * error.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "casinoLossesForLastDay")

  /**
   * Filled lazily with the defaults constructor and reused by later calls.
   */
  @Volatile
  private var constructorRef:
      Constructor<UserSession.UserAccount.ResponsibleGamblingInteractionMessage>? = null

  public override fun fromJson(reader: JsonReader):
      UserSession.UserAccount.ResponsibleGamblingInteractionMessage {
    var depositsLast24hCount: Int = 0
    var totalDeposits: Double = 0.0
    var casinoLossesForLastDay: Double? = null
    var casinoLossesForLastSevenDays: Double? = null

    reader.beginObject()
    // Each cleared bit marks a property with a default value that was present in the JSON
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null count or total throws instead of using a default.
          depositsLast24hCount = intAdapter.fromJson(reader) ?:
              throw JsonUtil.missingProperty("depositsLast24hCount", "deposits-last-24h-count",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          totalDeposits = doubleAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("totalDeposits",
              "total-deposits", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit JSON null still clears the bit, so the property becomes null rather than
          // its default; only an absent key gets the default.
          casinoLossesForLastDay = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          casinoLossesForLastSevenDays = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four bits were cleared, that is, every key was present.
    if (mask == 0xfffffff0.toInt()) {
      return UserSession.UserAccount.ResponsibleGamblingInteractionMessage(
        depositsLast24hCount,
        totalDeposits,
        casinoLossesForLastDay,
        casinoLossesForLastSevenDays
      )
    } else {
      // Example: a body with only the deposit count and total gives mask 0xfffffffc, so both loss
      // figures take their defaults. The parameter types must match exactly: primitives for the
      // Int and the Double, boxed types for the nullable Doubles.
      val localConstructor: Constructor<UserSession.UserAccount.ResponsibleGamblingInteractionMessage> =
          this.constructorRef ?:
          UserSession.UserAccount.ResponsibleGamblingInteractionMessage::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          depositsLast24hCount,
          totalDeposits, casinoLossesForLastDay, casinoLossesForLastSevenDays, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: UserSession.UserAccount.ResponsibleGamblingInteractionMessage?): Unit {
    // A null value throws, so nullable uses need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deposits-last-24h-count")
    intAdapter.toJson(writer, value_.depositsLast24hCount)
    writer.name("total-deposits")
    doubleAdapter.toJson(writer, value_.totalDeposits)
    writer.name("casino-losses-for-last-day")
    nullableDoubleAdapter.toJson(writer, value_.casinoLossesForLastDay)
    writer.name("casino-losses-for-last-7-days")
    nullableDoubleAdapter.toJson(writer, value_.casinoLossesForLastSevenDays)
    writer.endObject()
  }

  /**
   * The capacity of 83 equals the length of the built string.
   */
  public override fun toString(): String = buildString(83) {
      append("GeneratedJsonAdapter(").append("UserSession.UserAccount.ResponsibleGamblingInteractionMessage").append(')') }
}
