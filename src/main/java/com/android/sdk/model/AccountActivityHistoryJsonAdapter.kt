/*
 * Converts AccountActivityHistory to and from JSON by hand, passing each of the three sections to
 * the adapter Moshi supplies for that section's class. Reading walks the object's keys once and
 * builds the model at the end. Writing always emits all three keys in a fixed order.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountActivityHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<AccountActivityHistory>() {
    /**
     * The order here fixes the indices that selectName returns: 0 is cashier, 1 is casino and 2 is
     * exchange.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cashier", "casino", "exchange")
    private val cashierAdapter: JsonAdapter<AccountActivityHistory.Cashier?> = moshi.adapter(AccountActivityHistory.Cashier::class.java, emptySet(), "cashier")
    private val casinoAdapter: JsonAdapter<AccountActivityHistory.Casino?> = moshi.adapter(AccountActivityHistory.Casino::class.java, emptySet(), "casino")
    private val exchangeAdapter: JsonAdapter<AccountActivityHistory.Exchange?> = moshi.adapter(AccountActivityHistory.Exchange::class.java, emptySet(), "exchange")

    override fun toJson(writer: JsonWriter, value: AccountActivityHistory?) {
        writeHistory(writer, value)
    }

    /**
     * Every section starts as null, so a key missing from the JSON leaves that section null, and a
     * repeated key makes the later value replace the earlier one.
     */
    override fun fromJson(reader: JsonReader): AccountActivityHistory? {
        reader.beginObject()
        var cashier: AccountActivityHistory.Cashier? = null
        var casino: AccountActivityHistory.Casino? = null
        var exchange: AccountActivityHistory.Exchange? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cashier = cashierAdapter.fromJson(reader)
                1 -> casino = casinoAdapter.fromJson(reader)
                2 -> exchange = exchangeAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so extra fields in the input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccountActivityHistory(
            cashier = cashier,
            casino = casino,
            exchange = exchange
        )
    }

    /**
     * Throws on a null model instead of writing JSON null, and hands each section to its nested
     * adapter even when that section is null.
     */
    fun writeHistory(writer: JsonWriter, value: AccountActivityHistory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cashier")
        cashierAdapter.toJson(writer, value.cashier)
        writer.name("casino")
        casinoAdapter.toJson(writer, value.casino)
        writer.name("exchange")
        exchangeAdapter.toJson(writer, value.exchange)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type.
     */
    override fun toString(): String {
        return StringBuilder(44).append("GeneratedJsonAdapter(").append("AccountActivityHistory").append(')').toString()
    }
}
