package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing

/** A page of the exchange that follows the sport picked in the navigation and clears it once used. */
interface BaseExchangeNavigationInterface {
    /**
     * Both default to doing nothing, so a page overrides only what it uses.
     */
    fun observeSportSelection() {}
    fun resetSportSelection() {}
}
