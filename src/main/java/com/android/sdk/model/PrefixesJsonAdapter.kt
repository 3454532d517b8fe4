/*
 * Reads and writes Prefixes as a JSON object whose only known key is prefixes, and passes the list
 * to a List<Prefixes.Prefix> adapter. Labels, prefixValues and lowerCodes are neither read nor
 * written, because the Prefixes constructor derives them from the list. When the key is absent,
 * fromJson uses a cached reflected defaults constructor, so the list's default applies.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class PrefixesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Prefixes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("prefixes")

    private val listOfPrefixAdapter: JsonAdapter<List<Prefixes.Prefix>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Prefixes.Prefix::class.java),
        emptySet(), "prefixes"
    )

    @Volatile
    private var cachedConstructor: Constructor<Prefixes>? = null

    override fun fromJson(reader: JsonReader): Prefixes? {
        var mask0 = -1

        var prefixes: List<Prefixes.Prefix>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    prefixes = listOfPrefixAdapter.fromJson(reader)
                        ?: throw JsonUtil.missingProperty("prefixes", "prefixes", reader)
                    // A JSON null for prefixes throws the missingProperty error before this bit is
                    // cleared.
                    mask0 = mask0 and 0x1.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE is -1 with only bit 0x1 cleared, meaning prefixes was present. For {}, the
        // mask stays -1 and the else branch yields an empty list.
        return if (mask0 == 0xfffffffe.toInt()) {
            Prefixes(prefixes = prefixes!!)
        } else {
            // Looked up on the first read that lacks prefixes and reused afterwards. Its
            // parameters are the list, the int mask and the marker.
            val localConstructor: Constructor<Prefixes> =
                this.cachedConstructor ?: Prefixes::class.java.getDeclaredConstructor(
                    MutableList::class.java,
                    Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.cachedConstructor = it
                }
            // Passing a null list is accepted here because the set bit makes the constructor use
            // its default instead.
            localConstructor.newInstance(prefixes, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Prefixes?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("prefixes")
        listOfPrefixAdapter.toJson(writer, value.prefixes)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(").append("Prefixes").append(')')
        }
}
