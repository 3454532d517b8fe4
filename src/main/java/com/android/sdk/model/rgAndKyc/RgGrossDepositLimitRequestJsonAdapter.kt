/*
 * Converts RgGrossDepositLimitRequest to and from a JSON object with hyphenated keys, using Moshi.
 * fromJson walks the object once and matches each key to its index in the options table. It
 * collects the values into local nullables and checks that the two required name fields are
 * present only after the closing brace, then builds the request. toJson writes all five keys in a
 * fixed order. Two delegate String adapters are shared: one serves both required fields and the
 * other serves the three optional limit fields.
 */
package com.android.sdk.model.rgAndKyc

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RgGrossDepositLimitRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RgGrossDepositLimitRequest>() {
    /**
     * The key order is the contract with selectName: user-name is index 0 and monthly-freq-limits
     * is index 4, so weekly-freq-limits selects 3. Reordering this list without changing the when
     * branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "user-name",
            "user-id",
            "daily-freq-limits",
            "weekly-freq-limits",
            "monthly-freq-limits",
        )

    private val userNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userName")

    private val dailyFreqLimitsAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dailyFreqLimits")

    override fun fromJson(reader: JsonReader): RgGrossDepositLimitRequest {
        var userName: String? = null
        var userId: String? = null
        var dailyFreqLimits: String? = null
        var weeklyFreqLimits: String? = null
        var monthlyFreqLimits: String? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value. Unknown keys return -1, and both the name
        // and the value are skipped so the reader stays aligned for the next key.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required field fails right away. A field that is absent
                // is a different case and is caught after the loop.
                0 -> userName = this.userNameAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "userName",
                    "user-name",
                    reader,
                )
                1 -> userId = this.userNameAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "userId",
                    "user-id",
                    reader,
                )
                2 -> dailyFreqLimits = this.dailyFreqLimitsAdapter.fromJson(reader)
                3 -> weeklyFreqLimits = this.dailyFreqLimitsAdapter.fromJson(reader)
                4 -> monthlyFreqLimits = this.dailyFreqLimitsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RgGrossDepositLimitRequest(
            userName = userName ?: throw JsonUtil.missingProperty("userName", "user-name", reader),
            userId = userId ?: throw JsonUtil.missingProperty("userId", "user-id", reader),
            dailyFreqLimits = dailyFreqLimits,
            weeklyFreqLimits = weeklyFreqLimits,
            monthlyFreqLimits = monthlyFreqLimits,
        )
    }

    // writing value back to the JSON object
    override fun toJson(
        writer: JsonWriter,
        value: RgGrossDepositLimitRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user-name")
        this.userNameAdapter.toJson(writer, value.userName)
        writer.name("user-id")
        this.userNameAdapter.toJson(writer, value.userId)
        writer.name("daily-freq-limits")
        this.dailyFreqLimitsAdapter.toJson(writer, value.dailyFreqLimits)
        writer.name("weekly-freq-limits")
        this.dailyFreqLimitsAdapter.toJson(writer, value.weeklyFreqLimits)
        writer.name("monthly-freq-limits")
        this.dailyFreqLimitsAdapter.toJson(writer, value.monthlyFreqLimits)
        writer.endObject()
    }

    /**
     * The capacity of 48 is exactly 21 + 26 + 1, the lengths of the three appended parts.
     */
    override fun toString(): String =
        StringBuilder(48)
            .append("GeneratedJsonAdapter(")
            .append("RgGrossDepositLimitRequest")
            .append(')')
            .toString()
}
