/*
 * Supplies a comparator that ranks markets by whether their market type text contains "outright".
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.utils

import com.android.sdk.model.sportEventsData.Market

import java.util.Comparator

/**
 * Orders markets so that non-outright markets come before outright ones.
 */
class PageManagerMbZeroFilterMarketsByMarketTypeInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        // Both arguments are cast to Market, so T must be Market or a subtype, or compare throws
        // ClassCastException.
        val isLhsOutright = (lhs as Market).marketType.contains("outright")
        val isRhsOutright = (rhs as Market).marketType.contains("outright")
        // compareValues orders false before true, so a type without "outright" against one
        // containing it returns a negative value.
        return compareValues(isLhsOutright, isRhsOutright);
    }
}
