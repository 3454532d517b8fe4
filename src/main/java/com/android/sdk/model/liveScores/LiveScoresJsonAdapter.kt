/*
 * Converts LiveScores to and from JSON, reading the "data" object as a map from string keys to
 * Scores through a parameterized map adapter. Reading uses the same mask scheme as the other
 * adapters. A present key leads to direct construction; an absent key leads to a reflective call
 * that falls back to the empty-map default. Writing always emits "data".
 */
package com.android.sdk.model.liveScores

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class LiveScoresJsonAdapter(moshi: Moshi) : JsonAdapter<LiveScores>() {

  private val options: JsonReader.Options =
    JsonReader.Options.of("data")

  /**
   * Built from Map<String, Scores> so Moshi supplies a map adapter that reads each value with the
   * Scores adapter.
   */
  private val liveScoresMapAdapter: JsonAdapter<Map<String, Scores>> =
    moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        Scores::class.java), emptySet(), "liveScoresMap")

  @Volatile
  private var constructorRef: Constructor<LiveScores>? = null

  override fun toJson(writer: JsonWriter, `value`: LiveScores?) {
    writeData(writer, value)
  }

  override fun fromJson(reader: JsonReader): LiveScores {
    var liveScoresMap: Map<String, Scores>? = null
    // Bit 0 clears when "data" is read; 0xfffffffe.toInt() equals -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // liveScoresMap was not null.
          liveScoresMap = liveScoresMapAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("liveScoresMap", "data", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"data":{}} gives mask -2 and an empty map taken from the JSON, while {} leaves
    // mask -1 and the constructor default supplies emptyMap().
    return if (mask0 == 0xfffffffe.toInt()) {
      LiveScores(
        liveScoresMap = liveScoresMap as Map<String, Scores>
      )
    } else {
      val localConstructor: Constructor<LiveScores> = this.constructorRef ?:
          LiveScores::class.java.getDeclaredConstructor(Map::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
              this.constructorRef = it
          }
      // The null fills the DefaultConstructorMarker parameter.
      localConstructor.newInstance(
          liveScoresMap,
          mask0,
          null
      )
    }
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("LiveScores").append(')')
    }
fun writeData(writer: JsonWriter, `data`: LiveScores?) {
    // Rejects null; use nullSafe() for nullable values.
    if (`data` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
      writer.beginObject()
      writer.name("data")
      liveScoresMapAdapter.toJson(writer, `data`.liveScoresMap)
      writer.endObject()
    }
}
