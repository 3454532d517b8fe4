/*
 * Converts one BetBuilderBetForSubmission to and from a flat JSON object with seven keys. Four
 * delegate adapters are taken from Moshi at construction: double, non-null string, nullable string
 * and boolean, with both string adapters shared across several fields. fromJson collects each
 * value into a nullable local and then builds the object after endObject. It requires stake, the
 * three identifiers and use-bonus to be present and non-null, while bonus-id and origin may be
 * absent or null.
 */
package com.android.sdk.model.betBuilder.betting

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BetBuilderBetSubmissionRequest_BetBuilderBetForSubmissionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BetBuilderBetSubmissionRequest.BetBuilderBetForSubmission>() {
  /**
   * Positions 0 to 6 here are the branch numbers in fromJson. Reordering keys without renumbering
   * the branches would assign values to the wrong fields.
   */
  private val options: Options = Options.of("stake", "betslip-id", "reference-id", "client-bet-id",
      "bonus-id", "use-bonus", "origin")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "stake")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "betslipId")

  /**
   * The fields read through this adapter have no `?: throw`, so a JSON null for bonus-id or origin
   * is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bonusId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "useBonus")

  public override fun fromJson(reader: JsonReader): BetBuilderBetSubmissionRequest.BetBuilderBetForSubmission {
    // Each local starts as null, so after the loop a null means the key never appeared. For the
    // required fields, an explicit JSON null has already thrown inside the loop.
    var stake: Double? = null
    var betslipId: String? = null
    var referenceId: String? = null
    var clientId: String? = null
    var bonusId: String? = null
    var useBonus: Boolean? = null
    var origin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: `{"stake": null}` throws unexpectedNull here at once, while `{}` reaches the
        // constructor call below and throws missingProperty.
        0 -> stake = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("stake", "stake", reader)
        1 -> betslipId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("betslipId",
            "betslip-id", reader)
        2 -> referenceId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("referenceId",
            "reference-id", reader)
        3 -> clientId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("clientId",
            "client-bet-id", reader)
        4 -> bonusId = nullableStringAdapter.fromJson(reader)
        5 -> useBonus = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("useBonus",
            "use-bonus", reader)
        6 -> origin = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run in argument order, so when several keys are missing the error names
    // stake first.
    return BetBuilderBetSubmissionRequest.BetBuilderBetForSubmission(
        stake = stake ?: throw JsonUtil.missingProperty("stake", "stake", reader),
        betslipId = betslipId ?: throw JsonUtil.missingProperty("betslipId", "betslip-id", reader),
        referenceId = referenceId ?: throw JsonUtil.missingProperty("referenceId", "reference-id", reader),
        clientId = clientId ?: throw JsonUtil.missingProperty("clientId", "client-bet-id", reader),
        bonusId = bonusId,
        useBonus = useBonus ?: throw JsonUtil.missingProperty("useBonus", "use-bonus", reader),
        origin = origin,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BetBuilderBetSubmissionRequest.BetBuilderBetForSubmission?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // bonus-id and origin are named even when their value is null. Whether the pair then appears
    // in the output depends on the writer's null handling.
    writer.beginObject()
    writer.name("stake")
    doubleAdapter.toJson(writer, value_.stake)
    writer.name("betslip-id")
    stringAdapter.toJson(writer, value_.betslipId)
    writer.name("reference-id")
    stringAdapter.toJson(writer, value_.referenceId)
    writer.name("client-bet-id")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("bonus-id")
    nullableStringAdapter.toJson(writer, value_.bonusId)
    writer.name("use-bonus")
    booleanAdapter.toJson(writer, value_.useBonus)
    writer.name("origin")
    nullableStringAdapter.toJson(writer, value_.origin)
    writer.endObject()
  }

  public override fun toString(): String = buildString(79) {
      append("GeneratedJsonAdapter(").append("BetBuilderBetSubmissionRequest.BetBuilderBetForSubmission").append(')')
  }
}
