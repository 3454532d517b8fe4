/*
 * Converts RmgInfo to and from a JSON object with three nullable string keys, and uses one Moshi
 * String adapter for all of them. fromJson clears one mask bit for each recognised key and skips
 * any other key. It builds RmgInfo directly when all three keys appeared, or through a cached
 * reflective constructor that fills the rest with their defaults. toJson writes the three keys in
 * declaration order.
 */
package com.android.sdk.model

import com.android.sdk.model.StreamData.RmgInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class StreamData_RmgInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RmgInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fixture-uuid", "outlet-auth-key",
      "livestream-uuid")

  /**
   * Shared by fixture-uuid, outlet-auth-key and livestream-uuid, for both reading and writing.
   */
  private val fixtureUuidAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fixtureUuid")

  /**
   * Volatile so that a constructor found on one thread is seen by the others; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RmgInfo>? = null

  override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("StreamData.RmgInfo").append(')') }

  override fun fromJson(reader: JsonReader): RmgInfo {
    var fixtureUuid: String? = null
    var outletAutKey: String? = null
    var liveStreamUuid: String? = null
    // Each set bit marks a property that has not been read yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fixtureUuid = fixtureUuidAdapter.fromJson(reader)
          // A repeated key overwrites the earlier value; its bit is already clear, so the mask
          // does not change.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          outletAutKey = fixtureUuidAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          liveStreamUuid = fixtureUuidAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 has bits 0 to 2 clear. With only "fixture-uuid" present the mask is -2, so the
    // constructor gets bits 1 and 2 set and uses the defaults for outletAutKey and liveStreamUuid.
    if (mask0 == -8) {
      return RmgInfo(
          fixtureUuid = fixtureUuid,
          outletAutKey = outletAutKey,
          liveStreamUuid = liveStreamUuid
      )
    }
    // Missing properties take their defaults through the synthetic constructor.
    val localConstructor: Constructor<RmgInfo> = this.constructorRef
        ?: RmgInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(fixtureUuid, outletAutKey, liveStreamUuid, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: RmgInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fixture-uuid")
    fixtureUuidAdapter.toJson(writer, value.fixtureUuid)
    writer.name("outlet-auth-key")
    fixtureUuidAdapter.toJson(writer, value.outletAutKey)
    writer.name("livestream-uuid")
    fixtureUuidAdapter.toJson(writer, value.liveStreamUuid)
    writer.endObject()
  }
}
