/*
 * Models a paged settled-bets response as nested Moshi data classes: the top-level object holds a
 * page of markets, each market holds selections, and each selection holds bets. Moshi codegen
 * builds an adapter for each class, and every constructor default fills a field that is missing
 * from the JSON. Parsing needs a Date adapter registered with Moshi, since Moshi has no built-in
 * one for Date.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The offset, perPage and total fields describe which slice of the results this page holds, and
 * the profit and commission figures sit beside the markets list.
 */
@JsonClass(generateAdapter = true)
data class SettledBets(val commission: Double = 0.0,
                       val currency: String = "",
                       val language: String = "",
                       val markets: List<Market> = emptyList(),
                       val netProfitAndLoss: Double = 0.0,
                       val oddsType: String = "",
                       val offset: Int = 0,
                       val perPage: Int = 0,
                       val profitAndLoss: Double = 0.0,
                       val total: Int = 0) {
    /**
     * The product field defaults to "EXCHANGE" when the JSON omits it. The startTime default is
     * the moment of construction, not the epoch, while settledTime is kept as raw text.
     */
    @JsonClass(generateAdapter = true)
    data class Market(val commission: Double = 0.0,
                      val commissionType: String = "",
                      val eventId: String = "",
                      val eventName: String = "",
                      val id: String = "",
                      val name: String = "",
                      val netProfitAndLoss: Double = 0.0,
                      val profitAndLoss: Double = 0.0,
                      val selections: List<Selection> = emptyList(),
                      val settledTime: String = "",
                      val sportId: String = "",
                      val stake: Double = 0.0,
                      val startTime: Date = Date(),
                      val product: String = "EXCHANGE") {
        /**
         * The market field is a mutable var that starts as a new empty Market, so it points to a
         * placeholder until something assigns it.
         */
        @JsonClass(generateAdapter = true)
        data class Selection(val bets: List<Bet> = emptyList(),
                             val commission: Double = 0.0,
                             val netProfitAndLoss: Double = 0.0,
                             val odds: Double = 0.0,
                             val profitAndLoss: Double = 0.0,
                             val runnerId: String = "",
                             val runnerName: String = "",
                             val side: String = "",
                             val stake: Double = 0.0,

                             var market: Market = Market()) {
            /**
             * Bet is the only class with a nullable field, thirdPartyClientId. Its settledTime is
             * a Date, unlike the String settledTime on Market. The selection back reference starts
             * as an empty Selection, and the header, footer and visibility flags are ordinary
             * constructor fields, so JSON can set them too.
             */
            @JsonClass(generateAdapter = true)
            data class Bet(val adjusted: Boolean = false,
                           val commissionType: String = "",
                           val id: String = "",
                           val inPlay: Boolean = false,
                           val matchedTime: Date = Date(),
                           val netProfitAndLoss: Double = 0.0,
                           val odds: Double = 0.0,
                           val offerId: String = "",
                           val originator: Boolean = false,
                           val profitAndLoss: Double = 0.0,
                           val result: String = "",
                           val settledTime: Date = Date(),
                           val stake: Double = 0.0,
                           val submittedTime: String = "",
                           val useBonus: Boolean = false,
                           val thirdPartyClientId: String? = null,
                           var selection: Selection = Selection(),

                           var hasHeader: Boolean = false,
                           var hasSubHeader: Boolean = false,
                           var hasFooter: Boolean = false,
                           val isVisible: Boolean = true)
        }
    }
}
