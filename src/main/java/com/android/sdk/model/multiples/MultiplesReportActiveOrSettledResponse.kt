/*
 * Models a paged report of multiple bets as Moshi-generated data classes. The outer response holds
 * paging numbers and two lists of bets, each bet holds its legs as selections, and the Statuses
 * enum turns a bet's result string into a fixed status. Every field except the two dates has a
 * default, so absent JSON keys fall back to zero, empty or false values.
 */
package com.android.sdk.model.multiples

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class MultiplesReportActiveOrSettledResponse(
    @Json(name = "total") val odds: Double = 0.0,
    @Json(name = "offset") val offset: Int = 0,
    @Json(name = "per-page") val perPage: Int = 0,
    @Json(name = "settled-multiples") val activeOrSettledMultiples: List<ActiveOrSettledMultiples> = emptyList(),
    val multiples: List<ActiveOrSettledMultiples> = emptyList()
) {
    @JsonClass(generateAdapter = true)
    data class ActiveOrSettledMultiples(
        val _id: String = "",
        val settledTime: Date?,
        val submitTime: Date,
        val description: String = "",
        val _accountId: String = "",
        val username: String = "",
        val legs: Int = 0,
        val totalPrice: Double = 0.0,
        val stake: Double = 0.0,
        val odds: Double = 0.0,
        val profit: Double = 0.0,
        val stringResult: String = "",
        val potentialProfit: Double = 0.0,
        val potentialReturn: Double = 0.0,
        val selections: List<Selection> = emptyList(),
        val combinationStake: Double = 0.0,
        val permutationType: String = "",
        val combinations: Int = 0,
        val totalStake: Double = 0.0,
        val name: String = "",
        val returnAmount: Double = -1.0,
        val useBonus: Boolean = false,
    ) {
        /**
         * Drops one trailing ".0", so "12345.0" becomes "12345", while an id without that suffix
         * is returned unchanged.
         */
        val trimmedId: String get() = _id.removeSuffix(".0")
        /**
         * Computed on each read, so an unknown or empty stringResult maps to ACTIVE through
         * fromValue.
         */
        val status: Statuses get() = Statuses.fromValue(stringResult)

        @JsonClass(generateAdapter = true)
        data class Selection(
            val eventId: String = "",
            val eventName: String = "",
            val marketId: String = "",
            val marketName: String = "",
            val runnerId: String = "",
            val runnerName: String = "",
            val odds: Double = 0.0,
            val originalOdds: Double = 0.0,
            val status: String = "",
            val side: String = "",
            val deductionFactor: Boolean = false,
        )
    }

    enum class Statuses(val value: String) {
        LOSE("LOSE"),
        WON("WON"),
        VOID("VOID"),
        ACTIVE("ACTIVE"),
        SETTLED("SETTLED");

        companion object {
            /**
             * Matching is exact and case-sensitive, so "won" or "" falls back to ACTIVE rather
             * than failing.
             */
            fun fromValue(value: String) = entries.firstOrNull { it.value == value } ?: ACTIVE
        }
    }
}
