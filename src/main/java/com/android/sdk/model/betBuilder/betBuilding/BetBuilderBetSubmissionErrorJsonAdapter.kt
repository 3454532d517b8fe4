/*
 * Converts BetBuilderBetSubmissionError to and from a JSON object with one key, messages, and
 * hands the list itself to a List<String> adapter obtained from Moshi. Reading tolerates unknown
 * keys and a missing messages key but rejects an explicit null. Writing always emits the key and
 * refuses a null object.
 */
package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class BetBuilderBetSubmissionErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BetBuilderBetSubmissionError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("messages")

  /**
   * Resolved once per adapter instance, so every read and write reuses the same element adapter.
   */
  private val messagesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "messages")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("BetBuilderBetSubmissionError").append(')') }

  override fun fromJson(reader: JsonReader): BetBuilderBetSubmissionError {
    var messages: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "messages": null throws here instead of falling back to the empty list; a
        // repeated key overwrites the earlier value.
        0 -> messages = messagesAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("messages", "messages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves messages null at this point, so reading {} yields an instance with an
    // empty list.
    return BetBuilderBetSubmissionError(
        messages = messages ?: emptyList()
    )
  }

  override fun toJson(writer: JsonWriter, value_: BetBuilderBetSubmissionError?): Unit {
    writeValue(writer, value_)
  }

  private fun writeValue(writer: JsonWriter, value_: BetBuilderBetSubmissionError?): Unit {
    if (value_ == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    messagesAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }
}
