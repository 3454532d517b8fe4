/*
 * Reads and writes EmCasinoGameDetailResp as a JSON object with one "game" key, and passes the
 * nested value to the EmCasinoGameInfo adapter taken from Moshi. fromJson records in a bit mask
 * whether "game" appeared, then picks either the plain constructor or the Kotlin defaults
 * constructor. toJson always writes the key.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [EmCasinoGameDetailResp].
 */
public class EmCasinoGameDetailRespJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmCasinoGameDetailResp>() {
  /**
   * The capacity 44 is exactly the length of the result: 21 for the prefix, 22 for the class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("EmCasinoGameDetailResp").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("game")

  private val gameAdapter: JsonAdapter<EmCasinoGameInfo> = moshi.adapter<EmCasinoGameInfo>(
      EmCasinoGameInfo::class.java, emptySet(), "game")

  /**
   * Caches the defaults constructor; it is volatile so other threads see it, and a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EmCasinoGameDetailResp>? = null

  public override fun fromJson(reader: JsonReader): EmCasinoGameDetailResp {
    var game: EmCasinoGameInfo? = null
    // Starts with every bit set; clearing bit 0 marks "game" as supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          game = gameAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("game", "game",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: the input {} leaves mask0 at -1, so the defaults constructor builds
    // EmCasinoGameInfo() with empty strings.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      EmCasinoGameDetailResp(
          game = game as EmCasinoGameInfo) 
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<EmCasinoGameDetailResp> = this.constructorRef ?:
          EmCasinoGameDetailResp::class.java.getDeclaredConstructor(EmCasinoGameInfo::class.java,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          game,
          mask0,
          null) 
    }
  }

  public override fun toJson(writer: JsonWriter, value_: EmCasinoGameDetailResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("game")
    gameAdapter.toJson(writer, value_.game)
    writer.endObject()
  }
}
