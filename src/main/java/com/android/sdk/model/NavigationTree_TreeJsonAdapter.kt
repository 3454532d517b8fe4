/*
 * Converts NavigationTree.Tree to and from a JSON object with a single key, meta-tags, whose list
 * goes through the Moshi adapter for a mutable list of NavigationMetaTag. Reading tracks with a
 * one-bit mask whether meta-tags appeared, then picks the primary constructor or the
 * defaults-filling one. Writing always emits meta-tags, so an empty list comes out as [].
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

@Suppress("ImplicitUnitReturnType", "UNUSED_ANONYMOUS_PARAMETER", "SpreadOperator", "ClassName")
@OptIn(ExperimentalStdlibApi::class)
internal class NavigationTree_TreeJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationTree.Tree>() {
    /**
     * Index 0 is meta-tags; unknown keys yield -1 and are skipped along with their values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("meta-tags")

    /**
     * Each tag in the list is read by the NavigationMetaTag adapter, so a root tag's parent stays
     * null unless its JSON has a parent key.
     */
    private val metaTagsAdapter: JsonAdapter<MutableList<NavigationMetaTag>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            NavigationMetaTag::class.java), emptySet(), "metaTags")

    /**
     * Cached after the first reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NavigationTree.Tree>? = null

    override fun toJson(writer: JsonWriter, value: NavigationTree.Tree?) {
        writeTree(writer, value)
    }

    override fun fromJson(reader: JsonReader): NavigationTree.Tree {
        var metaTags: List<NavigationMetaTag>? = null
        // -1 means meta-tags has not been read; reading it clears only bit 0.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    metaTags = metaTagsAdapter.fromJson(reader)
                    if (metaTags == null) {
                        // An explicit null list throws instead of using the empty default.
                        throw JsonUtil.unexpectedNull("metaTags", "meta-tags", reader)
                    }
                    // metaTags was read, so its default is not needed
                    mask = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (mask == 0xfffffffe.toInt()) {
            // every constructor argument was read, so the primary constructor is used
            @Suppress("UNCHECKED_CAST")
            return NavigationTree.Tree(
                metaTags as MutableList<NavigationMetaTag>
            )
        } else {
            // metaTags is missing: the synthetic constructor fills in its default
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?:
            NavigationTree.Tree::class.java.getDeclaredConstructor(MutableList::class.java,
                    Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it
            }
            // For {"other":1}, the unknown key is skipped and the mask stays at -1, so the
            // constructor fills metaTags with a new empty list.
            return constructor.newInstance(
                metaTags,
                mask,
                null
            )
        }
    }

    fun writeTree(writer: JsonWriter, value: NavigationTree.Tree?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta-tags")
        metaTagsAdapter.toJson(writer, value.metaTags)

        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NavigationTree.Tree").append(')')
    }
}
