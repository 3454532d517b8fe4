package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.data.uiModels

/**
 * Data for event label
 */
data class UIPopularEventLabel(
    val text: String,
    val urlName: String
) : UIPopularEventsRow()
