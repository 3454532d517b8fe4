/*
 * Wraps one current bet from the SDK model with mutable display fields, such as text, flags and
 * the parent selection, which callers fill in after construction. Equality, hashing and the string
 * form depend only on the wrapped bet, so editing the display fields never changes how a wrapper
 * matches in sets or maps.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.data.uiModel

import com.android.sdk.model.CurrentBets

class UICurrentBet (val currentBets: CurrentBets.Market.Selection.Bet) {

    var selection: CurrentBets.Market.Selection = CurrentBets.Market.Selection()
    var selected: Boolean = false
    var eventName: String = ""
    var marketName: String = ""
    var selectionName: String = ""
    var odds: String = ""
    var stake: String = ""
    var currency: String = ""
    var status: String = ""
    var profitLoss: String = ""
    var date: String = ""
    var live: Boolean = false
    var betId: String = ""
    var betType: String = ""
    var side: String = ""
    var price: String = ""
    var potentialReturn: String = ""
    var reference: String = ""
    var cancellable: Boolean = false
    var flagged: Boolean = false
    /**
     * Starts true, unlike every other flag here, which starts false.
     */
    var visible: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UICurrentBet) return false

        // Only the wrapped bet is compared, using whatever equality its type defines.
        if (currentBets != other.currentBets) return false

        return true
    }

    /**
     * Hashes the bet alone, so wrappers that are equal always share a hash code.
     */
    override fun hashCode(): Int {
        return currentBets.hashCode()
    }

    override fun toString(): String {
        return "UICurrentBet(currentBets=$currentBets)"
    }
}
