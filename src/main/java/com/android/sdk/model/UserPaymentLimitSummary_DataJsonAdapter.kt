/*
 * Maps UserPaymentLimitSummary.Data to and from a JSON object with four hyphenated keys, matched
 * by index against options. Two shared adapters do the value work: a nullable Double adapter
 * handles both net deposit fields and a primitive Double adapter handles both monthly totals. As a
 * result, JSON nulls pass through for the first pair but are errors for the second. Each key read
 * clears its own mask bit, and the mask then decides between the primary constructor and the
 * cached defaults constructor. toJson emits all four keys in declaration order.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class UserPaymentLimitSummary_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPaymentLimitSummary.Data>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "net-monthly-deposit",
            "remaining-net-deposit",
            "total-monthly-deposits",
            "total-monthly-withdrawals"
        )

    /**
     * Built from the boxed Double type, which is what lets a JSON null reach the nullable net
     * deposit fields.
     */
    private val netMonthlyDepositAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "netMonthlyDeposit"
        )

    /**
     * Built from the primitive double type and shared by both monthly totals.
     */
    private val totalMonthlyDepositsAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType,
            emptySet(),
            "totalMonthlyDeposits"
        )

    @Volatile
    private var constructorRef: Constructor<UserPaymentLimitSummary.Data>? = null

    override fun fromJson(reader: JsonReader): UserPaymentLimitSummary.Data {
        var netMonthlyDeposit: Double? = null
        var remainingNetDeposit: Double? = null
        // Totals start at 0.0 rather than null because the defaults constructor takes primitive
        // doubles and reflection cannot pass null for them; the placeholder is ignored whenever
        // the matching bit stays set.
        var totalMonthlyDeposits: Double? = 0.0
        var totalMonthlyWithdrawals: Double? = 0.0

        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    netMonthlyDeposit = netMonthlyDepositAdapter.fromJson(reader)
                    // -2 clears bit 0; keys 1, 2 and 3 clear bits 1, 2 and 3 with -3, -5 and -9.
                    mask0 = mask0 and -2
                }

                1 -> {
                    remainingNetDeposit = netMonthlyDepositAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }

                2 -> {
                    totalMonthlyDeposits = totalMonthlyDepositsAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "totalMonthlyDeposits",
                            "total-monthly-deposits",
                            reader
                        )

                    mask0 = mask0 and -5
                }

                3 -> {
                    totalMonthlyWithdrawals = totalMonthlyDepositsAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "totalMonthlyWithdrawals",
                            "total-monthly-withdrawals",
                            reader
                        )

                    mask0 = mask0 and -9
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -16 is 0xfffffff0, reached only when all four keys appeared. For example, a body with
        // just the deposit total gives -1 and -5 = -5, so the else branch runs and bits 0, 1 and 3
        // make the constructor use null, null and 0.0.
        return if (mask0 == -16) {
            // The !! checks cannot fail, as both totals begin at 0.0 and are only reassigned with
            // non-null results.
            UserPaymentLimitSummary.Data(
                netMonthlyDeposit = netMonthlyDeposit,
                remainingNetDeposit = remainingNetDeposit,
                totalMonthlyDeposits = totalMonthlyDeposits!!,
                totalMonthlyWithdrawals = totalMonthlyWithdrawals!!
            )
        } else {
            // Missing fields: let the synthetic defaults constructor fill them in.
            val localConstructorRef = this.constructorRef
                ?: UserPaymentLimitSummary.Data::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Argument order mirrors the getDeclaredConstructor lookup above: four fields, the
            // mask, then null for the marker.
            localConstructorRef.newInstance(
                netMonthlyDeposit,
                remainingNetDeposit,
                totalMonthlyDeposits,
                totalMonthlyWithdrawals,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserPaymentLimitSummary.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("net-monthly-deposit")
        netMonthlyDepositAdapter.toJson(writer, value.netMonthlyDeposit)

        writer.name("remaining-net-deposit")
        netMonthlyDepositAdapter.toJson(writer, value.remainingNetDeposit)

        writer.name("total-monthly-deposits")
        totalMonthlyDepositsAdapter.toJson(writer, value.totalMonthlyDeposits)

        writer.name("total-monthly-withdrawals")
        totalMonthlyDepositsAdapter.toJson(writer, value.totalMonthlyWithdrawals)

        writer.endObject()
    }

    /**
     * 50 is the exact length: 21 for the prefix, 28 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(")
                .append("UserPaymentLimitSummary.Data")
                .append(')')
        }
}
