/*
 * Breaks ties left by the wrapped comparator by ordering on profit text from highest to lowest. A
 * betbuilder offer, or any offer that is not an exchange offer, takes the fallback string.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferExchange

class ActiveBetbuilderFragmentManageFetchedOffersLambdaInlinedThenByDescendingClosure17x2<T>(internal val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(firstAny: T, secondAny: T): Int {
        val cmp = comparator.compare(firstAny, secondAny)
        // The profit texts are read only when the earlier keys tie.
        if (cmp != 0) return cmp

        // Descending order: the operands are swapped; offers without a profit text count as "betbuilder".
        val first = (secondAny as? UIActiveOfferExchange)?.profitText ?: "betbuilder"

        val second = (firstAny as? UIActiveOfferExchange)?.profitText ?: "betbuilder"

        // Profit texts "10" and "9" compare as strings, not numbers. This gives compareValues("9",
        // "10") > 0, so the "9" offer sorts before the "10" offer.
        return compareValues(first, second)
    }
}
