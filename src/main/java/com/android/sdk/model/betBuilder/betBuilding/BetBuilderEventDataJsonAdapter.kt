/*
 * Reads and writes BetBuilderEventData under hyphenated keys, requiring betbuilder-enabled and
 * precanned-betslips and treating betbuilder-id as optional. fromJson collects values into
 * nullable locals and a bit mask. It then builds the object through the primary constructor, or,
 * when the optional key was absent, through the constructor Kotlin provides for default arguments,
 * found by reflection and cached in constructorRef.
 */
package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

internal class BetBuilderEventDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BetBuilderEventData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("betbuilder-enabled",
      "betbuilder-id", "precanned-betslips")

  private val isEnabledAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isEnabled")

  private val fixtureIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fixtureId")

  private val precannedBetSlipsAdapter: JsonAdapter<List<PrecannedBetSlip>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PrecannedBetSlip::class.java),
      emptySet(), "precannedBetSlips")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BetBuilderEventData").append(')') }

  override fun fromJson(reader: JsonReader): BetBuilderEventData {
    var isEnabled: Boolean? = null
    var fixtureId: String? = null
    var precannedBetSlips: List<PrecannedBetSlip>? = null
    // Every bit starts set, meaning "use the default"; bit 1 (value 2) stands for fixtureId, the
    // second constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isEnabled = isEnabledAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("isEnabled", "betbuilder-enabled", reader)
        1 -> {
          fixtureId = fixtureIdAdapter.fromJson(reader)
          // Clearing bit 1 records that fixtureId was supplied, even when its value is null: -1
          // and 0xfffffffd gives 0xfffffffd, which is -3.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> precannedBetSlips = precannedBetSlipsAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("precannedBetSlips", "precanned-betslips", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only if betbuilder-id appeared, so no default is needed; for
    // {"betbuilder-enabled":true,"precanned-betslips":[]} mask0 stays -1 and the reflective branch
    // runs.
    if (mask0 == 0xfffffffd.toInt()) {
      // A missing required key throws here via missingProperty; an explicit null for it already
      // threw inside the loop.
      return BetBuilderEventData(
          isEnabled = isEnabled ?: throw JsonUtil.missingProperty("isEnabled", "betbuilder-enabled", reader),
          fixtureId = fixtureId,
          precannedBetSlips = precannedBetSlips ?: throw JsonUtil.missingProperty("precannedBetSlips",
              "precanned-betslips", reader)
      )
    } else {
      // This constructor takes the three fields, the mask and a marker argument; it is looked up
      // on first use and stored so that later reads skip reflection.
      val localConstructor: Constructor<BetBuilderEventData> = this.constructorRef ?:
          BetBuilderEventData::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, List::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Passing mask0 lets the constructor apply the default for every bit still set; the marker
      // slot gets null.
      return localConstructor.newInstance(
          isEnabled ?: throw JsonUtil.missingProperty("isEnabled", "betbuilder-enabled", reader),
          fixtureId,
          precannedBetSlips ?: throw JsonUtil.missingProperty("precannedBetSlips", "precanned-betslips",
              reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BetBuilderEventData?): Unit {
    writeValue(writer, value_)
  }

  private fun writeValue(writer: JsonWriter, value_: BetBuilderEventData?): Unit {
    if (value_ == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("betbuilder-enabled")
    isEnabledAdapter.toJson(writer, value_.isEnabled)
    writer.name("betbuilder-id")
    fixtureIdAdapter.toJson(writer, value_.fixtureId)
    writer.name("precanned-betslips")
    precannedBetSlipsAdapter.toJson(writer, value_.precannedBetSlips)
    writer.endObject()
  }

  /**
   * Volatile so that a constructor cached by one thread is seen by others; concurrent first reads
   * may each look it up and store an equivalent one.
   */
  @Volatile
  private var constructorRef: Constructor<BetBuilderEventData>? = null
}
