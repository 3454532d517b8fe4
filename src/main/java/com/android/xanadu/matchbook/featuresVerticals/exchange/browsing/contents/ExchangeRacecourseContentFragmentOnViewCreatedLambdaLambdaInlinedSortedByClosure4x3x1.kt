/*
 * Sorts events ascending by start using compareValues, which places a null start, if any, first.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import com.android.sdk.model.sportEventsData.Event

class ExchangeRacecourseContentFragmentOnViewCreatedLambdaLambdaInlinedSortedByClosure4x3x1<T> : Comparator<Any> {

    override fun compare(o1: Any?, o2: Any?) =
        compareValues((o1 as Event).start, (o2 as Event).start)

}
