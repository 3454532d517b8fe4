/*
 * Reads and writes the JSON form of ThirdPartyImagesResponse.ImageData through Moshi, mapping the
 * JSON keys "id" and "image" to the id and imageUrl properties. fromJson records in a bit mask
 * which keys it saw, then picks either the plain constructor or a reflectively looked-up defaults
 * constructor, while toJson always writes both keys.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

internal class ThirdPartyImagesResponse_ImageDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ThirdPartyImagesResponse.ImageData>() {
  /**
   * Position in this list is the index selectName returns: 0 for "id" and 1 for "image", matching
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<ThirdPartyImagesResponse.ImageData>? = null

  override fun fromJson(reader: JsonReader): ThirdPartyImagesResponse.ImageData {
    // Starts with all bits set; bit 0 is cleared when "id" is read and bit 1 when "image" is read.
    var mask0 = -1
    var id: String? = null
    var image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          image = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("imageUrl", "image",
              reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seeing both keys leaves 0xfffffffc. With only "id", mask0 is 0xfffffffe, so bit 1 stays set
    // and the defaults constructor supplies imageUrl instead of the null local.
    if (mask0 == (0xfffffffc).toInt()) {
      return ThirdPartyImagesResponse.ImageData(
        id = id!!,
        imageUrl = image!!
      )
    } else {
      val localConstructor = constructorRef ?:
          ThirdPartyImagesResponse.ImageData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      return localConstructor.newInstance(
          id,
          image,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ThirdPartyImagesResponse.ImageData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("image")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ThirdPartyImagesResponse.ImageData").append(')') }
}
