/*
 * Maps the Casino section of an account activity history to and from a JSON object keyed by four
 * periods. Every period value passes through one shared PeriodResult adapter obtained from Moshi,
 * so field-level rules live in that adapter. Reading accepts the keys in any order and leaves
 * absent ones null. Writing emits all four keys in a fixed order.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountActivityHistory_CasinoJsonAdapter(moshi: Moshi) : JsonAdapter<AccountActivityHistory.Casino>() {

    /**
     * The branch numbers in fromJson are positions in this list, so reordering the list means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("previous-30-days", "previous-7-days", "today", "yesterday")

    /**
     * A single adapter serves all four period keys.
     */
    private val periodResultAdapter: JsonAdapter<AccountActivityHistory.PeriodResult> =
        moshi.adapter(AccountActivityHistory.PeriodResult::class.java, emptySet(), "previous30Days")

    override fun toJson(writer: JsonWriter, value: AccountActivityHistory.Casino?) {
        writeCasino(writer, value)
    }

    override fun fromJson(reader: JsonReader): AccountActivityHistory.Casino {
        var previous30Days: AccountActivityHistory.PeriodResult? = null
        var previous7Days: AccountActivityHistory.PeriodResult? = null
        var today: AccountActivityHistory.PeriodResult? = null
        var yesterday: AccountActivityHistory.PeriodResult? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value keeps the reader on the next key when
                    // the input carries unknown fields.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> previous30Days = periodResultAdapter.fromJson(reader)

                1 -> previous7Days = periodResultAdapter.fromJson(reader)

                2 -> today = periodResultAdapter.fromJson(reader)

                // If a key is repeated, the last value read is the one kept.
                3 -> yesterday = periodResultAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return AccountActivityHistory.Casino(previous30Days, previous7Days, today, yesterday)
    }

    fun writeCasino(writer: JsonWriter, value: AccountActivityHistory.Casino?) {
        // This method throws on null, so null values must go through a nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("previous-30-days")
        periodResultAdapter.toJson(writer, value.previous30Days)
        writer.name("previous-7-days")
        periodResultAdapter.toJson(writer, value.previous7Days)
        writer.name("today")
        periodResultAdapter.toJson(writer, value.today)
        writer.name("yesterday")
        periodResultAdapter.toJson(writer, value.yesterday)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(51).append("GeneratedJsonAdapter(").append("AccountActivityHistory.Casino").append(')').toString()

}
