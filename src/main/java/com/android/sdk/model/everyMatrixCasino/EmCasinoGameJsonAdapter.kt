/*
 * Converts EmCasinoGame to and from JSON by mapping six keys to properties; image-url feeds
 * imageUrl, and jackpot is decoded by the EmJackpot adapter from Moshi. fromJson clears bits 0 to
 * 5 of mask0 as each key is read, in the index order of options. It calls the plain constructor
 * only when all six keys were seen; otherwise the Kotlin defaults constructor fills in the rest
 * from the mask. toJson writes every property, jackpot included.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [EmCasinoGame].
 */
public class EmCasinoGameJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmCasinoGame>() {
  /**
   * 34 matches the result length: 21 prefix characters, 12 for the name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EmCasinoGame").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "image-url", "provider", "jackpot")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Declared with a nullable type, so a JSON null jackpot is accepted, unlike the string fields.
   */
  private val jackpotAdapter: JsonAdapter<EmJackpot?> = moshi.adapter<EmJackpot?>(
      EmJackpot::class.java, emptySet(), "jackpot")

  /**
   * Holds the defaults constructor, found once and reused across calls; it is volatile so a value
   * stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<EmCasinoGame>? = null

  public override fun fromJson(reader: JsonReader): EmCasinoGame {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var provider: String? = null
    var jackpot: EmJackpot? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any string key throws a missing-property error naming both the
          // property and the JSON key.
          id = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("title", "title",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = stringAdapter.fromJson(reader) ?:
              throw JsonUtil.missingProperty("description", "description", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          imageUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("imageUrl",
              "image-url", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          provider = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("provider",
              "provider", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // There is no null check here: a null value is stored and still clears bit 5, which
          // gives the same result as the default.
          jackpot = jackpotAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // 0xffffffc0 has bits 0 to 5 cleared. Example: reading only id and jackpot gives 0xffffffde,
    // so bits 1 to 4 tell the defaults constructor to give title, description, imageUrl and
    // provider their empty defaults.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      EmCasinoGame(
          id = id as String,
          title = title as String,
          description = description as String,
          imageUrl = imageUrl as String,
          provider = provider as String,
          jackpot = jackpot) 
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<EmCasinoGame> = this.constructorRef ?:
          EmCasinoGame::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, EmJackpot::class.java,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter that distinguishes the defaults constructor.
      localConstructor.newInstance(
          id,
          title,
          description,
          imageUrl,
          provider,
          jackpot,
          mask0,
          null) 
    }
  }

  public override fun toJson(writer: JsonWriter, value_: EmCasinoGame?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("image-url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("provider")
    stringAdapter.toJson(writer, value_.provider)
    writer.name("jackpot")
    jackpotAdapter.toJson(writer, value_.jackpot)
    writer.endObject()
  }
}
