/*
 * Converts EmCasinoGameInfo to and from a JSON object with the keys id, title, image-url, provider
 * and description, using one String adapter for all five. fromJson clears one bit of mask0 for
 * each key it reads. When all five keys were read it calls the constructor directly; otherwise it
 * passes the mask to the Kotlin defaults constructor, so absent fields keep their empty-string
 * defaults. toJson writes all five keys in a fixed order.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [EmCasinoGameInfo].
 */
public class EmCasinoGameInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmCasinoGameInfo>() {
  /**
   * 38 is the exact length: a 21-character prefix, a 16-character name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("EmCasinoGameInfo").append(')') }

  /**
   * The index order here sets the when branches below; the JSON key image-url maps to the imageUrl
   * property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "image-url",
      "provider", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<EmCasinoGameInfo>? = null

  public override fun fromJson(reader: JsonReader): EmCasinoGameInfo {
    var id: String? = null
    var title: String? = null
    var imageUrl: String? = null
    var provider: String? = null
    var description: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws instead of falling back to the default, because only absent keys
          // use defaults.
          id = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("id", "id", reader)
          // Duplicate keys are accepted: the last value wins and the bit stays cleared.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("title", "title",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          imageUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("imageUrl",
              "image-url", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          provider = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("provider",
              "provider", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          description = stringAdapter.fromJson(reader) ?:
              throw JsonUtil.missingProperty("description", "description", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the value whose name was just skipped, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // 0xffffffe0 means bits 0 to 4 are all cleared. Example: {"id":"7","title":"A"} gives
    // 0xfffffffc, so imageUrl, provider and description take their defaults.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      EmCasinoGameInfo(
          id = id as String,
          title = title as String,
          imageUrl = imageUrl as String,
          provider = provider as String,
          description = description as String) 
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<EmCasinoGameInfo> = this.constructorRef ?:
          EmCasinoGameInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          id,
          title,
          imageUrl,
          provider,
          description,
          mask0,
          null) 
    }
  }

  /**
   * Throws on a null value instead of writing JSON null; null values are handled by wrapping the
   * adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: EmCasinoGameInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("image-url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("provider")
    stringAdapter.toJson(writer, value_.provider)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
