/*
 * Reads and writes HooyuURL as a JSON object with one string key, url, mapped to the property
 * value. Reading clears a bit in a mask when url is found. With url present the plain constructor
 * runs. Otherwise Kotlin's defaults constructor is found by reflection, cached in constructorRef
 * and called with the mask, so value gets its default.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class HooyuURLJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HooyuURL>() {
    public override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("HooyuURL").append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "value")

    @Volatile
    private var constructorRef: Constructor<HooyuURL>? = null

    public override fun fromJson(reader: JsonReader): HooyuURL {
        var value_: String? = null
        // -1 has every bit set, and only bit 0 stands for a parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
          0 -> {
            // A null url value throws a JsonDataException naming the key, and is not replaced by
            // the default.
            value_ = this.stringAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("value__", "url", reader)
            mask0 = mask0 and 1.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
          }
        }
        reader.endObject()
        if (mask0 == 0xFFFFFFFE.toInt()) {
          // Every defaulted parameter was present, call the primary constructor directly.
          return HooyuURL(
              value_!!)
        }

        val localConstructor = this.constructorRef ?: HooyuURL::class.java.getDeclaredConstructor(
            
            String::class.java, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also{
              this.constructorRef = it }
        // With url missing, value_ is null and mask0 is still -1, and the set bit 0 makes the
        // constructor ignore the null and use the default.
        return localConstructor.newInstance(
            value_,
            mask0,

            null)
    }

    public override fun toJson(writer: JsonWriter, value_: HooyuURL?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
