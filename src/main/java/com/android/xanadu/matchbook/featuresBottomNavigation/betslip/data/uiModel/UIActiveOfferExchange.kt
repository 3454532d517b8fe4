/*
 * Holds one matched exchange bet for display. The vals copy fields straight from bet.offer at
 * construction. The text, status, payout and flag vars start empty or at a default and keep those
 * values until something assigns them.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel

import com.android.sdk.model.Offers

data class UIActiveOfferExchange(
    val bet: Offers.Offer.MatchedBet
) : UIActiveOffer() {
    private val eventName: String = bet.offer.id
    val legs: List<String> = bet.offer.aggregatedOffersIds

    val selectionName: String = bet.offer.eventId
    val marketName: String = bet.offer.runnerId
    val side: String = bet.offer.side.uppercase()
    /**
     * These vars are declared in the body, so equals, hashCode and copy ignore them, and copy
     * resets them to their defaults.
     */
    var subtitle: String = ""
    var returnText: String = ""
    var oddsText: String = ""
    var profitText: String = ""
    var balanceText: String = ""
    var commissionText: String = ""
    var priceText: String = ""
    var matchedText: String = ""
    var potentialText: String = ""
    var cancelText: String = ""

    val hasCashOut: Boolean = bet.offer.thirdPartyClientId != null
    val hasOffer: Boolean = bet.adjustments != null
    val matchedParts = bet.offer.matchedBets
    var status: UIActiveOfferStatus = UIActiveOfferStatus.MATCHED
    var payout: Double = 0.0
    var editable: Boolean = false
    var cancellable: Boolean = false
    enum class UIActiveOfferStatus {
        MATCHED,
        UNMATCHED
    }
}
