package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.data.uiModels

/**
 * Data for popular events
 */
internal data class UIPopularEventData(
    val groupsOfEvents: List<List<UIPopularEventsRow>>,
    val precannedBets: List<UIPopularEventsRow>
)
