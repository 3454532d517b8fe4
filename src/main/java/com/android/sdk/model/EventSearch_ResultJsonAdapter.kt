/*
 * Converts EventSearch.Result objects to and from JSON objects with Moshi, handing each property
 * to a child adapter built once in the constructor. Reading matches keys against a fixed option
 * list and records each property found by clearing one bit of an int mask. When every property was
 * present it calls the primary constructor; otherwise it uses a cached reflective constructor that
 * lets Kotlin fill in defaults for the missing ones. Writing emits all fifteen properties in a
 * fixed order under the same JSON names.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor
import java.util.Date

public class EventSearch_ResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventSearch.Result>() {
  /**
   * Option index n here must match branch n of the when in fromJson and bit n of the mask.
   * selectName returns -1 for any name not listed, and the JSON key start-time maps to the
   * startTime property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categories", "deviceplatform",
      "gameicon", "gameid", "gamename", "gametype", "id", "name", "participants", "platformcode",
      "provider", "score", "start-time", "type", "hasHeader")

  private val categoriesAdapter: JsonAdapter<List<EventSearch.Result.Category>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EventSearch.Result.Category::class.java), emptySet(), "categories")

  /**
   * One adapter serves every String property, even though it is requested under the deviceplatform
   * name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceplatform")

  private val participantsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "participants")

  private val scoreAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "score")

  /**
   * The Date format comes from whichever adapter the Moshi instance returns for java.util.Date.
   */
  private val startTimeAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "startTime")

  private val hasHeaderAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasHeader")

  @Volatile
  private var constructorRef: Constructor<EventSearch.Result>? = null

  /**
   * Capacity 40 is the exact length of GeneratedJsonAdapter(EventSearch.Result), which is 21 + 18
   * + 1 characters.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EventSearch.Result").append(')') }

  public override fun fromJson(reader: JsonReader): EventSearch.Result {
    var categories: List<EventSearch.Result.Category>? = null
    var deviceplatform: String? = null
    var gameicon: String? = null
    var gameid: String? = null
    var gamename: String? = null
    var gametype: String? = null
    var id: String? = null
    var name: String? = null
    var participants: List<String>? = null
    var platformcode: String? = null
    var provider: String? = null
    // score and hasHeader start at 0.0 and false rather than null because their constructor slots
    // are primitive, and reflective newInstance cannot unbox a null. The placeholder is ignored
    // whenever the property's mask bit stays set.
    var score: Double? = 0.0
    var startTime: Date? = null
    var type: String? = null
    var hasHeader: Boolean? = false
    // All 32 bits start set, and reading property n clears bit n. After the loop, a set bit among
    // bits 0 to 14 marks a property absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is simply read again, so the last value wins.
      when (reader.selectName(options)) {
        0 -> {
          categories = categoriesAdapter.fromJson(reader)
          // An explicit JSON null for any known key is rejected with an error naming both the
          // property and the JSON key, rather than falling back to the default.
          if (categories == null) {
            throw JsonUtil.unexpectedNull("categories", "categories", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          deviceplatform = stringAdapter.fromJson(reader)
          if (deviceplatform == null) {
            throw JsonUtil.unexpectedNull("deviceplatform", "deviceplatform", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          gameicon = stringAdapter.fromJson(reader)
          if (gameicon == null) {
            throw JsonUtil.unexpectedNull("gameicon", "gameicon", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          gameid = stringAdapter.fromJson(reader)
          if (gameid == null) {
            throw JsonUtil.unexpectedNull("gameid", "gameid", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          gamename = stringAdapter.fromJson(reader)
          if (gamename == null) {
            throw JsonUtil.unexpectedNull("gamename", "gamename", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          gametype = stringAdapter.fromJson(reader)
          if (gametype == null) {
            throw JsonUtil.unexpectedNull("gametype", "gametype", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw JsonUtil.unexpectedNull("id", "id", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw JsonUtil.unexpectedNull("name", "name", reader)
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          participants = participantsAdapter.fromJson(reader)
          if (participants == null) {
            throw JsonUtil.unexpectedNull("participants", "participants", reader)
          }
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          platformcode = stringAdapter.fromJson(reader)
          if (platformcode == null) {
            throw JsonUtil.unexpectedNull("platformcode", "platformcode", reader)
          }
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          provider = stringAdapter.fromJson(reader)
          if (provider == null) {
            throw JsonUtil.unexpectedNull("provider", "provider", reader)
          }
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          score = scoreAdapter.fromJson(reader)
          if (score == null) {
            throw JsonUtil.unexpectedNull("score", "score", reader)
          }
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          startTime = startTimeAdapter.fromJson(reader)
          if (startTime == null) {
            throw JsonUtil.unexpectedNull("startTime", "start-time", reader)
          }
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw JsonUtil.unexpectedNull("type", "type", reader)
          }
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          hasHeader = hasHeaderAdapter.fromJson(reader)
          if (hasHeader == null) {
            throw JsonUtil.unexpectedNull("hasHeader", "hasHeader", reader)
          }
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff8000 has exactly bits 0 to 14 cleared, meaning all fifteen properties were read, so
    // the !! below cannot fail. If only score were missing, bit 11 would stay set, mask0 would be
    // 0xffff8800, and the else branch would run.
    if (mask0 == 0xffff8000.toInt()) {
      return EventSearch.Result(
        categories = categories!!,
        deviceplatform = deviceplatform!!,
        gameicon = gameicon!!,
        gameid = gameid!!,
        gamename = gamename!!,
        gametype = gametype!!,
        id = id!!,
        name = name!!,
        participants = participants!!,
        platformcode = platformcode!!,
        provider = provider!!,
        score = score!!,
        startTime = startTime!!,
        type = type!!,
        hasHeader = hasHeader!!,
      )
    } else {
      @Suppress("UNCHECKED_CAST") var constructor = this.constructorRef
      if (constructor == null) {
        // Parameter types must follow the property declaration order exactly, followed by the int
        // mask and the marker type. Double and boolean are primitive here.
        constructor = EventSearch.Result::class.java.getDeclaredConstructor(List::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, List::class.java,
            String::class.java, String::class.java, Double::class.javaPrimitiveType,
            Date::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
      }
      // Each set bit in the mask tells the constructor to replace that argument with its declared
      // default, and the trailing null fills the marker parameter.
      return constructor.newInstance(
        categories,
        deviceplatform,
        gameicon,
        gameid,
        gamename,
        gametype,
        id,
        name,
        participants,
        platformcode,
        provider,
        score,
        startTime,
        type,
        hasHeader,
        mask0,
        null,
      )
    }
  }

  /**
   * Every property is written even when it equals its default, so reading and then writing can
   * produce keys the input lacked.
   */
  public override fun toJson(writer: JsonWriter, value_: EventSearch.Result?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    categoriesAdapter.toJson(writer, value_.categories)
    writer.name("deviceplatform")
    stringAdapter.toJson(writer, value_.deviceplatform)
    writer.name("gameicon")
    stringAdapter.toJson(writer, value_.gameicon)
    writer.name("gameid")
    stringAdapter.toJson(writer, value_.gameid)
    writer.name("gamename")
    stringAdapter.toJson(writer, value_.gamename)
    writer.name("gametype")
    stringAdapter.toJson(writer, value_.gametype)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("participants")
    participantsAdapter.toJson(writer, value_.participants)
    writer.name("platformcode")
    stringAdapter.toJson(writer, value_.platformcode)
    writer.name("provider")
    stringAdapter.toJson(writer, value_.provider)
    writer.name("score")
    scoreAdapter.toJson(writer, value_.score)
    // Written under the JSON key start-time, matching option index 12 used by fromJson.
    writer.name("start-time")
    startTimeAdapter.toJson(writer, value_.startTime)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("hasHeader")
    hasHeaderAdapter.toJson(writer, value_.hasHeader)
    writer.endObject()
  }
}
