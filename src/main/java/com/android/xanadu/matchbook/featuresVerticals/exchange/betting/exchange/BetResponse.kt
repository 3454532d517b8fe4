package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange

import com.android.sdk.model.MBError
import com.android.sdk.model.Offers

/**
 * What the exchange answered about the offer shown in the bet response dialog: the offer as it now
 * stands, the result of its edit, or the error.
 */
class BetResponse private constructor(
    val offer: Offers.Offer?,
    val edit: Offers.Offer.OfferEdit?,
    val error: MBError?
) {
    /**
     * Each factory sets at most one field. ofOffer(null) and ofEdit(null) leave all three null,
     * and that is not an error.
     */
    val isError: Boolean get() = error != null

    companion object {
        fun ofOffer(offer: Offers.Offer?) = BetResponse(offer, null, null)
        fun ofEdit(edit: Offers.Offer.OfferEdit?) = BetResponse(null, edit, null)
        fun ofError(error: MBError) = BetResponse(null, null, error)
    }
}
