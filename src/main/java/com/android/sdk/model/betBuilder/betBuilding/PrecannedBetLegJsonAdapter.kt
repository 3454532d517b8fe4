/*
 * Reads and writes PrecannedBetLeg as a JSON object with the required string keys "id" and
 * "description". fromJson collects the values in one pass, skipping unknown keys, and then builds
 * the leg directly; toJson writes both keys in a fixed order.
 */
package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrecannedBetLegJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrecannedBetLeg>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): PrecannedBetLeg {
    var id: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here, and a repeated key keeps the last value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("description", "description",
            reader)
      }
    }
    reader.endObject()
    // Both keys must have appeared: neither field has a default, so a missing one throws
    // missingProperty naming the property and its JSON key.
    return PrecannedBetLeg(
        id = id ?: throw JsonUtil.missingProperty("id", "id", reader),
        description = description ?: throw JsonUtil.missingProperty("description", "description", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PrecannedBetLeg?) {
    // Null can't be written; callers wrap the adapter with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PrecannedBetLeg").append(')') }
}
