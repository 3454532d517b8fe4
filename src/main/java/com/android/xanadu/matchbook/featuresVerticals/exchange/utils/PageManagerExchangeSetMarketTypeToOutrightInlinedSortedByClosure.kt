package com.android.xanadu.matchbook.featuresVerticals.exchange.utils

import com.android.sdk.model.sportEventsData.Market

/**
 * Both arguments are cast to Market, so comparing any other type throws. The match is by
 * substring, so any marketType containing "outright" is ordered after the rest.
 */
public class PageManagerExchangeSetMarketTypeToOutrightInlinedSortedByClosure<T> :
    java.util.Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val thisContainsOutright = (a as Market).marketType.contains("outright")

        val thatContainsOutright = (b as Market).marketType.contains("outright")

        // Markets whose type contains "outright" are placed after the other markets
        return compareValues(thisContainsOutright, thatContainsOutright)
    }
}
