package com.android.sdk.model.sessionRelated.signUp

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * This is a class that is used in modules such as Moshi to customize the conversion of specific data types into JSON or their conversion into objects.
 */
class NameJsonAdapter (moshi: Moshi):JsonAdapter<Name>(){
    /**
     * It is responsible for specifying the names of the fields expected in the JSON, which allows Moshi to know how to read and write JsonObject containing Name objects.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first", "last", "title-id")

    /**
     * These adapters are responsible for serializing and deserializing each of these fields independently.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "first")

    /**
     * The constructor is cached after the first lookup; volatile makes it visible across threads,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<Name>? = null

    /**
     * It is responsible for using the previously defined adapters and options to read objects from a JSON reader and build them into objects.
     * @reader the JsonReader to read the JSON data from.
     * @return the decoded object.
     */
    override fun fromJson(reader: JsonReader): Name? {
        var fName : String? = null
        var lName : String? = null
        var titleId : String? = null
        // Bits 0, 1 and 2 track first, last and title-id; each stays set until its key is read.
        var mask0 = -1
        with(reader){
            beginObject()
            while (hasNext()){
                // The index follows the order of options; -1 is any other key, whose value is
                // skipped.
                when(reader.selectName(options)){
                    -1 ->{
                        reader.skipName()
                        reader.skipValue()
                    }
                    0->{
                        // JSON null for any of these fields throws rather than becoming an empty
                        // string.
                        fName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("first", "first", reader)
                        mask0 = mask0 and -2
                    }
                    1->{
                        lName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("last", "last", reader)
                        mask0 = mask0 and -3
                    }
                    2->{
                        titleId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("titleId", "title-id", reader)
                        mask0 = mask0 and -5
                    }
                }
            }
            endObject()
        }

        // -8 is ~7: all three keys were read.
        if (mask0 == -8) {
            @Suppress("UNCHECKED_CAST")
            return Name(
                fName as String,
                lName as String,
                titleId as String
            )
        } else {
            // Otherwise the defaults constructor fills every field whose bit is still set. For
            // example, if only title-id is missing the mask is -4, bit 2 is set, and titleId
            // becomes an empty string.
            val localConstructor: Constructor<Name> = this.cachedConstructor ?: let {
                val newConstructor = Name::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                cachedConstructor = newConstructor
                newConstructor
            }

            // The trailing null fills the marker parameter; nulls for absent keys are ignored
            // because their bits are set.
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(fName, lName, titleId, mask0, null)
        }
    }

    /**
     * It is responsible for writing objects in JSON format using a previously defined adapters.
     * @writer the JsonWriter to write the JSON data to.
     * @value the object to write.
     */
    override fun toJson(writer: JsonWriter, value_: Name?) {
        if (value_ == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All three keys are always written, in the same order as options.
            with(writer){
                beginObject()
                name("first")
                stringAdapter.toJson(writer, value_.first)
                name("last")
                stringAdapter.toJson(writer, value_.last)
                name("title-id")
                stringAdapter.toJson(writer, value_.titleId)
                endObject()
            }
        }
    }
    override fun toString(): String {
        return "GeneratedJsonAdapter(Name)"
    }
}
