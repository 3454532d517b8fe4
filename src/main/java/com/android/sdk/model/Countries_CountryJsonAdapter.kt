/*
 * Converts a Countries.Country to and from a JSON object with the keys "country-id",
 * "country-code" and "name". The number goes through an Int adapter, and both strings share one
 * String adapter. fromJson clears one bit of mask0 for each key it reads. When all three keys were
 * read, it calls the constructor directly. Otherwise it passes the values and the mask to Kotlin's
 * default-argument constructor, which is looked up by reflection once and cached in
 * constructorRef. toJson writes the three keys in the same order as the options.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

internal class Countries_CountryJsonAdapter(moshi: Moshi) : JsonAdapter<Countries.Country>() {
    @Volatile
    private var constructorRef: Constructor<Countries.Country>? = null

    /**
     * Indexes 0, 1 and 2 select the matching when branch; any other name yields -1 and is skipped
     * along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country-id", "country-code", "name")

    private val countryIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "countryId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "countryCode")

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("Countries.Country").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Countries.Country {
        // When "country-id" is absent, this 0 only fills the primitive int slot of the reflective
        // call, and the constructor then applies its own default.
        var countryId: Int? = 0
        var countryCode: String? = null
        var name: String? = null
        // Each cleared bit marks a property that was read; set bits fall back to the default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the three keys throws rather than being stored.
                    countryId = countryIdAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty(
                        "countryId", "country-id", reader
                    )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    countryCode = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty(
                        "countryCode", "country-code", reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty(
                        "name", "name", reader
                    )
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three keys read, -1 & ~1 & ~2 & ~4 = -8. If only "name" appears, mask0 is -1 &
        // ~4 = -5, and its set low two bits make the constructor default countryId and
        // countryCode.
        if (mask0 == -8) {
            return Countries.Country(countryId as Int, countryCode as String, name as String)
        }
        val localConstructor: Constructor<Countries.Country> = this.constructorRef
            ?: Countries.Country::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The final null fills the marker parameter that only the default-argument constructor
        // declares.
        return localConstructor.newInstance(countryId, countryCode, name, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Countries.Country?) {
        if (value == null) {
            // Nullable values need this adapter wrapped with nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country-id")
        countryIdAdapter.toJson(writer, value.countryId)
        writer.name("country-code")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
