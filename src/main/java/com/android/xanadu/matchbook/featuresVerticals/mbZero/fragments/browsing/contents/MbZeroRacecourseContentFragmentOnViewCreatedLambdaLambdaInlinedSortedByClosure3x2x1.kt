/*
 * Compares two events by their start values through compareValues, so sorting with it yields
 * ascending start order, earliest first.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import com.android.sdk.model.sportEventsData.Event

/**
 * Orders racecourse events by their start.
 */
class MbZeroRacecourseContentFragmentOnViewCreatedLambdaLambdaInlinedSortedByClosure3x2x1 : Comparator<Event> {
    override fun compare(o1: Event, o2: Event): Int {
        return  compareValues(o1.start, o2.start)

    }
}
