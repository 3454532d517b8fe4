/*
 * Converts Category to and from a JSON object whose keys are "id", "name", "type" and
 * "tag-url-name", the last mapped to the tagUrlName property. fromJson reads all four through one
 * String adapter, skips unknown keys and rejects JSON nulls. The id key must be present. The other
 * three are tracked in a bit mask, so absent ones fall back to Category's defaults through a
 * constructor found by reflection and cached. toJson always writes all four keys in fixed order.
 */
package com.android.sdk.model.sportEventsData

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Category>() {
    /**
     * Key order fixes the selectName indices 0 to 3 used in fromJson; the hyphenated key differs
     * from the Kotlin property name it fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "tag-url-name")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Volatile so a constructor looked up on one thread is seen by others; concurrent first calls
     * may each look it up, and either result works.
     */
    @Volatile
    private var cachedConstructor: Constructor<Category>? = null

    /**
     * Capacity 30 is the exact result length: 21 for the prefix, 8 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Category").append(')')
    }

    override fun fromJson(reader: JsonReader): Category {
        var id: String? = null
        var name: String? = null
        var type: String? = null
        var tagUrlName: String? = null
        // Bits 1, 2 and 3 stand for name, type and tagUrlName and are cleared as each key is read.
        // Bit 0 is left alone, because id is checked for null after the loop instead.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // No mask bit is cleared here; the presence of id is enforced by missingProperty
                // when the object is built, on either path.
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id", "id", reader
                    )
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "name", "name", reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "type", "type", reader
                    )
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    tagUrlName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "tagUrlName", "tag-url-name", reader
                    )
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2 and 3 cleared is -15, so this branch runs only when name, type and
        // tagUrlName all appeared. Example: a body with only "id" and "name" leaves mask0 at -3
        // and takes the reflective path.
        return if (mask0 == -15) {
            // All parameters with default values are present
            Category(
                id = id ?: throw missingProperty("id", "id", reader),
                name = name as String,
                type = type as String,
                tagUrlName = tagUrlName as String,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Category> =
                cachedConstructor ?: Category::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            // Absent fields are passed as null alongside mask0. Their still-set bits tell the
            // defaults constructor to ignore those nulls and use Category's default values.
            localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                name,
                type,
                tagUrlName,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every property, including ones filled from defaults, so a round trip emits all four
     * keys even if the input lacked some.
     */
    override fun toJson(writer: JsonWriter, value_: Category?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("tag-url-name")
        stringAdapter.toJson(writer, value_.tagUrlName)
        writer.endObject()
    }
}
