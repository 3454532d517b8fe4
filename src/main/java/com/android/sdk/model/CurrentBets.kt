/*
 * Models a current-bets response as nested Moshi data classes with generated adapters: the summary
 * holds markets, each market holds selections, and each selection holds offer and bet lists of one
 * Bet type. Every property has a default, so a field missing from the JSON takes that default. The
 * mutable selection and market properties can point a child back to its parent.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Only liability is a number here; potentialProfit, total, offset and perPage are strings and need
 * parsing before arithmetic.
 */
@JsonClass(generateAdapter = true)
data class CurrentBets(
    val currency: String = "",
    val language: String = "",
    val liability: Double = 0.0,
    val markets: List<Market> = emptyList(),
    val oddsType: String = "",
    val offset: String = "",
    val perPage: String = "",
    val potentialProfit: String = "",
    val total: String = ""
) {
    /**
     * A missing startTime becomes the time the object is created, and a missing product becomes
     * "EXCHANGE".
     */
    @JsonClass(generateAdapter = true)
    data class Market(
        val eventId: String = "",
        val eventName: String = "",
        val id: String = "",
        val liability: Double = 0.0,
        val name: String = "",
        val potentialProfit: Double = 0.0,
        val selections: List<Selection> = emptyList(),
        val sportId: String = "",
        val startTime: Date =  Date(),
        val product: String = "EXCHANGE"
    ) {
        /**
         * The market property is a constructor parameter, so it takes part in equals, hashCode,
         * copy and the JSON adapter.
         */
        @JsonClass(generateAdapter = true)
        data class Selection(
            val offers: List<Bet> = emptyList(),
            val bets: List<Bet> = emptyList(),
            val liability: Double = 0.0,
            val odds: Double = 0.0,
            val potentialProfit: Double = 0.0,
            val runnerId: String = "",
            val runnerName: String = "",
            val side: String = "",
            val stake: Double = 0.0,
            var market: Market = Market()
        ) {
            /**
             * thirdPartyClientId is null when absent, and the mutable header, footer and
             * visibility flags start false, false, false and true.
             */
            @JsonClass(generateAdapter = true)
            data class Bet(
                val adjusted: Boolean = false,
                val id: String = "",
                val inPlay: Boolean = false,
                val liability: Double = 0.0,
                val odds: Double = 0.0,
                val offerId: String = "",
                val potentialProfit: Double = 0.0,
                val stake: Double = 0.0,
                val useBonus: Boolean = false,
                val thirdPartyClientId: String? = null,
                var selection: Selection = Selection(),
                var hasHeader: Boolean = false,
                var hasSubHeader: Boolean = false,
                var hasFooter: Boolean = false,
                var isVisible: Boolean = true
            )
        }
    }
}
