/*
 * Converts the Cashier part of an account activity history between a JSON object and its Kotlin
 * class. The object has up to four keys, one per time period. Every period value is handed to one
 * shared CashierPeriodResult adapter from Moshi, so all field-level parsing and writing follow
 * that adapter's rules. Reading accepts the keys in any order, while writing emits them in a fixed
 * order.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountActivityHistory_CashierJsonAdapter(moshi: Moshi) : JsonAdapter<AccountActivityHistory.Cashier>() {
    /**
     * selectName returns a position in this list, so the numbered branches in fromJson depend on
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("previous-30-days", "previous-7-days", "today", "yesterday")

    /**
     * Resolved once from Moshi and reused for all four period keys, not only the 30-day one.
     */
    private val previous30DaysAdapter: JsonAdapter<AccountActivityHistory.Cashier.CashierPeriodResult> =
        moshi.adapter(AccountActivityHistory.Cashier.CashierPeriodResult::class.java, emptySet(), "previous30Days")

    override fun toJson(writer: JsonWriter, value: AccountActivityHistory.Cashier?) {
        writeCashier(writer, value)
    }

    override fun fromJson(reader: JsonReader): AccountActivityHistory.Cashier {
        // A key absent from the input leaves its period null in the result, and a key that appears
        // twice keeps the later value.
        var previous30Days: AccountActivityHistory.Cashier.CashierPeriodResult? = null
        var previous7Days: AccountActivityHistory.Cashier.CashierPeriodResult? = null
        var today: AccountActivityHistory.Cashier.CashierPeriodResult? = null
        var yesterday: AccountActivityHistory.Cashier.CashierPeriodResult? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> previous30Days = previous30DaysAdapter.fromJson(reader)

                1 -> previous7Days = previous30DaysAdapter.fromJson(reader)

                2 -> today = previous30DaysAdapter.fromJson(reader)

                3 -> yesterday = previous30DaysAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return AccountActivityHistory.Cashier(previous30Days, previous7Days, today, yesterday)
    }

    fun writeCashier(writer: JsonWriter, value: AccountActivityHistory.Cashier?) {
        // This method does not handle null; callers that need null must go through the nullSafe()
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("previous-30-days")
        previous30DaysAdapter.toJson(writer, value.previous30Days)
        writer.name("previous-7-days")
        previous30DaysAdapter.toJson(writer, value.previous7Days)
        writer.name("today")
        previous30DaysAdapter.toJson(writer, value.today)
        writer.name("yesterday")
        previous30DaysAdapter.toJson(writer, value.yesterday)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(52).append("GeneratedJsonAdapter(").append("AccountActivityHistory.Cashier").append(')').toString()

}
