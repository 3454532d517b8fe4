/*
 * Compares two items as events by their start value using compareValues, so a null start sorts
 * before any non-null one.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import com.android.sdk.model.sportEventsData.Event

import java.util.Comparator

class MbZeroSportOrCompetitionContentFragmentPopulateListInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        val event = o as Event?
        val date = event!!.start
        val event1 = o1 as Event?
        return compareValues(date, event1!!.start)
    }
}
