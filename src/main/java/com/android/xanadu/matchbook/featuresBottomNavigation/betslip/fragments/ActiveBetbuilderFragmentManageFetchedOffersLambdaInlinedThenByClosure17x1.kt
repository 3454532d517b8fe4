/*
 * Adds the offer side as a tie-breaker after any comparator it is given. The side is read from an
 * exchange offer or else a betbuilder offer.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferBetbuilder
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferExchange

// Falls back to ordering by side when the previous comparator finds the offers equal.
class ActiveBetbuilderFragmentManageFetchedOffersLambdaInlinedThenByClosure17x1<T>(internal val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(firstAny: T, secondAny: T): Int {
        val cmp = comparator.compare(firstAny, secondAny)
        // Any non-zero result from the wrapped comparator is returned as is, so the side is read
        // only for ties.
        if (cmp != 0) return cmp

        // An object of neither type, or one with a null side, gives null.
        val first = (firstAny as? UIActiveOfferExchange)?.side
            ?: (firstAny as? UIActiveOfferBetbuilder)?.side

        val second = (secondAny as? UIActiveOfferExchange)?.side
            ?: (secondAny as? UIActiveOfferBetbuilder)?.side

        // Sides compare in natural order, and a null side sorts before a non-null one.
        return compareValues(first, second)
    }
}
