/*
 * Converts a Bonus Criteria to and from a JSON object with string properties "type" and "value",
 * and one String adapter serves both. fromJson ignores unknown names, rejects JSON nulls and
 * clears a mask bit for each property it reads. When both are present, it builds the object
 * directly. If either is missing, it calls Kotlin's default-argument constructor through
 * reflection with the mask, so the missing one takes its declared default. toJson writes both
 * properties every time.
 */
package com.android.sdk.model

import com.android.sdk.model.Bonuses.Bonus.Criteria
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class Bonuses_Bonus_CriteriaJsonAdapter(moshi: Moshi) :
    JsonAdapter<Criteria>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "type"
    )

    /**
     * Holds the default-argument constructor after the first lookup and reuses it. Concurrent
     * first calls may each store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Criteria>? = null

    override fun fromJson(reader: JsonReader): Criteria {
        reader.beginObject()
        var type: String? = null
        var value: String? = null
        // Bit 0 tracks "type" and bit 1 tracks "value". Each stays set until its property is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "type", "type", reader
                        )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "value__", "value", reader
                        )
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both clear, so both strings were read and are non-null.
        if (mask0 == -4) {
            return Criteria(
                type!!,
                value!!
            )
        }
        // Example: JSON with only "type" leaves mask0 at -2. Bit 1 then tells this constructor to
        // use value's default, and the null passed for it is ignored.
        val localConstructor: Constructor<Criteria> = this.constructorRef
            ?: Criteria::class.java.getDeclaredConstructor(
                String::class.java,  //type, String
                String::class.java,  //value, String
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        return localConstructor.newInstance(
            type,
            value,
            mask0,
            null
        )
    }

    /**
     * A null Criteria throws, so nullable values need the nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: Criteria?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * 44 = 21 for the prefix + 22 for "Bonuses.Bonus.Criteria" + 1 for ")".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("Bonuses.Bonus.Criteria").append(')')
    }
}
