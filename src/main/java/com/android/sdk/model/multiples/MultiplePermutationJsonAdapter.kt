/*
 * Converts MultiplePermutation to and from a JSON object with keys "combinations",
 * "permutation-name" and "permutation-type". fromJson reads the keys in any order and marks each
 * one it sees by clearing a mask bit. When all three were seen it calls the constructor directly;
 * otherwise it uses a cached reflective constructor that fills defaults. writeValue writes the
 * three keys in that same order.
 */
package com.android.sdk.model.multiples

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

class MultiplePermutationJsonAdapter(moshi: Moshi) : JsonAdapter<MultiplePermutation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("combinations",
      "permutation-name", "permutation-type")

  private val combinationsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "combinations")

  /**
   * One String adapter serves both permutation-name and permutation-type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "permutationName")

  @Volatile
  private var constructorRef: Constructor<MultiplePermutation>? = null

  override fun fromJson(reader: JsonReader): MultiplePermutation {
    // The 0 lets the primitive int constructor parameter be filled, since reflection cannot unbox
    // null. It is replaced by the default whenever bit 0 is still set.
    var combinations: Int? = 0
    var permutationName: String? = null
    var permutationType: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          combinations =
              this.combinationsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("combinations",
                  "combinations", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          // Every key here throws on an explicit JSON null. Only a missing key leads to a default.
          permutationName =
              this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("permutationName",
                  "permutation-name", reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          permutationType =
              this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("permutationType",
                  "permutation-type", reader)
          mask = mask and 0x4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three properties present: call the primary constructor, else let defaults fill the gaps
    if (mask == -8) {
      // -8 is -1 with bits 0 to 2 cleared, so all three reads happened and the non-null assertion
      // and casts hold.
      return MultiplePermutation(combinations!!.toInt(), permutationName as String,
          permutationType as String)
    } else {
      var localConstructor: Constructor<MultiplePermutation>? = this.constructorRef
      if (localConstructor == null) {
        localConstructor = MultiplePermutation::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // For example, {"combinations": 3} gives mask -1 & ~1 = -2. combinations becomes 3, and both
      // names take their defaults because bits 1 and 2 are still set.
      return localConstructor.newInstance(combinations, permutationName, permutationType, mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MultiplePermutation?) {
    writeValue(writer, value_)
  }

  fun writeValue(writer: JsonWriter, value_: MultiplePermutation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("combinations")
    this.combinationsAdapter.toJson(writer, value_.combinations)
    writer.name("permutation-name")
    this.stringAdapter.toJson(writer, value_.permutationName)
    writer.name("permutation-type")
    this.stringAdapter.toJson(writer, value_.permutationType)
    writer.endObject()
  }

  /**
   * 41 = 21 for the prefix + 19 for MultiplePermutation + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("MultiplePermutation").append(')')
  }
}
