/*
 * Converts DrmInfo to and from a JSON object with the single nullable key "widevine". fromJson
 * records whether that key appeared. It builds DrmInfo directly if it did, and otherwise through a
 * cached reflective constructor that applies the property's default. toJson always writes the key.
 */
package com.android.sdk.model

import com.android.sdk.model.StreamData.DrmInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class StreamData_DrmInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrmInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("widevine")

  private val widevineUrlAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "widevineUrl")

  @Volatile
  private var constructorRef: Constructor<DrmInfo>? = null

  /**
   * Capacity 40 fits the text exactly: 21 characters for the prefix, 18 for "StreamData.DrmInfo"
   * and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("StreamData.DrmInfo").append(')') }

  override fun fromJson(reader: JsonReader): DrmInfo {
    var widevineUrl: String? = null
    // Each set bit marks a property that has not been read yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          widevineUrl = widevineUrlAdapter.fromJson(reader)
          // With one property, clearing bit 0 of -1 always gives -2, so the value is assigned
          // directly.
          mask0 = -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means "widevine" was present, even if its value was a JSON null. An empty object leaves
    // the mask at -1 and goes through the constructor, which uses the default of null.
    if (mask0 == -2) {
      return DrmInfo(
          widevineUrl = widevineUrl
      )
    }
    // Missing properties take their defaults through the synthetic constructor.
    val localConstructor: Constructor<DrmInfo> = this.constructorRef
        ?: DrmInfo::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(widevineUrl, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: DrmInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("widevine")
    widevineUrlAdapter.toJson(writer, value.widevineUrl)
    writer.endObject()
  }
}
