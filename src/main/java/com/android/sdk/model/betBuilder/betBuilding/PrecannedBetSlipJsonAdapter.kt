/*
 * Reads and writes PrecannedBetSlip as a JSON object, mapping "decimal-odds" to decimalOdds and
 * "event" to eventData. Scalars go through the string and double adapters, legs go through a list
 * adapter parameterised with PrecannedBetLeg, and the event object goes to Moshi's
 * PrecannedBetEventData adapter. fromJson tracks only whether "event" was seen, because eventData
 * is the sole property with a default. The other four properties are checked for presence before
 * construction.
 */
package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class PrecannedBetSlipJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrecannedBetSlip>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "odds", "decimal-odds",
      "legs", "event")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "odds")

  private val listAdapter: JsonAdapter<List<PrecannedBetLeg>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PrecannedBetLeg::class.java), emptySet(), "legs")

  private val eventDataAdapter: JsonAdapter<PrecannedBetEventData> = moshi.adapter(PrecannedBetEventData::class.java,
      emptySet(), "eventData")

  /**
   * Reflective handle to the defaults constructor, looked up the first time "event" is missing and
   * reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<PrecannedBetSlip>? = null

  override fun fromJson(reader: JsonReader): PrecannedBetSlip {
    var id: String? = null
    var odds: Double? = null
    var decimalOdds: Double? = null
    var legs: List<PrecannedBetLeg>? = null
    var eventData: PrecannedBetEventData? = null
    // All bits start set; only bit 4 (0x10), which belongs to the fifth constructor parameter
    // eventData, is ever cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
        1 -> {
          odds = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("odds", "odds", reader)
        }
        2 -> {
          decimalOdds = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("decimalOdds", "decimal-odds",
              reader)
        }
        3 -> legs = listAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("legs", "legs", reader)
        4 -> {
          eventData = eventDataAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventData", "event", reader)
          mask = mask and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffef means "event" was read, so every argument is known and the primary constructor is
    // used; missing required keys still throw missingProperty.
    if (mask == 0xffffffef.toInt()) {
      return PrecannedBetSlip(
          id = id ?: throw JsonUtil.missingProperty("id", "id", reader),
          odds = odds ?: throw JsonUtil.missingProperty("odds", "odds", reader),
          decimalOdds = decimalOdds ?: throw JsonUtil.missingProperty("decimalOdds", "decimal-odds", reader),
          legs = legs ?: throw JsonUtil.missingProperty("legs", "legs", reader),
          eventData = eventData as PrecannedBetEventData
      )
    } else {
      // Without "event", the mask stays -1 and eventData is passed as null with its bit set, so
      // the constructor substitutes its default PrecannedBetEventData(). The other set bits fall
      // on parameters without defaults, so the values read for them are passed through. Example: a
      // body with id, odds, decimal-odds and legs but no event takes this path.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: PrecannedBetSlip::class.java.getDeclaredConstructor(String::class.java,
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, List::class.java,
          PrecannedBetEventData::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      return localConstructor.newInstance(
          id ?: throw JsonUtil.missingProperty("id", "id", reader),
          odds ?: throw JsonUtil.missingProperty("odds", "odds", reader),
          decimalOdds ?: throw JsonUtil.missingProperty("decimalOdds", "decimal-odds", reader),
          legs ?: throw JsonUtil.missingProperty("legs", "legs", reader),
          eventData,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PrecannedBetSlip?) {
    // Writing null throws; all five keys are always written, in the same order as the options
    // list.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("odds")
    doubleAdapter.toJson(writer, value.odds)
    writer.name("decimal-odds")
    doubleAdapter.toJson(writer, value.decimalOdds)
    writer.name("legs")
    listAdapter.toJson(writer, value.legs)
    writer.name("event")
    eventDataAdapter.toJson(writer, value.eventData)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PrecannedBetSlip").append(')') }
}
