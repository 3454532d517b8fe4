package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferExchange
import java.util.Comparator

// Falls back to descending order by profit text; offers that are not exchange offers count as "betbuilder"
class ActiveFragmentManageFetchedOffersLambdaInlinedThenByDescendingClosure16x2<T>(private val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val result = comparator.compare(a, b)
        if (result != 0) return result
        // Keys come from the swapped arguments, which makes this descending. Any offer that is not
        // an exchange offer sorts by the literal "betbuilder".
        val keyA2 = (b as? UIActiveOfferExchange)?.profitText ?: "betbuilder"
        val keyB2 = (a as? UIActiveOfferExchange)?.profitText ?: "betbuilder"
        return compareValues(keyA2, keyB2)
    }
}
