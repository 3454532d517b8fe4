/*
 * Orders two offers by their selection name, which it reads from exchange or bet-builder offers;
 * any other object counts as having no name.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferBetbuilder
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferExchange
import java.util.Comparator

// Orders active offers by selection name
class ActiveFragmentManageFetchedOffersLambdaInlinedCompareByClosure16x1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // The exchange type is checked first, then bet-builder; an object of neither type, or an
        // offer with a null name, gives a null key.
        val keyA = (if (a is UIActiveOfferExchange && a is UIActiveOfferExchange) a.selectionName else null)
            ?: (if (a is UIActiveOfferBetbuilder && a is UIActiveOfferBetbuilder) a.selectionName else null)
        val keyB = (if (b is UIActiveOfferExchange && b is UIActiveOfferExchange) b.selectionName else null)
            ?: (if (b is UIActiveOfferBetbuilder && b is UIActiveOfferBetbuilder) b.selectionName else null)
        // compareValues sorts a null key before any non-null one, and two nulls give 0, so an
        // offer without a name comes first.
        return compareValues(keyA, keyB)
    }
}
