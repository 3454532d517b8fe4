/*
 * Pairs one settled bet from the SDK model with mutable display fields, which callers set after
 * construction. Equality, hashing and the string form rest solely on the wrapped bet, so the
 * display fields and flags can change freely without affecting lookups.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.data.uiModel

import com.android.sdk.model.SettledBets

class UISettledBet (val settledBet: SettledBets.Market.Selection.Bet) {

    var selection: SettledBets.Market.Selection = SettledBets.Market.Selection()
    var live: Boolean = false
    /**
     * Defaults to true, whereas the current-bet wrapper starts unselected.
     */
    var selected: Boolean = true
    var eventName: String = ""
    var marketName: String = ""
    var selectionName: String = ""
    var odds: String = ""
    var stake: String = ""
    var currency: String = ""
    var status: String = ""
    var profitLoss: String = ""
    var betId: String = ""
    var betType: String = ""
    var side: String = ""
    var price: String = ""
    var reference: String = ""
    var settled: Boolean = false
    var voided: Boolean = false
    var winning: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UISettledBet) return false

        // The display fields are ignored, so two wrappers of equal bets compare equal.
        if (settledBet != other.settledBet) return false

        return true
    }

    /**
     * Kept consistent with equals by hashing the same single value.
     */
    override fun hashCode(): Int {
        return settledBet.hashCode()
    }

    override fun toString(): String {
        return "UISettledBet(settledBet=$settledBet)"
    }
}
