/*
 * Orders runners by the position of their ids in a given order list.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import com.android.sdk.model.sportEventsData.Runner

class ExchangeMyMarketsContentFragmentUpdateRunnersLambdaLambdaInlinedSortByClosure25x23x1<T>(private val order: List<*>) : Comparator<Any> {

    override fun compare(o1: Any?, o2: Any?): Int {
        // indexOf gives -1 for an absent id, so unlisted runners sort before listed ones, e.g.
        // indices -1, 0, 2; non-Runner items fail the cast.
        val list1Index = order.indexOf((o1 as Runner).id)
        val list2Index = order.indexOf((o2 as Runner).id)
        return compareValues(list1Index, list2Index)
    }

}
