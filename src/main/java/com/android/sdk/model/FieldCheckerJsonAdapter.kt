/*
 * Converts FieldChecker to and from JSON with Moshi, reading and writing the mail property under
 * the JSON key email. fromJson records each recognised key in a bit mask. It uses the primary
 * constructor when all three keys were present, and otherwise a cached reflective constructor that
 * applies the data class defaults. toJson always writes all three keys.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

public class FieldCheckerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FieldChecker>() {
  private val options: JsonReader.Options = JsonReader.Options.of("username", "email", "available")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "available")

  @Volatile
  private var constructorRef: Constructor<FieldChecker>? = null

  public override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(")
      .append("FieldChecker").append(')') }

  public override fun fromJson(reader: JsonReader): FieldChecker {
    var username: String? = null
    var mail: String? = null
    // available starts as false rather than null because its constructor slot is a primitive
    // boolean, which reflection cannot fill with null.
    var available: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          username = stringAdapter.fromJson(reader)
          if (username == null) {
            throw JsonUtil.unexpectedNull("username", "username", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          mail = stringAdapter.fromJson(reader)
          if (mail == null) {
            throw JsonUtil.unexpectedNull("mail", "email", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          available = booleanAdapter.fromJson(reader)
          if (available == null) {
            throw JsonUtil.unexpectedNull("available", "available", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 were all cleared. For {"username":"a"} only bit 0 is cleared,
    // giving mask0 = 0xfffffffe, so the reflective constructor gives mail its default empty string
    // and available its default false.
    if (mask0 == 0xfffffff8.toInt()) {
      return FieldChecker(
        username = username!!,
        mail = mail!!,
        available = available!!,
      )
    } else {
      @Suppress("UNCHECKED_CAST") var constructor = this.constructorRef
      if (constructor == null) {
        // The parameters are the three properties in declaration order, then the int mask, then
        // the marker type. The lookup happens once, and the result is kept in constructorRef.
        constructor = FieldChecker::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
      }
      return constructor.newInstance(
        username,
        mail,
        available,
        mask0,
        null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FieldChecker?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("email")
    stringAdapter.toJson(writer, value_.mail)
    writer.name("available")
    booleanAdapter.toJson(writer, value_.available)
    writer.endObject()
  }
}
