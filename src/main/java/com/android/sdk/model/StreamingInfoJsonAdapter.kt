/*
 * Reads and writes StreamingInfo as a JSON object with keys "total" and "stream-info", passing the
 * number and the entry list to adapters taken from the Moshi instance. fromJson records which keys
 * appeared in a bit mask. It then calls either the plain constructor or the defaults constructor,
 * which fills each missing property with its declared default.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.android.sdk.model.StreamingInfo.StreamInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class StreamingInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamingInfo>() {
  /**
   * Index order here matches the when branches in fromJson: 0 is total, 1 is stream-info.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total",
      "stream-info")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "total")

  private val streamInfoListAdapter: JsonAdapter<List<StreamInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StreamInfo::class.java), emptySet(),
      "streamInfo")

  @Volatile
  private var constructorCache: Constructor<StreamingInfo>? = null

  public override fun fromJson(reader: JsonReader): StreamingInfo {
    var total: Int? = 0
    var streamInfo: List<StreamInfo>? = null
    // All bits start set; bit 0 clears when total is read and bit 1 when stream-info is read.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default 0.
          total = intAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("total", "total", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          streamInfo = streamInfoListAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("streamInfo", "stream-info", reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has both low bits cleared. If only total arrived, the mask is 0xfffffffd, and bit
    // 1 still being set tells the defaults constructor to use emptyList() and ignore the null
    // passed for streamInfo.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StreamingInfo(
          total = total!!,
          streamInfo = streamInfo!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<StreamingInfo> = this.constructorCache ?:
          StreamingInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Concurrent first calls may each look up the constructor; whichever write lands, the
        // cached value is the same constructor.
        this.constructorCache = it
      }
      return localConstructor.newInstance(
          total,
          streamInfo,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: StreamingInfo?) {
    @Suppress("NAME_SHADOWING") writeStreamingInfo(writer, value)
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("StreamingInfo").append(')') }

  public fun writeStreamingInfo(writer: JsonWriter, value_: StreamingInfo?) {
    if (value_ == null)
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("stream-info")
    streamInfoListAdapter.toJson(writer, value_.streamInfo)
    writer.endObject()
  }
}
