/*
 * Reads and writes one OfferForSubmission as a JSON object with eleven hyphenated keys. The
 * constructor fetches five adapters from Moshi, and several fields share each one: primitive
 * doubles for odds and stake, a boxed double for liability, and string and boolean adapters.
 * fromJson collects each key into a nullable local, then builds the offer and throws for any
 * required key that never appeared. toJson emits all eleven keys in a fixed order.
 */
package com.android.sdk.model.betting

import com.android.sdk.model.betting.OfferSubmissionRequest.OfferForSubmission
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class OfferSubmissionRequest_OfferForSubmissionJsonAdapter : JsonAdapter<OfferForSubmission> {
  /**
   * The when branches 0 to 10 below depend on this order; for example, "runner-id" is index 3.
   * Inserting a key shifts the index of every key after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("odds", "stake", "liability", "runner-id",
      "side", "bonus-id", "use-bonus", "keep-in-play", "temp-id", "reference-id",
      "client-offer-id")

  private val doubleAdapter: JsonAdapter<Double>

  /**
   * Uses javaObjectType, the boxed Double, so a JSON null for liability can be read as null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?>

  private val stringAdapter: JsonAdapter<String>

  private val nullableStringAdapter: JsonAdapter<String?>

  private val booleanAdapter: JsonAdapter<Boolean>

  public constructor(moshi: Moshi) {
    this.doubleAdapter = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "odds")
    this.nullableDoubleAdapter = moshi.adapter(Double::class.javaObjectType, emptySet(), "liability")
    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "runnerId")
    // Built for the same String type as stringAdapter. The difference is at the call sites, which
    // store a null result here instead of throwing.
    this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "bonusId")
    this.booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "useBonus")
  }

  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("OfferSubmissionRequest.OfferForSubmission").append(')')
  }

  public override fun fromJson(reader: JsonReader): OfferForSubmission {
    // Every local starts as null. After the loop, null means the key never appeared; for optional
    // keys it can also mean the key held an explicit JSON null, and the two cases are not told
    // apart.
    var odds: Double? = null
    var stake: Double? = null
    var liability: Double? = null
    var runnerId: String? = null
    var side: String? = null
    var bonusId: String? = null
    var useBonus: Boolean? = null
    var keepInPlay: Boolean? = null
    var tempId: String? = null
    var referenceId: String? = null
    var clientId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key, so the loop
          // stays in step.
          reader.skipValue()
        }
        0 -> odds = this.doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("odds", "odds", reader)
        1 -> stake = this.doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("stake", "stake", reader)
        // Optional keys take whatever the nullable adapter returns, so an explicit null and a
        // missing key both leave the field null.
        2 -> liability = this.nullableDoubleAdapter.fromJson(reader)
        3 -> runnerId = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("runnerId", "runner-id", reader)
        4 -> side = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("side", "side", reader)
        5 -> bonusId = this.nullableStringAdapter.fromJson(reader)
        6 -> useBonus = this.booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("useBonus", "use-bonus", reader)
        7 -> keepInPlay = this.booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("keepInPlay", "keep-in-play", reader)
        8 -> tempId = this.nullableStringAdapter.fromJson(reader)
        9 -> referenceId = this.nullableStringAdapter.fromJson(reader)
        10 -> clientId = this.nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Required keys are checked here, after endObject, in argument order. For example,
    // {"odds":2.5,"stake":10,"runner-id":"r1","side":"back","use-bonus":false,"keep-in-play":true}
    // builds an offer whose five optional fields are null. Dropping "stake" from that input makes
    // the stake check throw.
    return OfferForSubmission(
        odds = odds ?: throw JsonUtil.missingProperty("odds", "odds", reader),
        stake = stake ?: throw JsonUtil.missingProperty("stake", "stake", reader),
        liability = liability,
        runnerId = runnerId ?: throw JsonUtil.missingProperty("runnerId", "runner-id", reader),
        side = side ?: throw JsonUtil.missingProperty("side", "side", reader),
        bonusId = bonusId,
        useBonus = useBonus ?: throw JsonUtil.missingProperty("useBonus", "use-bonus", reader),
        keepInPlay = keepInPlay ?: throw JsonUtil.missingProperty("keepInPlay", "keep-in-play",
            reader),
        tempId = tempId,
        referenceId = referenceId,
        clientId = clientId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OfferForSubmission?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eleven keys are written every time, the optional ones included. Whether a null optional
    // value appears in the output depends on the writer's null-serialization setting.
    writer.beginObject()
    writer.name("odds")
    this.doubleAdapter.toJson(writer, value_.odds)
    writer.name("stake")
    this.doubleAdapter.toJson(writer, value_.stake)
    writer.name("liability")
    this.nullableDoubleAdapter.toJson(writer, value_.liability)
    writer.name("runner-id")
    this.stringAdapter.toJson(writer, value_.runnerId)
    writer.name("side")
    this.stringAdapter.toJson(writer, value_.side)
    writer.name("bonus-id")
    this.nullableStringAdapter.toJson(writer, value_.bonusId)
    writer.name("use-bonus")
    this.booleanAdapter.toJson(writer, value_.useBonus)
    writer.name("keep-in-play")
    this.booleanAdapter.toJson(writer, value_.keepInPlay)
    writer.name("temp-id")
    this.nullableStringAdapter.toJson(writer, value_.tempId)
    writer.name("reference-id")
    this.nullableStringAdapter.toJson(writer, value_.referenceId)
    writer.name("client-offer-id")
    this.nullableStringAdapter.toJson(writer, value_.clientId)
    writer.endObject()
  }
}
