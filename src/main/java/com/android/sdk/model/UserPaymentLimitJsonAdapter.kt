/*
 * Converts UserPaymentLimit to and from a JSON object whose only recognised key is "data", passing
 * the nested object to the Data adapter that Moshi supplies. fromJson clears a bit in a mask when
 * the key appears. It then picks the plain constructor if the key was present, or the reflective
 * defaults constructor if not; that constructor is looked up once and cached in constructorRef.
 * toJson writes "data" every time and refuses a null value.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class UserPaymentLimitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPaymentLimit>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Looked up from the Moshi instance given to the constructor, so any adapter registered there
     * for Data is the one used.
     */
    private val datumAdapter: JsonAdapter<UserPaymentLimit.Data> =
        moshi.adapter<UserPaymentLimit.Data>(
            UserPaymentLimit.Data::class.java,
            emptySet(),
            "datum"
        )

    @Volatile
    private var constructorRef: Constructor<UserPaymentLimit>? = null

    override fun fromJson(reader: JsonReader): UserPaymentLimit {
        var datum: UserPaymentLimit.Data? = null
        // Starts with every bit set; bit 0 is cleared once "data" is read, and a bit still set
        // later tells the defaults constructor to substitute Data().
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of falling back to the default; a repeated
                    // key overwrites the earlier value.
                    datum = datumAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("datum", "data", reader)

                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask0 == 0xfffffffe.toInt()) {
            return UserPaymentLimit(datum = datum as UserPaymentLimit.Data)
        } else {
            // Missing fields: let the synthetic defaults constructor fill them in.
            val localConstructorRef = this.constructorRef
                ?: UserPaymentLimit::class.java.getDeclaredConstructor(
                    UserPaymentLimit.Data::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }

            return localConstructorRef.newInstance(datum, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UserPaymentLimit?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        datumAdapter.toJson(writer, value.datum)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserPaymentLimit").append(')')
    }
}
