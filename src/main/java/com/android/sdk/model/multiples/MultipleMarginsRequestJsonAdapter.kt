/*
 * Converts MultipleMarginsRequest to and from a JSON object with keys "selections" and
 * "permutation-type". It uses a Moshi list adapter for the selections and a String adapter for the
 * type. fromJson marks each key it sees by clearing a mask bit. It then calls the two-argument
 * constructor when both keys were seen, or else a cached reflective constructor that supplies
 * defaults. writeValue writes both keys in order.
 */
package com.android.sdk.model.multiples

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class MultipleMarginsRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<MultipleMarginsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("selections",
      "permutation-type")

  /**
   * This adapter is built from a parameterized List type, so each element is handled by whatever
   * adapter Moshi supplies for Selection.
   */
  private val selectionsAdapter: JsonAdapter<List<MultipleMarginsRequest.Selection>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          MultipleMarginsRequest.Selection::class.java), emptySet(), "selections")

  private val permutationTypeAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "permutationType")

  @Volatile
  private var constructorRef: Constructor<MultipleMarginsRequest>? = null

  override fun fromJson(reader: JsonReader): MultipleMarginsRequest {
    var selections: List<MultipleMarginsRequest.Selection>? = null
    var permutationType: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null for either key throws here instead of falling back to the default. Only a
          // missing key gets the default.
          selections =
              this.selectionsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("selections",
                  "selections", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          permutationType =
              this.permutationTypeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("permutationType",
                  "permutation-type", reader)
          mask = mask and 0x2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both properties present: call the primary constructor, else let defaults fill the gaps
    if (mask == -4) {
      // -4 is -1 with bits 0 and 1 cleared, so both variables were assigned non-null values and
      // the casts cannot fail.
      return MultipleMarginsRequest(selections as List<MultipleMarginsRequest.Selection>,
          permutationType as String)
    } else {
      var localConstructor: Constructor<MultipleMarginsRequest>? = this.constructorRef
      if (localConstructor == null) {
        localConstructor = MultipleMarginsRequest::class.java.getDeclaredConstructor(List::class.java,
            String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // For example, if only permutation-type is present, mask is -1 & ~2 = -3. Bit 0 stays set,
      // so selections comes from its default while permutationType keeps the value that was read.
      return localConstructor.newInstance(selections, permutationType, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MultipleMarginsRequest?) {
    writeValue(writer, value_)
  }

  /**
   * A null value throws, so callers must wrap the adapter with nullSafe to write a nullable
   * request.
   */
  fun writeValue(writer: JsonWriter, value_: MultipleMarginsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selections")
    this.selectionsAdapter.toJson(writer, value_.selections)
    writer.name("permutation-type")
    this.permutationTypeAdapter.toJson(writer, value_.permutationType)
    writer.endObject()
  }

  /**
   * 44 = 21 for the prefix + 22 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("MultipleMarginsRequest").append(')')
  }
}
