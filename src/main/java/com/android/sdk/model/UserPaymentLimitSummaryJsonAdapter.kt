/*
 * Serializes UserPaymentLimitSummary as an object with a single "data" key and delegates the
 * nested summary figures to a Data adapter from Moshi. While reading, unknown keys are skipped and
 * bit 0 of a mask records whether "data" arrived. The result then comes from the primary
 * constructor or, when the key is missing, from the synthetic defaults constructor cached in
 * constructorRef.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class UserPaymentLimitSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPaymentLimitSummary>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val datumAdapter: JsonAdapter<UserPaymentLimitSummary.Data> =
        moshi.adapter(
            UserPaymentLimitSummary.Data::class.java,
            emptySet(),
            "datum"
        )

    /**
     * Filled lazily by the first object missing "data"; two threads racing here each look up the
     * same constructor, and whichever write lands last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<UserPaymentLimitSummary>? = null

    override fun fromJson(reader: JsonReader): UserPaymentLimitSummary {
        var datum: UserPaymentLimitSummary.Data? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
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

        // With "data" present the mask goes from -1 to -2 (0xfffffffe), so this branch needs no
        // reflection.
        return if (mask0 == 0xfffffffe.toInt()) {
            UserPaymentLimitSummary(datum = datum as UserPaymentLimitSummary.Data)
        } else {
            // Missing fields: let the synthetic defaults constructor fill them in.
            val localConstructorRef = this.constructorRef
                ?: UserPaymentLimitSummary::class.java.getDeclaredConstructor(
                    UserPaymentLimitSummary.Data::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }

            // Passing mask -1 leaves bit 0 set, so the null datum is ignored and Data() is used.
            localConstructorRef.newInstance(datum, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UserPaymentLimitSummary?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        datumAdapter.toJson(writer, value.datum)
        writer.endObject()
    }

    /**
     * Capacity 45 fits the text exactly: 21 characters of prefix, 23 of the class name and the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("UserPaymentLimitSummary").append(')')
        }
}
