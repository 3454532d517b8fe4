/*
 * Reads and writes BetBuilderBetSubmissionRequest as a JSON object with a single "bets" array. The
 * list adapter is requested from Moshi for a List of BetBuilderBetForSubmission, so each element
 * goes through whichever adapter Moshi resolves for that nested type. fromJson holds the list in a
 * nullable local and builds the request only after endObject. It turns an absent key into a
 * missing-property error, and it accepts an empty array.
 */
package com.android.sdk.model.betBuilder.betting

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class BetBuilderBetSubmissionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BetBuilderBetSubmissionRequest>() {
  private val options: Options = Options.of("bets")

  private val listOfBetForSubmissionAdapter: JsonAdapter<List<BetBuilderBetSubmissionRequest.BetBuilderBetForSubmission>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BetBuilderBetSubmissionRequest.BetBuilderBetForSubmission::class.java),
      emptySet(), "bets")

  public override fun fromJson(reader: JsonReader): BetBuilderBetSubmissionRequest {
    var bets: List<BetBuilderBetSubmissionRequest.BetBuilderBetForSubmission>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "bets" fails here with unexpectedNull, so it is reported
        // separately from an absent key. If "bets" appears twice, the last value wins.
        0 -> bets = listOfBetForSubmissionAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bets",
            "bets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BetBuilderBetSubmissionRequest(
        bets = bets ?: throw JsonUtil.missingProperty("bets", "bets", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BetBuilderBetSubmissionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bets")
    listOfBetForSubmissionAdapter.toJson(writer, value_.bets)
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BetBuilderBetSubmissionRequest").append(')')
  }
}
