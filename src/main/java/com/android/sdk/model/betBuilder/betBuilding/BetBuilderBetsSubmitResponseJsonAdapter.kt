/*
 * Maps BetBuilderBetsSubmitResponse to and from a JSON object whose single key, bets, holds an
 * array. Each array goes to a List<BetBuilderBetResponse> adapter that Moshi resolves once, when
 * this adapter is built. Unknown keys are skipped while reading. Writing always emits bets, and a
 * null response object is refused with an exception.
 */
package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class BetBuilderBetsSubmitResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BetBuilderBetsSubmitResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bets")

  private val betsAdapter: JsonAdapter<List<BetBuilderBetResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BetBuilderBetResponse::class.java),
      emptySet(), "bets")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("BetBuilderBetsSubmitResponse").append(')') }

  override fun fromJson(reader: JsonReader): BetBuilderBetsSubmitResponse {
    var bets: List<BetBuilderBetResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only an explicit null is rejected here; if bets appears twice, the later array replaces
        // the earlier one.
        0 -> bets = betsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bets", "bets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without bets, for example {"status":1}, gives a response with an empty list.
    return BetBuilderBetsSubmitResponse(
        bets = bets ?: emptyList()
    )
  }

  override fun toJson(writer: JsonWriter, value_: BetBuilderBetsSubmitResponse?): Unit {
    writeValue(writer, value_)
  }

  private fun writeValue(writer: JsonWriter, value_: BetBuilderBetsSubmitResponse?): Unit {
    if (value_ == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bets")
    betsAdapter.toJson(writer, value_.bets)
    writer.endObject()
  }
}
