/*
 * Handles UserPaymentLimit.Data as a JSON object holding only "net-monthly-deposit", read through
 * Moshi's primitive Double adapter. fromJson marks the key's presence in bit 0 of a mask. It then
 * calls either the primary constructor or, when the key is absent, the reflective defaults
 * constructor remembered in constructorRef. toJson always writes the key back.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class UserPaymentLimit_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPaymentLimit.Data>() {

    private val options: JsonReader.Options = JsonReader.Options.of("net-monthly-deposit")

    private val netMonthlyDepositAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(
            Double::class.javaPrimitiveType,
            emptySet(),
            "netMonthlyDeposit"
        )

    @Volatile
    private var constructorRef: Constructor<UserPaymentLimit.Data>? = null

    override fun fromJson(reader: JsonReader): UserPaymentLimit.Data {
        // Starts at 0.0 so that the defaults constructor, which takes a primitive double, never
        // receives null when the key is absent; that value is then replaced by the 0.0 default.
        var netMonthlyDeposit: Double? = 0.0
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Unlike the summary's nullable net deposit, a JSON null for this key is an
                    // error.
                    netMonthlyDeposit = netMonthlyDepositAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "netMonthlyDeposit",
                            "net-monthly-deposit",
                            reader
                        )

                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A present key turns -1 into -2, so this branch runs; an empty object keeps -1 and falls
        // to the else branch.
        if (mask0 == 0xfffffffe.toInt()) {
            return UserPaymentLimit.Data(
                netMonthlyDeposit = netMonthlyDeposit!!
            )
        } else {
            // Missing fields: let the synthetic defaults constructor fill them in.
            val localConstructorRef = this.constructorRef
                ?: UserPaymentLimit.Data::class.java.getDeclaredConstructor(
                    Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }

            return localConstructorRef.newInstance(
                netMonthlyDeposit,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserPaymentLimit.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("net-monthly-deposit")
        netMonthlyDepositAdapter.toJson(writer, value.netMonthlyDeposit)
        writer.endObject()
    }

    /**
     * 43 equals 21 prefix characters, 21 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UserPaymentLimit.Data").append(')')
    }
}
