package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing

/** A page of MB Zero that follows the item picked in the navigation and clears it once used. */
interface BaseMbZeroNavigationInterface {
    /**
     * Both default to no-ops, so implementers override only what they need.
     */
    fun observeNavigation() {}
    fun clearSelection() {}
}
