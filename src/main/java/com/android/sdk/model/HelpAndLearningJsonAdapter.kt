/*
 * Converts HelpAndLearning objects to and from a JSON object with a single key, contentlets, which
 * holds a list that a delegate Moshi list adapter reads and writes. While reading, a bitmask
 * records which constructor parameters were found. The object is then built through the plain
 * constructor, or, when the key is missing, through a defaults constructor that is found by
 * reflection and cached across calls.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class HelpAndLearningJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HelpAndLearning>() {
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("HelpAndLearning").append(')')
        }

    /**
     * selectName returns 0 for contentlets and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentlets")

    /**
     * Delegate for List<Contentlet>, resolved once per adapter from the Moshi instance passed in.
     */
    private val contentletsAdapter: JsonAdapter<List<Contentlet>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        Contentlet::class.java), emptySet(), "contentlets")

    @Volatile
    private var constructorRef: Constructor<HelpAndLearning>? = null

    public override fun fromJson(reader: JsonReader): HelpAndLearning {
        var contentlets: List<Contentlet>? = null
        // All bits start set, and bit 0 is cleared when contentlets is read, so a bit that is
        // still set means the default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
          0 -> {
            // A JSON null throws instead of falling back to the default, and a repeated key
            // overwrites the earlier list.
            contentlets = this.contentletsAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("contentlets", "contentlets", reader)
            mask0 = mask0 and 1.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
          }
        }
        reader.endObject()
        if (mask0 == 0xFFFFFFFE.toInt()) {
          // Every defaulted parameter was present, call the primary constructor directly.
          return HelpAndLearning(
              contentlets = contentlets!!)
        }

        val localConstructor = this.constructorRef ?: HelpAndLearning::class.java.getDeclaredConstructor(
            
            List::class.java, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also{
              this.constructorRef = it }
        return localConstructor.newInstance(
            contentlets,
            mask0,

            null)
    }

    public override fun toJson(writer: JsonWriter, value_: HelpAndLearning?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentlets")
        this.contentletsAdapter.toJson(writer, value_.contentlets)
        writer.endObject()
    }
}
