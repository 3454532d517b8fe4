/*
 * Orders two items by the natural order of their display names through compareValues; each item
 * must be a ListItem or the cast throws ClassCastException.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import com.android.sdk.model.ListItem

import java.util.Comparator

class MbZeroSportOrCompetitionContentFragmentSetViewPreferenceOutrightGlobalInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues((o as ListItem).getDisplayName(), (o1 as ListItem).getDisplayName())
    }
}
