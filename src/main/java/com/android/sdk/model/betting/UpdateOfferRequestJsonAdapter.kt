/*
 * Reads and writes UpdateOfferRequest as a JSON object whose eight keys are all required and must
 * not be null. Two adapters cover every field, one for strings and one for primitive doubles, and
 * both are fetched once in the constructor. fromJson accepts keys in any order and stores them in
 * nullable locals. It rejects a JSON null as soon as it reads one but rejects an absent key only
 * after the object closes. toJson writes the keys in the same order as options.
 */
package com.android.sdk.model.betting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class UpdateOfferRequestJsonAdapter : JsonAdapter<UpdateOfferRequest> {
  /**
   * The indices follow this list, from "id" at 0 to "current-odds" at 7, and each when branch
   * below is tied to one index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "new-odds", "odds-type", "new-stake",
      "currency", "side", "current-stake", "current-odds")

  private val stringAdapter: JsonAdapter<String>

  private val doubleAdapter: JsonAdapter<Double>

  public constructor(moshi: Moshi) {
    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
    // This one primitive-double adapter serves newOdds, newStake, currentStake and currentOdds.
    this.doubleAdapter = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "newOdds")
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UpdateOfferRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): UpdateOfferRequest {
    // A local that is still null after the loop means its key was never seen, because a null value
    // for a present key already throws inside the loop.
    var id: String? = null
    var newOdds: Double? = null
    var oddsType: String? = null
    var newStake: Double? = null
    var currency: String? = null
    var side: String? = null
    var currentStake: Double? = null
    var currentOdds: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key replaces the earlier value, so {"side":"back","side":"lay"} leaves side set
      // to "lay".
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // An unknown key is skipped together with its value, so the next hasNext and selectName
          // calls see the following key.
          reader.skipValue()
        }
        // unexpectedNull is given both the Kotlin property name and the JSON key. For id they are
        // the same; for newOdds they differ as newOdds and new-odds.
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id",
            reader)
        1 -> newOdds = this.doubleAdapter.fromJson(reader) ?:
            throw JsonUtil.unexpectedNull("newOdds", "new-odds", reader)
        2 -> oddsType = this.stringAdapter.fromJson(reader) ?:
            throw JsonUtil.unexpectedNull("oddsType", "odds-type", reader)
        3 -> newStake = this.doubleAdapter.fromJson(reader) ?:
            throw JsonUtil.unexpectedNull("newStake", "new-stake", reader)
        4 -> currency = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("currency",
            "currency", reader)
        5 -> side = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("side", "side",
            reader)
        6 -> currentStake = this.doubleAdapter.fromJson(reader) ?:
            throw JsonUtil.unexpectedNull("currentStake", "current-stake", reader)
        7 -> currentOdds = this.doubleAdapter.fromJson(reader) ?:
            throw JsonUtil.unexpectedNull("currentOdds", "current-odds", reader)
      }
    }
    reader.endObject()
    // Absent keys are checked in argument order, so an object missing both "id" and "side" is
    // reported for "id".
    return UpdateOfferRequest(
        id = id ?: throw JsonUtil.missingProperty("id", "id", reader),
        newOdds = newOdds ?: throw JsonUtil.missingProperty("newOdds", "new-odds", reader),
        oddsType = oddsType ?: throw JsonUtil.missingProperty("oddsType", "odds-type", reader),
        newStake = newStake ?: throw JsonUtil.missingProperty("newStake", "new-stake", reader),
        currency = currency ?: throw JsonUtil.missingProperty("currency", "currency", reader),
        side = side ?: throw JsonUtil.missingProperty("side", "side", reader),
        currentStake = currentStake ?: throw JsonUtil.missingProperty("currentStake", "current-stake",
            reader),
        currentOdds = currentOdds ?: throw JsonUtil.missingProperty("currentOdds", "current-odds",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateOfferRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writing needs no presence checks, because every property is non-null; all eight keys are
    // written with values.
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("new-odds")
    this.doubleAdapter.toJson(writer, value_.newOdds)
    writer.name("odds-type")
    this.stringAdapter.toJson(writer, value_.oddsType)
    writer.name("new-stake")
    this.doubleAdapter.toJson(writer, value_.newStake)
    writer.name("currency")
    this.stringAdapter.toJson(writer, value_.currency)
    writer.name("side")
    this.stringAdapter.toJson(writer, value_.side)
    writer.name("current-stake")
    this.doubleAdapter.toJson(writer, value_.currentStake)
    writer.name("current-odds")
    this.doubleAdapter.toJson(writer, value_.currentOdds)
    writer.endObject()
  }
}
