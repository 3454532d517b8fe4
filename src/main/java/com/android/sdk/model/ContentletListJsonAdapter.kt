/*
 * Converts a ContentletList to and from a JSON object holding a "contentlets" array, and hands the
 * elements to Moshi's List<Contentlet> adapter. fromJson skips unknown names, throws on a JSON
 * null and clears bit 0 of mask0 when the array is read. With the array present it calls the
 * constructor directly. Without it, it calls Kotlin's default-argument constructor through
 * reflection, which applies the empty-list default. toJson always writes the array, even when it
 * is empty.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class ContentletListJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentletList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contentlets")

    private val contentletsAdapter: JsonAdapter<List<Contentlet>> =
        moshi.adapter<List<Contentlet>>(
            Types.newParameterizedType(
                MutableList::class.java,
                Contentlet::class.java
            ),
            emptySet(), "contentlets"
        )

    /**
     * Found on the first read that lacks "contentlets", then reused. Concurrent first calls may
     * each store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ContentletList>? = null

    override fun fromJson(reader: JsonReader): ContentletList? {
        reader.beginObject()
        var contentlets: List<Contentlet>? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentlets = contentletsAdapter.fromJson(
                        reader
                    )
                        ?: throw JsonUtil.unexpectedNull(
                            "contentlets", "contentlets", reader
                        )
                    // -2 clears bit 0, and a repeated "contentlets" key overwrites the earlier
                    // list.
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()
        // Only reached when the array was read, so the cast operates on a non-null list.
        if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            return ContentletList(contentlets as List<Contentlet>)
        }
        // These parameter types mirror ContentletList's constructor plus the mask int and marker
        // that Kotlin adds for default arguments.
        val localConstructor: Constructor<ContentletList> = this.constructorRef
            ?: ContentletList::class.java.getDeclaredConstructor(
                MutableList::class.java,  //contentlets, List<Contentlet>
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // mask0 is -1 here, so bit 0 is set and the constructor substitutes emptyList() for the
        // null contentlets.
        return localConstructor.newInstance(
            contentlets,
            mask0,
            null
        )
    }

    /**
     * Passing null throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ContentletList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentlets")
        contentletsAdapter.toJson(writer, value_.contentlets)
        writer.endObject()
    }

    /**
     * 36 = 21 for the prefix + 14 for "ContentletList" + 1 for ")".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ContentletList").append(')')
    }
}
