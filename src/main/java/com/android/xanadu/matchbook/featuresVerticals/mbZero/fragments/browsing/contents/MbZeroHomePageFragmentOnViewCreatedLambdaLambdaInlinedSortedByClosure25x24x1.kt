/*
 * Compares two elements as Event by their start values in ascending order, with a null start
 * sorting first.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import com.android.sdk.model.sportEventsData.Event
import java.util.Comparator
import kotlin.comparisons.compareValues

class MbZeroHomePageFragmentOnViewCreatedLambdaLambdaInlinedSortedByClosure25x24x1<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Any element that is not an Event causes a ClassCastException here.
        return compareValues((o1 as Event).start, (o2 as Event).start)
    }
}
