/*
 * Wraps one settled bet for display. The side, lay, cash-out and void values come from the bet at
 * construction. The texts, profit and isCashedOut keep their empty or zero defaults until
 * assigned.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel

import com.android.sdk.model.SettledBets

data class UISettledBet(
    val bet : SettledBets.Market.Selection.Bet
){
    private val eventName: String = bet.id
    val selectionName: String = bet.selection.side
    /**
     * The match ignores case, so "LAY" or "Lay" also counts.
     */
    val isLayBet: Boolean = bet.selection.side.equals("lay", ignoreCase = true)
    val hasCashOut: Boolean = bet.thirdPartyClientId != null
    val isVoided: Boolean = bet.adjusted
    var stakeText: String = ""
    var returnsText: String = ""
    var profitText: String = ""
    var commissionText: String = ""
    var profit: Double = 0.0
    var oddsText: String = ""
    var statusText: String = ""
    var payoutText: String = ""
    var isCashedOut: Boolean = false
}
