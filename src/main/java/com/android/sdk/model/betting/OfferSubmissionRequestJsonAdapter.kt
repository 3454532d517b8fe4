/*
 * Converts OfferSubmissionRequest to and from a JSON object with the keys "offers" and
 * "odds-type". The constructor fetches both delegate adapters from Moshi once. fromJson fills
 * nullable locals while it scans the keys and checks that each one is present only after the
 * object is closed.
 */
package com.android.sdk.model.betting

import com.android.sdk.model.betting.OfferSubmissionRequest.OfferForSubmission
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil

class OfferSubmissionRequestJsonAdapter : JsonAdapter<OfferSubmissionRequest> {
  /**
   * The key order fixes the indices that selectName returns: "offers" is 0 and "odds-type" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offers", "odds-type")

  private val offersAdapter: JsonAdapter<List<OfferForSubmission>>

  private val oddsTypeAdapter: JsonAdapter<String>

  public constructor(moshi: Moshi) {
    val type = Types.newParameterizedType(List::class.java, OfferForSubmission::class.java)
    this.offersAdapter = moshi.adapter(type, emptySet(), "offers")
    this.oddsTypeAdapter = moshi.adapter(String::class.java, emptySet(), "oddsType")
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OfferSubmissionRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): OfferSubmissionRequest {
    reader.beginObject()
    var offers: List<OfferForSubmission>? = null
    var oddsType: String? = null
    while (reader.hasNext()) {
      // If a key appears twice, the later value replaces the earlier one. A key that is not in
      // options comes back as -1 and is dropped together with its value.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here throws at once. An absent key is reported only after the loop ends.
        0 -> offers = this.offersAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("offers",
              "offers", reader)
        1 -> oddsType = this.oddsTypeAdapter.fromJson(reader) ?:
            throw JsonUtil.unexpectedNull("oddsType", "odds-type", reader)
      }
    }
    reader.endObject()
    // An empty object {} arrives here with both locals null, so the check for "offers" throws
    // first.
    return OfferSubmissionRequest(
        offers = offers ?: throw JsonUtil.missingProperty("offers", "offers", reader),
        oddsType = oddsType ?: throw JsonUtil.missingProperty("oddsType", "odds-type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OfferSubmissionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, in the same order as options.
    writer.beginObject()
    writer.name("offers")
    this.offersAdapter.toJson(writer, value_.offers)
    writer.name("odds-type")
    this.oddsTypeAdapter.toJson(writer, value_.oddsType)
    writer.endObject()
  }
}
