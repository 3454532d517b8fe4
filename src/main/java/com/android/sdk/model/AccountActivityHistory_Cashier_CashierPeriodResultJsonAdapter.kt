/*
 * Reads and writes one CashierPeriodResult, which holds two required date strings and nine
 * nullable amounts, as a JSON object with hyphenated keys. fromJson collects each known key into a
 * local and records the keys it has seen in a bit mask. When all eleven are present it calls the
 * constructor directly. Otherwise it calls Kotlin's synthetic default-argument constructor, found
 * by reflection and cached, so the class's own defaults fill the gaps. writeCashierPeriodResult
 * emits the keys in the same order as the options list.
 */
package com.android.sdk.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AccountActivityHistory_Cashier_CashierPeriodResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountActivityHistory.Cashier.CashierPeriodResult>() {

    /**
     * A name's position here is used three ways: it is the selectName result, the bit number in
     * the mask and the constructor parameter position. The synthetic constructor depends on this
     * match, because a set bit i makes parameter i take its default.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "date-begin",
        "date-end",
        "net-deposit-amount",
        "net-deposit-amount-delta",
        "previous-period-net-deposit-amount",
        "previous-period-total-deposit-amount",
        "previous-period-total-withdrawal-amount",
        "total-deposit-amount",
        "total-deposit-amount-delta",
        "total-withdrawal-amount",
        "total-withdrawal-amount-delta"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dateBegin")

    /**
     * javaObjectType gives the boxed java.lang.Double, so a JSON null reads as a Kotlin null
     * instead of failing.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "_netDepositAmount")

    @Volatile
    private var constructorCache: Constructor<AccountActivityHistory.Cashier.CashierPeriodResult>? = null

    override fun toJson(writer: JsonWriter, value: AccountActivityHistory.Cashier.CashierPeriodResult?) {
        writeCashierPeriodResult(writer, value)
    }

    /**
     * Keys may arrive in any order, and a repeated key overwrites its earlier value.
     */
    override fun fromJson(reader: JsonReader): AccountActivityHistory.Cashier.CashierPeriodResult {
        // Bit mask of fields not yet read; a field's bit is cleared once it has been read.
        var index: Int

        var dateBegin: String? = null
        var dateEnd: String? = null
        var netDepositAmount: Double? = null
        var netDepositAmountDelta: Double? = null
        var previousPeriodNetDepositAmount: Double? = null
        var previousPeriodTotalDepositAmount: Double? = null
        var previousPeriodTotalWithdrawalAmount: Double? = null
        var totalDepositAmount: Double? = null
        var totalDepositAmountDelta: Double? = null
        var totalWithdrawalAmount: Double? = null
        var totalWithdrawalAmountDelta: Double? = null

        reader.beginObject()
        // All bits start set. With eleven fields, reading every key clears bits 0 to 10 and leaves
        // -2048, the value checked after the loop.
        index = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The date strings are required: an explicit JSON null throws through
                    // unexpectedNull, while the amounts below accept null.
                    dateBegin = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("dateBegin", "date-begin", reader)
                    // Example: if only date-begin and date-end arrive, the mask goes from -1 to -2
                    // to -4. Bits 2 to 10 stay set, so those amounts get their defaults.
                    index = index and 1.inv()
                }

                1 -> {
                    dateEnd = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("dateEnd", "date-end", reader)
                    index = index and 2.inv()
                }

                2 -> {
                    // An explicit null amount still clears its bit, so it counts as present and no
                    // default replaces it.
                    netDepositAmount = doubleAdapter.fromJson(reader)
                    index = index and 4.inv()
                }

                3 -> {
                    netDepositAmountDelta = doubleAdapter.fromJson(reader)
                    index = index and 8.inv()
                }

                4 -> {
                    previousPeriodNetDepositAmount = doubleAdapter.fromJson(reader)
                    index = index and 16.inv()
                }

                5 -> {
                    previousPeriodTotalDepositAmount = doubleAdapter.fromJson(reader)
                    index = index and 32.inv()
                }

                6 -> {
                    previousPeriodTotalWithdrawalAmount = doubleAdapter.fromJson(reader)
                    index = index and 64.inv()
                }

                7 -> {
                    totalDepositAmount = doubleAdapter.fromJson(reader)
                    index = index and 128.inv()
                }

                8 -> {
                    totalDepositAmountDelta = doubleAdapter.fromJson(reader)
                    index = index and 256.inv()
                }

                9 -> {
                    totalWithdrawalAmount = doubleAdapter.fromJson(reader)
                    index = index and 512.inv()
                }

                10 -> {
                    totalWithdrawalAmountDelta = doubleAdapter.fromJson(reader)
                    index = index and 1024.inv()
                }
            }
        }
        reader.endObject()

        // This branch runs only when every key was present. The casts hold because both dates were
        // assigned, and a null date would already have thrown.
        if (index == -2048) {
            return AccountActivityHistory.Cashier.CashierPeriodResult(
                dateBegin as String,
                dateEnd as String,
                netDepositAmount,
                netDepositAmountDelta,
                previousPeriodNetDepositAmount,
                previousPeriodTotalDepositAmount,
                previousPeriodTotalWithdrawalAmount,
                totalDepositAmount,
                totalDepositAmountDelta,
                totalWithdrawalAmount,
                totalWithdrawalAmountDelta
            )
        }

        // Some fields were missing: the synthetic constructor applies the defaults for the bits still set.
        val localConstructor: Constructor<AccountActivityHistory.Cashier.CashierPeriodResult> = constructorCache
            ?: AccountActivityHistory.Cashier.CashierPeriodResult::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also {
                    // Stored so that later partial objects skip the reflective lookup.
                    constructorCache = it
                }
        // The mask is passed as the Int argument, and the marker slot takes null. For each
        // parameter that declares a default and whose bit is still set, the constructor uses that
        // default instead of the passed value.
        return localConstructor.newInstance(
            dateBegin,
            dateEnd,
            netDepositAmount,
            netDepositAmountDelta,
            previousPeriodNetDepositAmount,
            previousPeriodTotalDepositAmount,
            previousPeriodTotalWithdrawalAmount,
            totalDepositAmount,
            totalDepositAmountDelta,
            totalWithdrawalAmount,
            totalWithdrawalAmountDelta,
            index,
            null
        )
    }

    fun writeCashierPeriodResult(writer: JsonWriter, value: AccountActivityHistory.Cashier.CashierPeriodResult?) {
        // A null value is rejected here; a nullable slot must be wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date-begin")
        stringAdapter.toJson(writer, value.dateBegin)
        writer.name("date-end")
        stringAdapter.toJson(writer, value.dateEnd)
        writer.name("net-deposit-amount")
        // Amounts are written from the `_`-prefixed properties of the value, and the key order
        // mirrors the options list.
        doubleAdapter.toJson(writer, value._netDepositAmount)
        writer.name("net-deposit-amount-delta")
        doubleAdapter.toJson(writer, value._netDepositAmountDelta)
        writer.name("previous-period-net-deposit-amount")
        doubleAdapter.toJson(writer, value._previousPeriodNetDepositAmount)
        writer.name("previous-period-total-deposit-amount")
        doubleAdapter.toJson(writer, value._previousPeriodTotalDepositAmount)
        writer.name("previous-period-total-withdrawal-amount")
        doubleAdapter.toJson(writer, value._previousPeriodTotalWithdrawalAmount)
        writer.name("total-deposit-amount")
        doubleAdapter.toJson(writer, value._totalDepositAmount)
        writer.name("total-deposit-amount-delta")
        doubleAdapter.toJson(writer, value._totalDepositAmountDelta)
        writer.name("total-withdrawal-amount")
        doubleAdapter.toJson(writer, value._totalWithdrawalAmount)
        writer.name("total-withdrawal-amount-delta")
        doubleAdapter.toJson(writer, value._totalWithdrawalAmountDelta)
        writer.endObject()

    }

    override fun toString(): String =
        StringBuilder(72).append("GeneratedJsonAdapter(")
            .append("AccountActivityHistory.Cashier.CashierPeriodResult")
            .append(')').toString()

}
