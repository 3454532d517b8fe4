/*
 * Holds a decoded matched-bets response: header strings, a list of MatchedBet entries and an
 * integer total, with the nested MatchedBet describing one bet by odds, stake, event, market,
 * runner and side. Every property has a default, so an instance can still be built when keys are
 * absent, and @Json maps the hyphenated wire keys onto camel-case properties.
 */
package com.android.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * These defaults are what the adapter's reflective path fills in for missing keys; total is taken
 * as sent and is never computed from the list.
 */
@JsonClass(generateAdapter = true)
data class Matched(
    @Json(name = "language") val language: String = "",
    @Json(name = "currency") val currency: String = "",
    @Json(name = "odds-type") val oddsType: String = "",
    @Json(name = "matched-bets") val matchedBets: List<MatchedBet> = listOf(),
    @Json(name = "total") val total: Int = 0
) {
    /**
     * A missing product key yields EXCHANGE rather than an empty string, unlike the other text
     * fields.
     */
    @JsonClass(generateAdapter = true)
    data class MatchedBet(
        @Json(name = "odds") val odds: Double = 0.0,
        @Json(name = "odds-type") val oddsType: String = "",
        @Json(name = "decimal-odds") val decimalOdds: Double = 0.0,
        @Json(name = "stake") val stake: Double = 0.0,
        @Json(name = "potential-profit") val potentialProfit: Double = 0.0,
        @Json(name = "event-id") val eventId: String = "",
        @Json(name = "event-name") val eventName: String = "",
        @Json(name = "market-id") val marketId: String = "",
        @Json(name = "market-name") val marketName: String = "",
        @Json(name = "runner-id") val runnerId: String = "",
        @Json(name = "runner-name") val runnerName: String = "",
        @Json(name = "side") val side: String = "",
        @Json(name = "potential-liability") val potentialLiability: Double = 0.0,
        @Json(name = "use-bonus") val useBonus: Boolean = false,
        @Json(name = "product") val product: String = "EXCHANGE"
    )
}
