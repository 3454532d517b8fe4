/*
 * Converts NavigationTree to and from a JSON object with a single key, tree, whose value goes
 * through the Moshi adapter for NavigationTree.Tree. Reading uses a one-bit mask to choose a
 * constructor: the primary one when tree was present, and the defaults-filling one when it was
 * not. Writing always emits tree.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@Suppress("ImplicitUnitReturnType", "UNUSED_ANONYMOUS_PARAMETER", "SpreadOperator", "ClassName")
@OptIn(ExperimentalStdlibApi::class)
internal class NavigationTreeJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationTree>() {
    /**
     * Index 0 is tree; any other key yields -1 and is skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tree")

    private val treeAdapter: JsonAdapter<NavigationTree.Tree> = moshi.adapter(NavigationTree.Tree::class.java,
            emptySet(), "tree")

    /**
     * Looked up once by reflection and cached for later reads.
     */
    @Volatile
    private var constructorRef: Constructor<NavigationTree>? = null

    override fun toJson(writer: JsonWriter, value: NavigationTree?) {
        writeNavigationTree(writer, value)
    }

    override fun fromJson(reader: JsonReader): NavigationTree {
        var tree: NavigationTree.Tree? = null
        // -1 means tree has not been read; reading it leaves only bit 0 clear.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    tree = treeAdapter.fromJson(reader)
                    if (tree == null) {
                        // An explicit null for tree throws rather than using the default.
                        throw JsonUtil.unexpectedNull("tree", "tree", reader)
                    }
                    // tree was read, so its default is not needed
                    mask = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (mask == 0xfffffffe.toInt()) {
            // every constructor argument was read, so the primary constructor is used
            @Suppress("UNCHECKED_CAST")
            return NavigationTree(
                tree as NavigationTree.Tree
            )
        } else {
            // tree is missing: the synthetic constructor fills in its default
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?:
            NavigationTree::class.java.getDeclaredConstructor(NavigationTree.Tree::class.java,
                    Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it
            }
            // For {}, the mask stays at -1 and bit 0 stays set, so the constructor uses the
            // default Tree() with an empty meta-tags list.
            return constructor.newInstance(
                tree,
                mask,
                null
            )
        }
    }

    fun writeNavigationTree(writer: JsonWriter, value: NavigationTree?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tree")
        treeAdapter.toJson(writer, value.tree)

        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("NavigationTree").append(')')
    }
}
