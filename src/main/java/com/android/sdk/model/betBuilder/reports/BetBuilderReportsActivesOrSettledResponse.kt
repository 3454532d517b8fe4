/*
 * Models a paged list of bet-builder bets and their legs decoded from JSON, each property bound to
 * a JSON key and given a default, so a missing key leaves zero, an empty value or false. Bets and
 * legs keep the raw result text and turn it into a Results constant through a getter that looks it
 * up on every read.
 */
package com.android.sdk.model.betBuilder.reports

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class BetBuilderReportsActivesOrSettledResponse(
    @Json(name = "offset") val offset: Int = 0,
    @Json(name = "per-page") val perPage: Int = 0,
    @Json(name = "total") val odds: Int = 0,
    @Json(name = "bets") val bets: List<BetBuilderReportsActiveOrSettledBet> = emptyList(),
) {
    @JsonClass(generateAdapter = true)
    data class BetBuilderReportsActiveOrSettledBet(
        @Json(name = "id") val id: String = "",
        @Json(name = "event-id") val eventId: String = "",
        @Json(name = "event-name") val eventName: String = "",
        @Json(name = "odds") val odds: Double = 0.0,
        @Json(name = "stake") val stake: Double = 0.0,
        @Json(name = "potential-profit") val potentialProfit: Double = 0.0,
        @Json(name = "profit") val profit: Double = 0.0,
        @Json(name = "created") val created: Date = Date(),
        @Json(name = "result") val stringResult: String = "",
        @Json(name = "legs") val legs: List<Leg> = emptyList(),
        @Json(name = "resettled") val resettled: Boolean = false,
        @Json(name = "use-bonus") val useBonus: Boolean = false,
    ) {
        /**
         * Has no backing field, so it is worked out on each access and always matches
         * stringResult; an empty result reads as ACTIVE.
         */
        val results: Results get() = Results.fromValue(stringResult)

        @JsonClass(generateAdapter = true)
        data class Leg(
            @Json(name = "id") val id: String = "",
            @Json(name = "description") val description: String = "",
            @Json(name = "result") val stringResult: String = "",
        ) {
            // Derived the same way as the bet's own result, so each leg can differ from the bet it
            // belongs to.
            val results: Results get() = Results.fromValue(stringResult)
        }
    }

    enum class Results(val value: String) {
        LOSE("LOSE"),
        WIN("WIN"),
        VOID("VOID"),
        ACTIVE("ACTIVE");

        /**
         * Matching is exact and case-sensitive, so "win" yields ACTIVE, not WIN.
         */
        companion object {
            // Unknown values fall back to ACTIVE
            fun fromValue(value: String) = entries.firstOrNull { it.value == value } ?: ACTIVE
        }
    }
}
