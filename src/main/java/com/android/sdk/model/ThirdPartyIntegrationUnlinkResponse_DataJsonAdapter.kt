/*
 * Converts ThirdPartyIntegrationUnlinkResponse.Data to and from JSON, mapping six keys, two of
 * them hyphenated, onto its properties. fromJson reads any subset of keys in any order and clears
 * one mask bit per key seen. It then calls the plain constructor when all six were present, or the
 * cached defaults constructor otherwise. The three string properties share one String adapter, and
 * toJson always writes every key in a fixed order.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

internal class ThirdPartyIntegrationUnlinkResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ThirdPartyIntegrationUnlinkResponse.Data>() {
  /**
   * Position in this list is the index selectName returns, so it must stay in step with the when
   * branches and mask bits 0 through 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "id", "linked", "logo-uri", "name",
      "redirect-uri")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "logoUri")

  /**
   * Cached after the first input that is missing at least one key.
   */
  @Volatile
  private var constructorRef: Constructor<ThirdPartyIntegrationUnlinkResponse.Data>? = null

  override fun fromJson(reader: JsonReader): ThirdPartyIntegrationUnlinkResponse.Data {
    var mask0 = -1
    // The boolean and long locals start as false and 0 rather than null because the reflective
    // constructor takes primitive parameters, and passing null for one of those would fail. The
    // constructor ignores these values when their bits are still set.
    var enabled: Boolean? = false
    var id: Long? = 0L
    var linked: Boolean? = false
    var logoUri: String? = null
    var name: String? = null
    var redirectUri: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          enabled = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("enabled",
              "enabled", reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          id = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          linked = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("linked", "linked",
              reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        3 -> {
          logoUri = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("logoUri",
              "logo-uri", reader)
          mask0 = mask0 and (0xfffffff7).toInt()
        }
        4 -> {
          name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "name", reader)
          mask0 = mask0 and (0xffffffef).toInt()
        }
        5 -> {
          redirectUri = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("redirectUri",
              "redirect-uri", reader)
          mask0 = mask0 and (0xffffffdf).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 means the low six bits were all cleared. For input with only "id" and "name",
    // mask0 ends as 0xffffffed, so bits 0, 2, 3 and 5 stay set and enabled, linked, logoUri and
    // redirectUri take their defaults.
    if (mask0 == (0xffffffc0).toInt()) {
      return ThirdPartyIntegrationUnlinkResponse.Data(
        enabled = enabled!!,
        id = id!!,
        linked = linked!!,
        logoUri = logoUri!!,
        name = name!!,
        redirectUri = redirectUri!!
      )
    } else {
      val localConstructor = constructorRef ?:
          ThirdPartyIntegrationUnlinkResponse.Data::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      // Arguments follow the declared parameter order, then the mask, then null for the marker
      // parameter.
      return localConstructor.newInstance(
          enabled,
          id,
          linked,
          logoUri,
          name,
          redirectUri,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ThirdPartyIntegrationUnlinkResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("linked")
    booleanAdapter.toJson(writer, value_.linked)
    writer.name("logo-uri")
    stringAdapter.toJson(writer, value_.logoUri)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("redirect-uri")
    stringAdapter.toJson(writer, value_.redirectUri)
    writer.endObject()
  }

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("ThirdPartyIntegrationUnlinkResponse.Data")
      append(')') }
}
