/*
 * Reads and writes a StreamInfo entry as a JSON object keyed "event-id", "start-time", "end-time"
 * and "minimum-bet-amount". One non-null string adapter serves both the event id and the start
 * time, while nullable adapters accept JSON null for the end time and the bet amount. fromJson
 * tracks the keys it sees in a bit mask and builds the entry directly when all four were present,
 * otherwise through the defaults constructor.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.android.sdk.model.StreamingInfo.StreamInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class StreamingInfo_StreamInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamingInfo.StreamInfo>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("event-id", "start-time", "end-time", "minimum-bet-amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "endTime")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "minimumBetAmount")

  @Volatile
  private var constructorCache: Constructor<StreamingInfo.StreamInfo>? = null

  public override fun fromJson(reader: JsonReader): StreamInfo {
    var eventId: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var minimumBetAmount: Double? = null
    // Bits 0 to 3 map to event-id, start-time, end-time and minimum-bet-amount; each clears when
    // its key is read.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // event-id and start-time reject an explicit null rather than taking their empty-string
          // default.
          eventId = stringAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("eventId", "event-id", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          startTime = stringAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("startTime", "start-time", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          endTime = nullableStringAdapter.fromJson(reader)
          // A JSON null here is kept and still clears bit 2; because the default is also null, the
          // result matches omitting the key.
          mask = mask and 4.inv()
        }
        3 -> {
          minimumBetAmount = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four bits are cleared. With only event-id and start-time present the
    // mask is 0xfffffffc, so bits 2 and 3 select the null defaults.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StreamingInfo.StreamInfo(
          eventId = eventId!!,
          startTime = startTime!!,
          endTime = endTime,
          minimumBetAmount = minimumBetAmount
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<StreamingInfo.StreamInfo> = this.constructorCache ?:
          StreamingInfo.StreamInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Double::class.javaObjectType,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caching avoids a reflective lookup for each entry of a stream-info list.
        this.constructorCache = it
      }
      return localConstructor.newInstance(
          eventId,
          startTime,
          endTime,
          minimumBetAmount,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: StreamInfo?) {
    @Suppress("NAME_SHADOWING") writeStreamInfo(writer, value)
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("StreamingInfo.StreamInfo").append(')') }

  public fun writeStreamInfo(writer: JsonWriter, value_: StreamInfo?) {
    if (value_ == null)
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("event-id")
    stringAdapter.toJson(writer, value_.eventId)
    writer.name("start-time")
    stringAdapter.toJson(writer, value_.startTime)
    writer.name("end-time")
    // A Moshi writer drops a name whose value is null unless null serialization is enabled, so a
    // null end time or amount is normally left out.
    nullableStringAdapter.toJson(writer, value_.endTime)
    writer.name("minimum-bet-amount")
    nullableDoubleAdapter.toJson(writer, value_.minimumBetAmount)
    writer.endObject()
  }
}
