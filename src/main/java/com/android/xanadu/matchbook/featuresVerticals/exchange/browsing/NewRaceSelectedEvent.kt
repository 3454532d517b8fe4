package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing

/** Posted on the EventBus when a race is picked in the racecourse's race grid. */
class NewRaceSelectedEvent(val raceSelected: String, val position: Int)
