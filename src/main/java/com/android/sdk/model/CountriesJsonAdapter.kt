/*
 * Converts a Countries object to and from a JSON object whose single key "countries" holds a list.
 * Each list is handed to an adapter that Moshi supplies for List<Countries.Country>. While
 * reading, a bitmask records whether the key appeared. If it did, the primary constructor is
 * called directly. If it did not, Kotlin's default-argument constructor is found by reflection,
 * cached, and called so the property's default applies.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class CountriesJsonAdapter(moshi: Moshi) : JsonAdapter<Countries>() {
    @Volatile
    private var constructorRef: Constructor<Countries>? = null

    /**
     * selectName returns 0 for "countries" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countries")

    private val countriesAdapter: JsonAdapter<List<Countries.Country>> = moshi.adapter<List<Countries.Country>>(
        Types.newParameterizedType(List::class.java, Countries.Country::class.java),
        emptySet(), "countries"
    )

    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("Countries").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Countries {
        var countries: List<Countries.Country>? = null
        // Each cleared bit marks a property that was read; set bits fall back to the default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for the list throws instead of leaving countries null.
                    countries = countriesAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty(
                        "countries", "countries", reader
                    )
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared, meaning "countries" was read.
        if (mask0 == -2) {
            return Countries(countries as MutableList<Countries.Country>)
        }
        // Reached when the key was absent: mask0 stays -1, and its set bit 0 tells the constructor
        // to use the countries default instead of the null passed for it. The reflective lookup
        // happens once and is reused, and @Volatile makes the stored constructor visible to other
        // threads.
        val localConstructor: Constructor<Countries> = this.constructorRef
            ?: Countries::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that only the default-argument constructor
        // declares.
        return localConstructor.newInstance(countries, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Countries?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countries")
        countriesAdapter.toJson(writer, value.countries)
        writer.endObject()
    }
}
