/*
 * Converts Prefixes.Prefix to and from a JSON object with the keys code, country, prefix and
 * numberLengths. A single String adapter serves the three text keys, and a List<Int> adapter
 * serves numberLengths. fromJson clears a mask bit for each key it reads. It builds the object
 * directly when all four keys are present, and otherwise through a reflected defaults constructor
 * that is looked up once and cached. toJson writes all four keys in a fixed order.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class Prefixes_PrefixJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Prefixes.Prefix>() {

    /**
     * The index of each name is the value selectName returns, and the when branches below depend
     * on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "country", "prefix", "numberLengths")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "code"
    )

    /**
     * The boxed Integer type is used because list elements are objects.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "numberLengths"
    )

    /**
     * Volatile so that a constructor cached by one thread is visible to the others, and a repeated
     * lookup during a race does no harm.
     */
    @Volatile
    private var cachedConstructor: Constructor<Prefixes.Prefix>? = null

    override fun fromJson(reader: JsonReader): Prefixes.Prefix? {
        // The bits are code 0x1, country 0x2, prefix 0x4 and numberLengths 0x8, and each read
        // clears its bit. A key repeated in the JSON keeps its last value.
        var mask0 = -1

        var code: String? = null
        var country: String? = null
        var prefix: String? = null
        var numberLengths: List<Int>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for code, or for any other key, throws the missingProperty error
                    // instead of storing null.
                    code = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.missingProperty("code", "code", reader)

                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    country = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.missingProperty("country", "country", reader)

                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    prefix = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.missingProperty("prefix", "prefix", reader)

                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    numberLengths = listOfIntAdapter.fromJson(reader)
                        ?: throw JsonUtil.missingProperty(
                            "numberLengths", "numberLengths",
                            reader
                        )

                    mask0 = mask0 and 0x8.inv()
                }

                -1 -> {
                    // Names not in options are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // {"code":"FR","prefix":"+33"} leaves 0xFFFFFFFA, so the else branch fills country with ""
        // and numberLengths with an empty list. With that empty list, minLength would throw.
        return if (mask0 == 0xfffffff0.toInt()) {
            Prefixes.Prefix(
                code = code!!,
                country = country!!, prefix = prefix!!,
                numberLengths = numberLengths!!
            )
        } else {
            // The parameter list must match the defaults constructor exactly: three Strings, a
            // List, the int mask and the marker.
            val localConstructor: Constructor<Prefixes.Prefix> =
                this.cachedConstructor ?: Prefixes.Prefix::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java, String::class.java, MutableList::class.java,
                    Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.cachedConstructor = it
                }
            localConstructor.newInstance(
                code, country, prefix, numberLengths, mask0, null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Prefixes.Prefix?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.name("country")
        stringAdapter.toJson(writer, value.country)

        writer.name("prefix")
        stringAdapter.toJson(writer, value.prefix)

        writer.name("numberLengths")
        // numberLengths is written even when the list is empty, as [].
        listOfIntAdapter.toJson(writer, value.numberLengths)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("Prefixes.Prefix")
            append(')')
        }
}
