/*
 * Comparator that casts both arguments to Event and compares their start values with
 * compareValues.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import com.android.sdk.model.sportEventsData.Event

// Orders events by their start time.
class ExchangeSportOrCompetitionContentFragmentProcessAndShowEventsInlinedSortedByClosure<T> :
    Comparator<T> {
    override fun compare(
        o1: T,
        o2: T,
    ): Int {
        // compareValues puts a null start first; an argument that is not an Event makes the cast
        // throw ClassCastException.
        return compareValues((o1 as Event).start, (o2 as Event).start)
    }
}
