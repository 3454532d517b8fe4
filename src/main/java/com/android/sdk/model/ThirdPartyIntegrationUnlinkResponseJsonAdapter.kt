/*
 * Converts ThirdPartyIntegrationUnlinkResponse to and from JSON with a single "data" key, handing
 * the nested object to the Data adapter obtained from Moshi. Unknown keys are skipped, and a JSON
 * null under "data" raises an error rather than falling back to the default.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

internal class ThirdPartyIntegrationUnlinkResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ThirdPartyIntegrationUnlinkResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<ThirdPartyIntegrationUnlinkResponse.Data> =
      moshi.adapter(ThirdPartyIntegrationUnlinkResponse.Data::class.java, emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<ThirdPartyIntegrationUnlinkResponse>? = null

  override fun fromJson(reader: JsonReader): ThirdPartyIntegrationUnlinkResponse {
    // Only bit 0 is used; it is cleared once "data" has been read, and a repeated key just
    // overwrites value_.
    var mask0 = -1
    var value_: ThirdPartyIntegrationUnlinkResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value_ = dataAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("value__", "data",
              reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "data" was absent, mask0 is still -1 and value_ stays null, so bit 0 tells the defaults
    // constructor to build the all-default Data instead.
    if (mask0 == (0xfffffffe).toInt()) {
      return ThirdPartyIntegrationUnlinkResponse(
        value = value_!!
      )
    } else {
      // The signature is the property type, the int mask and the Kotlin defaults marker; it is
      // looked up once and cached in constructorRef.
      val localConstructor = constructorRef ?:
          ThirdPartyIntegrationUnlinkResponse::class.java.getDeclaredConstructor(ThirdPartyIntegrationUnlinkResponse.Data::class.java,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      return localConstructor.newInstance(
          value_,
          mask0,
          null
      )
    }
  }

  /**
   * Null input throws rather than writing JSON null, so callers needing null support wrap the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ThirdPartyIntegrationUnlinkResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ThirdPartyIntegrationUnlinkResponse").append(')') }
}
