/*
 * Converts Country to and from a JSON object with one "country-id" number. fromJson walks the
 * object's keys, keeps the id when it finds it, and records in a bit mask whether it was supplied.
 * When the id is missing, it calls Kotlin's default-argument constructor, so Country's own default
 * applies. That constructor is found by reflection once and then cached. toJson always writes the
 * single key.
 */
package com.android.sdk.model.sessionRelated.signUp

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CountryJsonAdapter(moshi: Moshi):JsonAdapter<Country>() {
    private val options: JsonReader.Options = JsonReader.Options.of("country-id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "countryId")

    @Volatile
    private var cachedConstructor: Constructor<Country>? = null

    override fun fromJson(reader: JsonReader): Country? {
        var countryId: Long? = 0L
        // All bits start set; clearing bit 0 marks countryId as read, so -1 after the loop means
        // absent and -2 means present.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values; a repeated "country-id"
            // overwrites the earlier id.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null throws the exception built by unexpectedNull instead of storing
                    // null.
                    countryId = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "countryId",
                        "country-id",
                        reader
                    )
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return Country(
                countryId as Long
            )
        } else {
            val localConstructor: Constructor<Country> = this.cachedConstructor ?: let {
                val newConstructor = Country::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )

                cachedConstructor = newConstructor
                newConstructor
            }
            // Bit 0 is still set here, so the default constructor ignores the passed 0L and uses
            // Country's declared default.
            return localConstructor.newInstance(countryId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Country?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("country-id")
            longAdapter.toJson(writer, value_.countryId)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Country)"
    }
}
