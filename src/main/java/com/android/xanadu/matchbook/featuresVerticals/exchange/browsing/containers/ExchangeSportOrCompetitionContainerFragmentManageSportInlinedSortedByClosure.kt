package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.containers

import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingSection

/*
* This Comparator orders the BrowsingSection(s) by the position of their key in the given list.
* */
class ExchangeSportOrCompetitionContainerFragmentManageSportInlinedSortedByClosure<T>(private val list: List<Any?>) : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        // A key missing from the list gets index -1 and sorts first; with list [a, b], key b (1)
        // sorts after a (0).
        return compareValues(list.indexOf((p0 as BrowsingSection).key()), list.indexOf((p1 as BrowsingSection).key()))
    }

}
