/*
 * Takes a selection name from each offer, reading it as an exchange offer first and then as a
 * betbuilder offer, and compares the two names as strings. This gives one base sort key that other
 * comparators can wrap.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferBetbuilder
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferExchange

// Orders offers by selection name, taken from whichever offer type is given.
class ActiveBetbuilderFragmentManageFetchedOffersLambdaInlinedCompareByClosure17x1<T> : Comparator<T> {
    override fun compare(lhsAny: T, rhsAny: T): Int {
        // An object that is neither offer type, or whose name is null, gives null here.
        val lhs = (lhsAny as? UIActiveOfferExchange)?.selectionName
            ?: (lhsAny as? UIActiveOfferBetbuilder)?.selectionName

        val rhs = (rhsAny as? UIActiveOfferExchange)?.selectionName
            ?: (rhsAny as? UIActiveOfferBetbuilder)?.selectionName

        // compareValues puts null before any name, so unnamed offers sort first. Two nulls give 0,
        // which leaves the tie to any wrapping comparator.
        return compareValues(lhs, rhs)
    }
}
