/*
 * Converts Scores to and from a JSON object with keys "type", "home", "away", "phase" and
 * "elapsed-time-minutes", using adapters obtained from the Moshi instance when this adapter is
 * built. fromJson reads the keys in any order and records each one it sees in a bit mask. When
 * every key was seen it calls the Scores constructor directly; otherwise it uses a cached
 * reflective constructor that fills the missing properties from their defaults. toJson goes
 * through writeValue, which writes all five keys in a fixed order.
 */
package com.android.sdk.model.liveScores

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor

class ScoresJsonAdapter(moshi: Moshi) : JsonAdapter<Scores>() {
  /**
   * The order here sets the branch numbers in fromJson and each key's mask bit: the key at index n
   * clears bit n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "home",
      "away", "phase", "elapsed-time-minutes")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Both home and away use this one adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "home")

  /**
   * This adapter reads phase, and fromJson keeps a null result from it, whereas a null from
   * typeAdapter throws.
   */
  private val phaseAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "stringPhase")

  private val elapsedTimeMinutesAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "elapsedTimeMinutes")

  /**
   * Caches the reflective constructor. It is volatile so a lookup made on one thread is seen by
   * the others; if two threads race, the lookup just runs twice and yields equivalent
   * constructors.
   */
  @Volatile
  private var constructorRef: Constructor<Scores>? = null

  override fun fromJson(reader: JsonReader): Scores {
    var type: String? = null
    // home and away start at 0 rather than null because the reflective constructor takes primitive
    // ints and cannot unbox null. When a key is missing, its set mask bit makes the constructor
    // use the default instead of this 0.
    var home: Int? = 0
    var away: Int? = 0
    var stringPhase: String? = null
    var elapsedTimeMinutes: Int? = null
    // With every bit set, each parameter still needs its default. Each key that is seen clears its
    // own bit.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          type =
              this.typeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("type", "type",
                  reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          home =
              this.intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("home", "home",
                  reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          away =
              this.intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("away", "away",
                  reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          // An explicit JSON null is accepted here and still clears bit 3, so the constructor
          // receives null rather than the default.
          stringPhase = this.phaseAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          elapsedTimeMinutes = this.elapsedTimeMinutesAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        -1 -> {
          // selectName returns -1 for any key not in options. Both calls are needed to skip the
          // unknown name and its whole value, including any nested object.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five properties present: call the primary constructor, else let defaults fill the gaps
    if (mask == -32) {
      return Scores(type as String, home!!.toInt(), away!!.toInt(), stringPhase, elapsedTimeMinutes)
    } else {
      var localConstructor: Constructor<Scores>? = this.constructorRef
      if (localConstructor == null) {
        localConstructor = Scores::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // For example, JSON with only type and home leaves mask as -1 & ~1 & ~2 = -4. The bits for
      // away, phase and elapsed-time-minutes stay set, so those three take their defaults. The
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(type, home, away, stringPhase, elapsedTimeMinutes, mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Scores?) {
    writeValue(writer, value_)
  }

  /**
   * A null value throws, so callers must wrap the adapter with nullSafe. A null phase or elapsed
   * time still goes to its adapter, and whether its key is written then depends on the writer's
   * serializeNulls setting.
   */
  fun writeValue(writer: JsonWriter, value_: Scores?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    this.typeAdapter.toJson(writer, value_.type)
    writer.name("home")
    this.intAdapter.toJson(writer, value_.home)
    writer.name("away")
    this.intAdapter.toJson(writer, value_.away)
    writer.name("phase")
    this.phaseAdapter.toJson(writer, value_.stringPhase)
    writer.name("elapsed-time-minutes")
    this.elapsedTimeMinutesAdapter.toJson(writer, value_.elapsedTimeMinutes)
    writer.endObject()
  }

  /**
   * The capacity of 28 is the exact length: 21 for the prefix, 6 for Scores and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Scores").append(')')
  }
}
