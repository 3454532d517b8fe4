/*
 * Parses and writes ActivatePromoResponse, whose single key "opted-in-date" may be left out so
 * that the Kotlin default applies. fromJson uses a bit mask to record whether the key was seen. If
 * it was, fromJson calls the primary constructor directly. Otherwise it looks up the synthetic
 * defaults constructor by reflection and caches it in a volatile field for later calls. Writing
 * always emits the key through writeResponse.
 */
package com.android.sdk.model.promotions

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ActivatePromoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActivatePromoResponse>() {
  /**
   * The field is volatile so that a constructor cached by one thread is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ActivatePromoResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("opted-in-date")

  private val optedInDateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "optedInDate")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ActivatePromoResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): ActivatePromoResponse {
    var optedInDate: String? = null
    // Bit 0 is cleared once optedInDate has been read; otherwise the default value is used.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          optedInDate = optedInDateAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("optedInDate", "opted-in-date", reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // For example, when the key is present the mask becomes -1 and 0xfffffffe, which is
    // 0xfffffffe, so the direct constructor is used. When the key is absent the mask stays -1 and
    // the defaults path runs.
    return if (_mask0 == 0xfffffffe.toInt()) {
      ActivatePromoResponse(
          optedInDate = optedInDate as String
      )
    } else {
      // The synthetic constructor takes the field, the mask and a marker. Bit 0 being set tells it
      // to use the default "" in place of the null optedInDate.
      val constructorRef = this.constructorRef ?: ActivatePromoResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      constructorRef.newInstance(
          optedInDate,
          _mask0,
          null
      )
    }
  }

  public fun writeResponse(writer: JsonWriter, value: ActivatePromoResponse?) {
    // Writing never relies on the default, so a null response is an error rather than JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("opted-in-date")
    optedInDateAdapter.toJson(writer, value.optedInDate)
    writer.endObject()
  }

  override fun toJson(writer: JsonWriter, value: ActivatePromoResponse?) {
    writeResponse(writer, value)
  }
}
