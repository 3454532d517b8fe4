/*
 * Reads and writes PrecannedBetEventData as a JSON object whose keys "id", "name" and "start-at"
 * map to id, name and startAt. fromJson reads the object in one pass, skips unknown keys and
 * records in a bit mask which fields arrived. The mask then decides between the plain constructor
 * and the Kotlin defaults constructor, which is found by reflection and cached. toJson writes all
 * three keys in that order.
 */
package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date

class PrecannedBetEventDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrecannedBetEventData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "start-at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "startAt")

  /**
   * Filled the first time a partial object is read, then reused; concurrent first calls may each
   * do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PrecannedBetEventData>? = null

  override fun fromJson(reader: JsonReader): PrecannedBetEventData {
    var id: String? = null
    var name: String? = null
    var startAt: Date? = null
    // Bits 0, 1 and 2 start set and are cleared as id, name and start-at are read; a bit left set
    // makes the defaults constructor use that parameter's default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "name", reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          startAt = dateAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("startAt", "start-at", reader)
          mask = mask and 0x4.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three bits were cleared. Example: with only id and name present the
    // mask is 0xfffffffc, so startAt takes its default on the reflective path.
    if (mask == 0xfffffff8.toInt()) {
      return PrecannedBetEventData(
          id = id as String,
          name = name as String,
          startAt = startAt as Date
      )
    } else {
      val localConstructor = constructorRef ?: PrecannedBetEventData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Date::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      return localConstructor.newInstance(id, name, startAt, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: PrecannedBetEventData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("start-at")
    dateAdapter.toJson(writer, value.startAt)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PrecannedBetEventData").append(')')
  }
}
