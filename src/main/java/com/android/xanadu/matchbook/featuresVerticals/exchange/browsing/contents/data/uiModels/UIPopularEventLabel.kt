package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.data.uiModels

/**
 * Data for event label
 */
internal data class UIPopularEventLabel(
    val text: String,
    val urlName: String
) : UIPopularEventsRow()
