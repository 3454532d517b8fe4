/*
 * Converts CashoutGetResponse to and from JSON objects with Moshi, matching keys against a fixed
 * options table and handing each value to a shared String or Double adapter. fromJson records in a
 * bitmask which of the nine keys appeared. When all nine appeared it calls the primary
 * constructor. Otherwise it calls Kotlin's synthetic default-argument constructor by reflection,
 * so absent keys take their declared defaults. toJson writes every property back under its JSON
 * key.
 */
package com.android.sdk.model.cashout

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CashoutGetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CashoutGetResponse>() {
  /**
   * Positions in this list are the indices selectName returns, so case 0 in fromJson is
   * "runner-id" through case 8 "runner-position"; reordering it means renumbering those cases and
   * their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("runner-id", "status",
      "unavailability-reason", "profit", "amount", "currency", "liability", "potential-profit",
      "runner-position")

  /**
   * Shared by every String property, just as doubleAdapter below serves every Double property.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "runnerId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "profit")

  @Volatile
  private var constructorRef: Constructor<CashoutGetResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CashoutGetResponse").append(')') }

  override fun fromJson(reader: JsonReader): CashoutGetResponse {
    @Suppress("NAME_SHADOWING") var runnerId: String? = null
    @Suppress("NAME_SHADOWING") var status: String? = null
    @Suppress("NAME_SHADOWING") var unavailabilityReason: String? = null
    // Doubles start at 0.0 rather than null because the synthetic constructor takes primitive
    // doubles, and reflection cannot pass null for a primitive; the value is ignored while its
    // mask bit stays set.
    @Suppress("NAME_SHADOWING") var profit: Double? = 0.0
    @Suppress("NAME_SHADOWING") var amount: Double? = 0.0
    @Suppress("NAME_SHADOWING") var currency: String? = null
    @Suppress("NAME_SHADOWING") var liability: Double? = 0.0
    @Suppress("NAME_SHADOWING") var potentialProfit: Double? = 0.0
    @Suppress("NAME_SHADOWING") var runnerPosition: Double? = 0.0
    // All bits set: bit i still set means the property at options index i was not seen and should
    // take its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // Mark runnerId as present in mask.
            runnerId = stringAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("runnerId", "runner-id", reader)
            // Clearing bit 0 makes the default constructor keep this value. A repeated key
            // overwrites the value and clears the same bit again. A JSON null throws rather than
            // falling back to the default.
            mask = mask and 0x1.inv()
        }
        1 -> {
            // Mark status as present in mask.
            status = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status", "status",
                reader)
            mask = mask and 0x2.inv()
        }
        2 -> {
            // Mark unavailabilityReason as present in mask.
            unavailabilityReason = stringAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("unavailabilityReason", "unavailability-reason", reader)
            mask = mask and 0x4.inv()
        }
        3 -> {
            // Mark profit as present in mask.
            profit = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("profit", "profit",
                reader)
            mask = mask and 0x8.inv()
        }
        4 -> {
            // Mark amount as present in mask.
            amount = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("amount", "amount",
                reader)
            mask = mask and 0x10.inv()
        }
        5 -> {
            // Mark currency as present in mask.
            currency = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("currency",
                "currency", reader)
            mask = mask and 0x20.inv()
        }
        6 -> {
            // Mark liability as present in mask.
            liability = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("liability",
                "liability", reader)
            mask = mask and 0x40.inv()
        }
        7 -> {
            // Mark potentialProfit as present in mask.
            potentialProfit = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("potentialProfit",
                "potential-profit", reader)
            mask = mask and 0x80.inv()
        }
        8 -> {
            // Mark runnerPosition as present in mask.
            runnerPosition = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("runnerPosition",
                "runner-position", reader)
            // Bit 8 is the last of the nine property bits, which is why the all-present mask below
            // is 0xfffffe00.
            mask = mask and 0x100.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All nine properties were present: call the primary constructor directly.
    if (mask == 0xfffffe00.toInt()) {
      return CashoutGetResponse(
          runnerId = runnerId!!,
          status = status!!,
          unavailabilityReason = unavailabilityReason!!,
          profit = profit!!,
          amount = amount!!,
          currency = currency!!,
          liability = liability!!,
          potentialProfit = potentialProfit!!,
          runnerPosition = runnerPosition!!
      )
    } else {
      // Parameters follow the nine properties in declaration order, then the Int mask and the
      // marker parameter that Kotlin appends to default-argument constructors.
      val localConstructor = constructorRef
          ?: CashoutGetResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, String::class.java, Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Example: if only "runner-id" and "profit" arrive, mask is 0xfffffff6, so the constructor
      // keeps those two values and uses "" or 0.0 for the other seven, whatever the locals hold.
      return localConstructor.newInstance(
          runnerId,
          status,
          unavailabilityReason,
          profit,
          amount,
          currency,
          liability,
          potentialProfit,
          runnerPosition,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CashoutGetResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all nine keys in options order, so defaulted values such as "" and 0.0 are emitted as
    // well.
    writer.beginObject()
    writer.name("runner-id")
    stringAdapter.toJson(writer, value_.runnerId)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("unavailability-reason")
    stringAdapter.toJson(writer, value_.unavailabilityReason)
    writer.name("profit")
    doubleAdapter.toJson(writer, value_.profit)
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("liability")
    doubleAdapter.toJson(writer, value_.liability)
    writer.name("potential-profit")
    doubleAdapter.toJson(writer, value_.potentialProfit)
    writer.name("runner-position")
    doubleAdapter.toJson(writer, value_.runnerPosition)
    writer.endObject()
  }
}
