/*
 * Converts Name between JSON and the Kotlin object, using one String adapter for the title id,
 * title, first and last parts. fromJson clears one mask bit for each key it finds and uses the
 * primary constructor only when all four were present. If any part is absent, it switches to a
 * cached, reflectively found constructor that fills defaults according to the mask. toJson writes
 * the four keys in a fixed order.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class UserSession_UserAccount_NameJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserSession.UserAccount.Name>() {
  /**
   * The when branches in fromJson match these keys by position, so their orders must agree.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title-id", "title", "first", "last")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "titleId")

  /**
   * Filled on first use with the defaults constructor so the reflective lookup is not repeated.
   */
  @Volatile
  private var constructorRef: Constructor<UserSession.UserAccount.Name>? = null

  public override fun fromJson(reader: JsonReader): UserSession.UserAccount.Name {
    var titleId: String? = null
    var title: String? = null
    var first: String? = null
    var last: String? = null

    reader.beginObject()
    // Each cleared bit marks a property with a default value that was present in the JSON
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for any part throws instead of taking the default.
          titleId = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("titleId",
              "title-id", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("title", "title",
              reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          first = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("first",
              "first", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          last = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("last", "last",
              reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0-3 were all cleared, so each cast below is applied to an assigned
    // non-null string.
    if (mask == 0xfffffff0.toInt()) {
      return UserSession.UserAccount.Name(
        titleId as String,
        title as String,
        first as String,
        last as String
      )
    } else {
      // Example: a body with only first and last clears bits 2 and 3, giving 0xfffffff3; bits 0
      // and 1 stay set, so titleId and title take their defaults.
      val localConstructor: Constructor<UserSession.UserAccount.Name> = this.constructorRef ?:
          UserSession.UserAccount.Name::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          titleId,
          title,
          first,
          last, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UserSession.UserAccount.Name?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title-id")
    stringAdapter.toJson(writer, value_.titleId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("first")
    stringAdapter.toJson(writer, value_.first)
    writer.name("last")
    stringAdapter.toJson(writer, value_.last)
    writer.endObject()
  }

  /**
   * The capacity of 50 matches the built string's length exactly.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UserSession.UserAccount.Name").append(')') }
}
