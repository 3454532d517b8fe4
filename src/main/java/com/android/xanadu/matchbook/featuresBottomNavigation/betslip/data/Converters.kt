/*
 * Turns betslip API models into UI models, computing their display texts up front. findDataEvent
 * resolves an offer to its runner inside a SportEvent and narrows the user's positions to that
 * runner's market. activeOffersToUi routes each live offer to either an exchange or a bet builder
 * model. settledBetsToUi flattens markets, selections and bets into one list. Several steps write
 * back-links onto the API objects themselves (runner to event and market, selection to market, bet
 * to selection), which later readers of those objects rely on.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data

import android.content.Context
import com.android.sdk.model.Offers
import com.android.sdk.model.Positions.Position
import com.android.sdk.model.SettledBets
import com.android.sdk.model.sportEventsData.Runner
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.sdk.utils.Odds
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOffer
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferBetbuilder
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferExchange
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIDataEvent
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UISettledBet
import com.android.xanadu.matchbook.utils.FormatUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Maps the betslip's API models (offers, settled bets, events) to their UI equivalents.
 */
object Converters {

    /**
     * Finds the runner of the offer in the event it belongs to, with the user's positions on it.
     */
    fun findDataEvent(
        sportEvent: SportEvent,
        offer: Offers.Offer,
        positions: Map<String, Position>,
        action: String,
        context: Context
    ): UIDataEvent {
        // first throws NoSuchElementException when no event, market or runner matches, so the
        // sportEvent passed in must contain all three of the offer's ids.
        val event = sportEvent.events.first { it.id == offer.eventId }
        val market = event.markets.first { it.id == offer.marketId }
        val runner: Runner = market.runners.first { it.id == offer.runnerId }
        // The back-links are set on the runner object itself, so anyone else holding that runner
        // sees them too.
        runner.event = event
        runner.market = market

        // Only positions on runners of this market are kept, and runners without a position are
        // left out rather than given a default. For example, with positions on runners A, B and C
        // and a market holding A and B, the map holds A and B.
        val marketPositions = HashMap<String, Position>()
        for (marketRunner in market.runners) {
            positions[marketRunner.id]?.let { marketPositions[marketRunner.id] = it }
        }
        return UIDataEvent(runner, offer, marketPositions, action)
    }

    /**
     * An exchange offer for the active bets list, with its texts set.
     */
    fun toUiActiveOfferExchange(offer: Offers.Offer, currency: String, oddsType: String): UIActiveOfferExchange {
        val uiOffer = UIActiveOfferExchange(Offers.Offer.MatchedBet(offer = offer))
        // Cancelled or flushed matched bets are excluded from the matched total.
        val matched = offer.matchedBets.filter { it.isNotCancelledOrFlushed }
        val matchedStake = matched.sumOf { it.stake }
        // MATCHED needs both no unmatched bets and zero remaining; a leftover in either gives
        // UNMATCHED. Only UNMATCHED offers are editable.
        uiOffer.status = if (offer.unmatchedBets.isEmpty() && offer.remaining == 0.0)
            UIActiveOfferExchange.UIActiveOfferStatus.MATCHED
        else UIActiveOfferExchange.UIActiveOfferStatus.UNMATCHED
        uiOffer.editable = uiOffer.status == UIActiveOfferExchange.UIActiveOfferStatus.UNMATCHED
        // Cancellation is allowed more broadly than UNMATCHED, since either leftover alone is
        // enough.
        uiOffer.cancellable = offer.remaining > 0.0 || offer.unmatchedBets.isNotEmpty()
        uiOffer.subtitle = "${offer.eventName} - ${offer.marketName}"
        uiOffer.oddsText = Odds.format(AppConfigAndConst.remoteConfig, offer.odds, oddsType, offer.side)
        uiOffer.priceText = FormatUtils.formatCurrency(currency, offer.stake)
        uiOffer.matchedText = FormatUtils.formatCurrency(currency, matchedStake)
        uiOffer.cancelText = FormatUtils.formatCurrency(currency, offer.remaining)
        // A back offer returns stake plus profit, while a lay offer returns stake plus liability.
        // For example, a back stake of 10 with potential profit 15 pays 25, and a lay stake of 10
        // with liability 20 gives 30.
        uiOffer.payout = if (offer.side.equals("back", true)) offer.stake + offer.potentialProfit else offer.potentialLiability + offer.stake
        uiOffer.returnText = FormatUtils.formatCurrency(currency, uiOffer.payout)
        uiOffer.profitText = FormatUtils.formatCurrency(
            currency, if (offer.side.equals("back", true)) offer.potentialProfit else offer.potentialLiability
        )
        uiOffer.potentialText = FormatUtils.formatCurrency(currency, offer.remainingPotentialProfit)
        uiOffer.commissionText = FormatUtils.formatCurrency(currency, offer.commissionReserve)
        uiOffer.balanceText = FormatUtils.formatCurrency(currency, offer.exposure)
        return uiOffer
    }

    /**
     * A bet builder offer for the active bets list.
     */
    fun toUiActiveOfferBetbuilder(offer: Offers.Offer, currency: String): UIActiveOfferBetbuilder {
        return UIActiveOfferBetbuilder(Offers.Offer.MatchedBet(offer = offer), currency)
    }

    /**
     * Active offers as the list shows them: exchange offers and bet builder offers.
     */
    fun activeOffersToUi(offers: List<Offers.Offer>, currency: String, oddsType: String): List<UIActiveOffer> {
        // Cancelled or flushed offers are dropped before conversion, and the remaining offers keep
        // their incoming order.
        return offers.filter { it.isNotCancelledOrFlushed }.map {
            if (it.getIsBetBuilder()) toUiActiveOfferBetbuilder(it, currency)
            else toUiActiveOfferExchange(it, currency, oddsType)
        }
    }

    /**
     * Settled bets of all markets and selections, newest first.
     */
    fun settledBetsToUi(settledBets: SettledBets, currency: String, oddsType: String): List<UISettledBet> {
        // Renders settledTime into statusText using the default locale, so the status column shows
        // a date rather than a result word.
        val dateFormat = SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.getDefault())
        val result = ArrayList<UISettledBet>()
        for (market in settledBets.markets) {
            for (selection in market.selections) {
                selection.market = market
                for (bet in selection.bets) {
                    bet.selection = selection
                    val uiBet = UISettledBet(bet)
                    uiBet.profit = bet.profitAndLoss
                    uiBet.stakeText = FormatUtils.formatCurrency(currency, bet.stake)
                    uiBet.profitText = FormatUtils.formatCurrency(currency, bet.profitAndLoss)
                    // Returns are stake plus profit only for winning bets; a loss or break-even
                    // shows 0. For example, stake 10 with profit 5 shows 15, while profit -10
                    // shows 0.
                    uiBet.returnsText = FormatUtils.formatCurrency(
                        currency, if (bet.profitAndLoss > 0) bet.stake + bet.profitAndLoss else 0.0
                    )
                    // Commission is the gap between gross and net profit. For example, gross 5 and
                    // net 4.75 gives 0.25.
                    uiBet.commissionText = FormatUtils.formatCurrency(currency, bet.profitAndLoss - bet.netProfitAndLoss)
                    uiBet.payoutText = FormatUtils.formatCurrency(currency, bet.netProfitAndLoss)
                    uiBet.oddsText = Odds.format(AppConfigAndConst.remoteConfig, bet.odds, oddsType, selection.side)
                    uiBet.statusText = dateFormat.format(bet.settledTime)
                    // Marking a bet as cashed out needs both a non-null thirdPartyClientId and a
                    // result of cashed-out, compared ignoring case.
                    uiBet.isCashedOut = bet.thirdPartyClientId != null && bet.result.equals("cashed-out", true)
                    result.add(uiBet)
                }
            }
        }
        // Sorting after flattening puts the newest settlement first across all markets, not just
        // within each one. The sort is stable, so bets with equal settledTime keep their flattened
        // order.
        result.sortByDescending { it.bet.settledTime }
        return result
    }
}
