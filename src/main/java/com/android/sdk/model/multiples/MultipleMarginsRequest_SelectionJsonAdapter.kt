/*
 * Converts MultipleMarginsRequest.Selection to and from a JSON object with a single "runner-id"
 * key, which maps to runnerId through a Moshi String adapter. Any other keys are skipped when
 * reading.
 */
package com.android.sdk.model.multiples

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader

class MultipleMarginsRequest_SelectionJsonAdapter(moshi: Moshi) :
  JsonAdapter<MultipleMarginsRequest.Selection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("runner-id")

  private val runnerIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "runnerId")

  override fun fromJson(reader: JsonReader): MultipleMarginsRequest.Selection {
    var runnerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> runnerId =
            this.runnerIdAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("runnerId",
                "runner-id", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Selection is built with its no-argument constructor and then has runnerId set, so no mask is
    // needed. A missing key leaves the property's initial value, while an explicit JSON null has
    // already thrown above.
    return MultipleMarginsRequest.Selection().apply {
      this.runnerId = runnerId ?: this.runnerId
    }
  }

  override fun toJson(writer: JsonWriter, value_: MultipleMarginsRequest.Selection?) {
    writeValue(writer, value_)
  }

  /**
   * A null value throws, so callers must wrap the adapter with nullSafe.
   */
  fun writeValue(writer: JsonWriter, value_: MultipleMarginsRequest.Selection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("runner-id")
    this.runnerIdAdapter.toJson(writer, value_.runnerId)
    writer.endObject()
  }

  /**
   * 54 = 21 for the prefix + 32 for the nested class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(54) {
    append("GeneratedJsonAdapter(").append("MultipleMarginsRequest.Selection").append(')')
  }
}
