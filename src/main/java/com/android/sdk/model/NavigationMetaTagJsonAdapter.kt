/*
 * Converts NavigationMetaTag to and from JSON objects with the keys id, meta-tags, name, type,
 * url-name and parent. Reading records in a bitmask which of the five constructor properties
 * appeared. It builds with the primary constructor when all five did and with the defaults-filling
 * constructor otherwise, then assigns parent, which no constructor takes. Writing emits all six
 * keys, and a per-thread identity map of tags being written turns a parent already on the write
 * stack into null, stopping the loop from child back to parent.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.IdentityHashMap

@Suppress("ImplicitUnitReturnType", "UNUSED_ANONYMOUS_PARAMETER", "SpreadOperator", "ClassName")
@OptIn(ExperimentalStdlibApi::class)
internal class NavigationMetaTagJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationMetaTag>() {
    /**
     * selectName returns a key's position in this list, so this order fixes the case numbers 0 to
     * 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "meta-tags",
            "name", "type", "url-name", "parent")

    /**
     * One adapter serves all four string properties, and fromJson rejects its null results.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val metaTagsAdapter: JsonAdapter<List<NavigationMetaTag>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NavigationMetaTag::class.java), emptySet(), "metaTags")

    private val parentAdapter: JsonAdapter<NavigationMetaTag?> = moshi.adapter(NavigationMetaTag::class.java,
            emptySet(), "parent")

    /**
     * Filled on first use and reused afterwards. If two threads race, both look up the same
     * constructor, so either stored value works.
     */
    @Volatile
    private var constructorRef: Constructor<NavigationMetaTag>? = null

    override fun toJson(writer: JsonWriter, value: NavigationMetaTag?) {
        writeNavigationMetaTag(writer, value)
    }

    override fun fromJson(reader: JsonReader): NavigationMetaTag {
        var id: String? = null
        var metaTags: List<NavigationMetaTag>? = null
        var name: String? = null
        var type: String? = null
        var urlName: String? = null
        var parent: NavigationMetaTag? = null
        var parentSet = false
        // Starts with all bits set, and reading a key clears its bit: bit 0 id, 1 metaTags, 2
        // name, 3 type, 4 urlName. For example, reading only id and name gives 0xfffffffa, and the
        // bits still set tell the constructor which defaults to use.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit JSON null for a non-null property throws instead of falling
                        // back to the default.
                        throw JsonUtil.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    // This adapter does not link the child tags read here to this tag. A child's
                    // parent stays null unless its own JSON carries a parent key.
                    metaTags = metaTagsAdapter.fromJson(reader)
                    if (metaTags == null) {
                        throw JsonUtil.unexpectedNull("metaTags", "meta-tags", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonUtil.unexpectedNull("name", "name", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw JsonUtil.unexpectedNull("type", "type", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    urlName = stringAdapter.fromJson(reader)
                    if (urlName == null) {
                        throw JsonUtil.unexpectedNull("urlName", "url-name", reader)
                    }
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    // A null parent is accepted, and parentSet records that the key was present.
                    parent = parentAdapter.fromJson(reader)
                    parentSet = true
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has exactly the five low bits clear, meaning all five properties were read.
        if (mask == 0xffffffe0.toInt()) {
            // every constructor argument was read, so the primary constructor is used
            @Suppress("UNCHECKED_CAST")
            val result = NavigationMetaTag(
                id as String,
                metaTags as MutableList<NavigationMetaTag>,
                name as String,
                type as String,
                urlName as String
            )
            if (parentSet) {
                result.parent = parent
            }

            return result
        } else {
            // some arguments are missing: the synthetic constructor fills in their defaults
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?:
            NavigationMetaTag::class.java.getDeclaredConstructor(String::class.java,
                    MutableList::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it
            }
            // The trailing null fills the marker parameter.
            val result = constructor.newInstance(
                id,
                metaTags,
                name,
                type,
                urlName,
                mask,
                null
            )
            if (parentSet) {
                result.parent = parent
            }

            return result
        }
    }

    fun writeNavigationMetaTag(writer: JsonWriter, value: NavigationMetaTag?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Never null, because initialValue supplies an empty map for each thread.
        val inProgress = writing.get()!!
        // The tag is registered before its children are written, so a child whose parent is this
        // tag sees it as in progress. Writing R with child C puts R in the map, C's parent check
        // finds R and writes null, and R is not written again inside C.
        inProgress[value] = true
        try {
            writer.name("id")
            stringAdapter.toJson(writer, value.id)

            writer.name("meta-tags")
            metaTagsAdapter.toJson(writer, value.metaTags)

            writer.name("name")
            stringAdapter.toJson(writer, value.name)

            writer.name("type")
            stringAdapter.toJson(writer, value.type)

            writer.name("url-name")
            stringAdapter.toJson(writer, value.urlName)

            writer.name("parent")
            val parent = value.parent
            // The lookup is by identity, so a different but equal tag is still written in full.
            if (parent != null && inProgress.containsKey(parent)) {
                writer.nullValue()
            } else {
                parentAdapter.toJson(writer, parent)
            }
        } finally {
            // Removed in finally so that an exception does not leave the tag marked for later
            // writes on this thread.
            inProgress.remove(value)
        }

        writer.endObject()
    }

    private companion object {
        /**
         * ThreadLocal keeps concurrent writes on different threads from seeing each other's
         * entries.
         */
        private val writing = object : ThreadLocal<IdentityHashMap<NavigationMetaTag, Boolean>>() {
            override fun initialValue() = IdentityHashMap<NavigationMetaTag, Boolean>()
        }
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NavigationMetaTag").append(')')
    }
}
