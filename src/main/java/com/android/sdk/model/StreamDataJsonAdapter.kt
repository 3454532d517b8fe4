/*
 * Converts StreamData to and from a JSON object with seven hyphenated keys, and hands each value
 * to an adapter that Moshi provides for its type. fromJson reads keys in any order, skips unknown
 * ones, and clears one mask bit for each key it sees. When all seven keys were seen it calls the
 * primary constructor; otherwise it passes the mask to a cached reflective constructor, so unseen
 * properties get StreamData's declared defaults. The three non-null properties reject an explicit
 * JSON null, while the four nullable ones accept it. toJson writes all seven keys in a fixed
 * order.
 */
package com.android.sdk.model

import com.android.sdk.model.StreamData.DrmInfo
import com.android.sdk.model.StreamData.RmgInfo
import com.android.sdk.model.StreamingInfo.StreamInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class StreamDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamData>() {
  /**
   * Positions 0 to 6 here are both the branch numbers in fromJson and the bit positions in the
   * mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account-id", "url", "stream-info",
      "token", "max-player-size-percentage", "drm", "rmg")

  /**
   * Also serves "url", since both are non-null strings.
   */
  private val accountIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountId")

  private val streamInfoAdapter: JsonAdapter<StreamInfo> =
    moshi.adapter(StreamInfo::class.java, emptySet(), "streamInfo")

  private val tokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Uses the boxed Integer type so that a JSON null reads as null instead of failing.
   */
  private val maxPlayerSizePercentageAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "maxPlayerSizePercentage")

  private val drmAdapter: JsonAdapter<DrmInfo?> = moshi.adapter(DrmInfo::class.java, emptySet(),
      "drm")

  private val rmgAdapter: JsonAdapter<RmgInfo?> = moshi.adapter(RmgInfo::class.java, emptySet(),
      "rmg")

  /**
   * Volatile so that a constructor found on one thread is seen by the others; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<StreamData>? = null

  override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("StreamData").append(')') }

  override fun fromJson(reader: JsonReader): StreamData {
    var accountId: String? = null
    var url: String? = null
    var streamInfo: StreamInfo? = null
    var token: String? = null
    var maxPlayerSizePercentage: Int? = null
    var drm: DrmInfo? = null
    var rmg: RmgInfo? = null
    // Each set bit marks a property that has not been read yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accountId = accountIdAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("accountId", "account-id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          url = accountIdAdapter.fromJson(reader) ?:
                  throw JsonUtil.unexpectedNull("url", "url", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          streamInfo = streamInfoAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("streamInfo", "stream-info", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          // A JSON null is kept and still clears the bit, so the key counts as present.
          token = tokenAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          maxPlayerSizePercentage = maxPlayerSizePercentageAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          drm = drmAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          rmg = rmgAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -128 has exactly the seven low bits clear. If only "drm" is missing, the mask is -96 (bit
    // 0x20 is still set), and the constructor path below supplies drm's default of null.
    if (mask0 == -128) {
      return StreamData(
          accountId = accountId as String,
          url = url as String,
          streamInfo = streamInfo as StreamInfo,
          token = token,
          maxPlayerSizePercentage = maxPlayerSizePercentage,
          drm = drm,
          rmg = rmg
      )
    }
    // Missing properties take their defaults through the synthetic constructor.
    val localConstructor: Constructor<StreamData> = this.constructorRef
        ?: StreamData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            StreamInfo::class.java, String::class.java, Int::class.javaObjectType, DrmInfo::class.java,
            RmgInfo::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Arguments for unseen keys are null here, even for non-null properties. The set bits tell the
    // constructor to ignore them and use the defaults instead, such as a fresh StreamInfo() for
    // streamInfo.
    return localConstructor.newInstance(accountId, url, streamInfo, token, maxPlayerSizePercentage, drm, rmg,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: StreamData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account-id")
    accountIdAdapter.toJson(writer, value.accountId)
    writer.name("url")
    accountIdAdapter.toJson(writer, value.url)
    writer.name("stream-info")
    streamInfoAdapter.toJson(writer, value.streamInfo)
    // Nullable values are passed on as null; whether the key then appears in the output depends on
    // the writer's null serialization setting.
    writer.name("token")
    tokenAdapter.toJson(writer, value.token)
    writer.name("max-player-size-percentage")
    maxPlayerSizePercentageAdapter.toJson(writer, value.maxPlayerSizePercentage)
    writer.name("drm")
    drmAdapter.toJson(writer, value.drm)
    writer.name("rmg")
    rmgAdapter.toJson(writer, value.rmg)
    writer.endObject()
  }
}
