/*
 * Converts AccountBalance to and from JSON by hand with Moshi's streaming reader and writer.
 * fromJson matches each key against the options table, reads its value through one shared Double
 * adapter and clears one bit of a mask for each property seen. The final mask decides between the
 * plain constructor and a default-argument constructor found by reflection and cached in
 * constructorRef. toJson writes all five properties back under the same wire names. Both
 * directions depend on the options order lining up with the when branches and the bit positions.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AccountBalanceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountBalance>() {
    /**
     * selectName returns the index in this list, so the order must match the when branches and
     * bits 0 to 4; the hyphenated entries are the JSON keys for freeFunds and bonusFreeFunds.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "balance",
            "exposure",
            "commissionReserve",
            "free-funds",
            "bonus-free-funds",
        )

    /**
     * Nullable so that a JSON null comes back as null and each branch can throw unexpectedNull
     * instead of storing a value.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(
            Double::class.java,
            emptySet(),
            "balance",
        )

    /**
     * Looked up on the first object that has a missing key and reused afterwards; volatile so
     * other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<AccountBalance>? = null

    override fun fromJson(reader: JsonReader): AccountBalance {
        // Placeholders only: for any absent key, the default-argument constructor swaps these for
        // the declared defaults.
        var balance = 0.0
        var exposure = 0.0
        var commissionReserve = 0.0
        var freeFunds = 0.0
        var bonusFreeFunds = 0.0
        reader.beginObject()
        // All 32 bits start set and each property read clears its own bit, so any of the low five
        // bits still set marks a missing key.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their value, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    balance =
                        nullableDoubleAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "balance",
                                "balance",
                                reader,
                            )
                    // Clears bit 0; a repeated key overwrites balance and clears the same bit
                    // again.
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    exposure =
                        nullableDoubleAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "exposure",
                                "exposure",
                                reader,
                            )
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    commissionReserve =
                        nullableDoubleAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "commissionReserve",
                                "commissionReserve",
                                reader,
                            )
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    freeFunds =
                        nullableDoubleAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "freeFunds",
                                "free-funds",
                                reader,
                            )
                    // A payload without free-funds leaves bit 3 set, so mask ends as 0xffffffe8
                    // rather than 0xffffffe0 and the constructor path below is taken.
                    mask = mask and (1 shl 3).inv()
                }

                4 -> {
                    bonusFreeFunds =
                        nullableDoubleAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "bonusFreeFunds",
                                "bonus-free-funds",
                                reader,
                            )
                    mask = mask and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // Every property was present, so the primary constructor can be used directly.
        if (mask == (0xffffffe0.toInt())) {
            return AccountBalance(
                balance = balance,
                exposure = exposure,
                commissionReserve = commissionReserve,
                freeFunds = freeFunds,
                bonusFreeFunds = bonusFreeFunds,
            )
        }

        // Some properties were missing: use the synthetic constructor that applies the defaults.
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            val localClass = AccountBalance::class.java
            // Must match the default-argument constructor exactly: five primitive doubles, the int
            // mask and the marker type; otherwise getDeclaredConstructor throws
            // NoSuchMethodException.
            val paramTypes =
                arrayOf(
                    Double::class.javaPrimitiveType!!,
                    Double::class.javaPrimitiveType!!,
                    Double::class.javaPrimitiveType!!,
                    Double::class.javaPrimitiveType!!,
                    Double::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                )
            val newConstructor = localClass.getDeclaredConstructor(*paramTypes)
            this.constructorRef = newConstructor
            localConstructor = newConstructor
        }

        // The mask tells that constructor which parameters to replace with their defaults; the
        // trailing marker argument is passed as null.
        val params =
            arrayOf<Any?>(
                balance,
                exposure,
                commissionReserve,
                freeFunds,
                bonusFreeFunds,
                mask,
                null,
            )

        return localConstructor.newInstance(*params)
    }

    override fun toJson(
        writer: JsonWriter,
        value: AccountBalance?,
    ) {
        // Null is rejected here; callers that need null output wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Every property is written, so reading this output back with fromJson takes the
        // direct-constructor path.
        writer.beginObject()
        writer.name("balance")
        nullableDoubleAdapter.toJson(writer, value.balance)
        writer.name("exposure")
        nullableDoubleAdapter.toJson(writer, value.exposure)
        writer.name("commissionReserve")
        nullableDoubleAdapter.toJson(writer, value.commissionReserve)
        writer.name("free-funds")
        nullableDoubleAdapter.toJson(writer, value.freeFunds)
        writer.name("bonus-free-funds")
        nullableDoubleAdapter.toJson(writer, value.bonusFreeFunds)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(")
            append("AccountBalance")
            append(')')
        }
}
