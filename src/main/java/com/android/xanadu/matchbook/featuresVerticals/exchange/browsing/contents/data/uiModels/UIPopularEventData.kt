package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.data.uiModels

import com.android.sdk.model.betBuilder.betBuilding.PrecannedBetSlip

/**
 * Data for popular events
 */
data class UIPopularEventData(
    val groupsOfEvents: List<List<UIPopularEventsRow>>,
    val precannedBets: List<PrecannedBetSlip>
)
