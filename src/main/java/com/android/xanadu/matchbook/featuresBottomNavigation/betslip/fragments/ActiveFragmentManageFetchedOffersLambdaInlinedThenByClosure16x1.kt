/*
 * Adds a second ordering to a given comparator: when that comparator reports a tie, the two offers
 * are ordered by their side, which is read from exchange or bet-builder offers.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferBetbuilder
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferExchange
import java.util.Comparator

// Falls back to ordering by side when the previous comparator ties
class ActiveFragmentManageFetchedOffersLambdaInlinedThenByClosure16x1<T>(private val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val result = comparator.compare(a, b)
        // Any non-zero result from the wrapped comparator is returned as is, so side only breaks
        // ties.
        if (result != 0) return result
        // An object that is not an exchange or bet-builder offer, or that has a null side, gives a
        // null key.
        val keyA = (if (a is UIActiveOfferExchange && a is UIActiveOfferExchange) a.side else null)
            ?: (if (a is UIActiveOfferBetbuilder && a is UIActiveOfferBetbuilder) a.side else null)
        val keyB = (if (b is UIActiveOfferExchange && b is UIActiveOfferExchange) b.side else null)
            ?: (if (b is UIActiveOfferBetbuilder && b is UIActiveOfferBetbuilder) b.side else null)
        // Null sides sort before non-null ones, and equal sides return 0.
        return compareValues(keyA, keyB)
    }
}
