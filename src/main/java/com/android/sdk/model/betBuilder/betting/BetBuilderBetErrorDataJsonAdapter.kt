/*
 * Converts BetBuilderBetErrorData to and from JSON using Moshi's streaming reader and writer. The
 * options table fixes the index for each key, and fromJson routes on that index to one of two
 * delegate adapters taken from the Moshi instance at construction. Both locals start as null and
 * nothing checks for them, so an empty object `{}` yields an instance with both fields null.
 */
package com.android.sdk.model.betBuilder.betting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class BetBuilderBetErrorDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BetBuilderBetErrorData>() {
  /**
   * Index 0 is "new-odds" and index 1 is "invalid-legs"; these positions must stay in step with
   * the when branches in fromJson.
   */
  private val options: Options = Options.of("new-odds", "invalid-legs")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "newOdds")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "invalidLegs")

  public override fun fromJson(reader: JsonReader): BetBuilderBetErrorData {
    var newOdds: Double? = null
    var invalidLegs: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> newOdds = nullableDoubleAdapter.fromJson(reader)
        1 -> invalidLegs = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed. skipName consumes the unmatched key and skipValue its whole
          // value, nested arrays and objects included, so the loop resumes at the next key and
          // unknown keys are ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value overwrites the earlier one before construction.
    return BetBuilderBetErrorData(
        newOdds = newOdds,
        invalidLegs = invalidLegs,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BetBuilderBetErrorData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the fixed order new-odds then invalid-legs, whatever order they
    // were read in.
    writer.beginObject()
    writer.name("new-odds")
    nullableDoubleAdapter.toJson(writer, value_.newOdds)
    writer.name("invalid-legs")
    nullableListOfStringAdapter.toJson(writer, value_.invalidLegs)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BetBuilderBetErrorData").append(')')
  }
}
