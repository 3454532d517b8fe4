/*
 * Reads and writes ThirdPartyImagesResponse as a JSON object with one "contentlets" key, handing
 * the array to a list adapter for ImageData obtained from Moshi. fromJson clears a mask bit when
 * that key is present; otherwise it builds the object through the defaults constructor, which
 * gives an empty list. Any other key is skipped.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.android.sdk.model.ThirdPartyImagesResponse.ImageData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class ThirdPartyImagesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ThirdPartyImagesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contentlets")

  /**
   * The parameterized type makes Moshi resolve an adapter for List<ImageData> rather than for a
   * raw list.
   */
  private val imageListAdapter: JsonAdapter<List<ImageData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageData::class.java), emptySet(),
      "images")

  @Volatile
  private var constructorCache: Constructor<ThirdPartyImagesResponse>? = null

  public override fun fromJson(reader: JsonReader): ThirdPartyImagesResponse {
    var images: List<ImageData>? = null
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A "contentlets": null throws instead of becoming the empty default.
          images = imageListAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("images", "contentlets", reader)
          mask = mask and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 is cleared, so contentlets was present; when it is absent the mask
    // stays -1 and the list defaults to emptyList().
    if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ThirdPartyImagesResponse(
          images = images!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ThirdPartyImagesResponse> = this.constructorCache ?:
          ThirdPartyImagesResponse::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
      return localConstructor.newInstance(
          images,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: ThirdPartyImagesResponse?) {
    @Suppress("NAME_SHADOWING") writeThirdPartyImagesResponse(writer, value)
  }

  public override fun toString(): String = buildString(46) {
      // Capacity 46 is 21 for the prefix, 24 for the name and 1 for the closing parenthesis.
      append("GeneratedJsonAdapter(").append("ThirdPartyImagesResponse").append(')') }

  /**
   * A null value throws; callers that need null written must wrap this adapter with nullSafe().
   */
  public fun writeThirdPartyImagesResponse(writer: JsonWriter, value_: ThirdPartyImagesResponse?) {
    if (value_ == null)
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("contentlets")
    imageListAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
