/*
 * Reads and writes TfaPostResponse as a JSON object whose "mfa-url" key maps to the qrCodeUrl
 * property. Both values share one string adapter. fromJson marks each key it sees in a bit mask
 * and uses the defaults constructor, so absent keys become empty strings, while an explicit null
 * throws.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class TfaPostResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TfaPostResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("secret",
      "mfa-url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "secret")

  @Volatile
  private var constructorCache: Constructor<TfaPostResponse>? = null

  public override fun fromJson(reader: JsonReader): TfaPostResponse {
    var secret: String? = null
    var qrCodeUrl: String? = null
    // Bit 0 tracks secret and bit 1 tracks mfa-url; -1 starts with both set.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          secret = stringAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("secret", "secret", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          // The error names the property as qrCodeUrl and the JSON key as mfa-url, following the
          // @Json mapping.
          qrCodeUrl = stringAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("qrCodeUrl", "mfa-url", reader)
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
    // 0xfffffffc means both keys were read. If only secret arrived, the mask is 0xfffffffd and
    // qrCodeUrl becomes an empty string.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TfaPostResponse(
          secret = secret!!,
          qrCodeUrl = qrCodeUrl!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<TfaPostResponse> = this.constructorCache ?:
          TfaPostResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stored after the first fallback, so later responses skip the reflective lookup.
        this.constructorCache = it
      }
      return localConstructor.newInstance(
          secret,
          qrCodeUrl,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: TfaPostResponse?) {
    @Suppress("NAME_SHADOWING") writeTfaPostResponse(writer, value)
  }

  /**
   * Capacity 37 is the exact length: 21 for the prefix, 15 for the name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TfaPostResponse").append(')') }

  public fun writeTfaPostResponse(writer: JsonWriter, value_: TfaPostResponse?) {
    if (value_ == null)
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("secret")
    stringAdapter.toJson(writer, value_.secret)
    writer.name("mfa-url")
    stringAdapter.toJson(writer, value_.qrCodeUrl)
    writer.endObject()
  }
}
