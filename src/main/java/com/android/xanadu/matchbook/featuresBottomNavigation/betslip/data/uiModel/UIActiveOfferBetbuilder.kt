/*
 * Turns one matched bet plus a currency into display strings and values for a bet-builder offer.
 * All properties are filled once, at construction, from bet.offer, so a changed offer needs a new
 * instance.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel

import com.android.sdk.model.Offers
import com.android.sdk.utils.Odds
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.utils.FormatUtils

data class UIActiveOfferBetbuilder(
    val bet: Offers.Offer.MatchedBet,
    val currency: String
) : UIActiveOffer() {
    val eventName: String = bet.offer.id
    val marketName: String = bet.offer.eventName
    val selectionName: String = bet.offer.eventId
    val stakeText: String =
        FormatUtils.formatCurrency(currency, bet.offer.stake)
    /**
     * Formatted with the remote config read at construction, so a later config change leaves this
     * text as is.
     */
    val oddsText: String = Odds.format(
        AppConfigAndConst.remoteConfig,
        bet.offer.odds,
        bet.offer.oddsType,
        bet.offer.side
    )
    val returnsText: String =
        FormatUtils.formatCurrency(currency, bet.offer.potentialProfit)
    val amount: Double = bet.offer.potentialProfit
    val legs: List<String> = bet.offer.legs
    val enabled: Boolean = bet.offer.useBonus
    val side: String = "back"
}
