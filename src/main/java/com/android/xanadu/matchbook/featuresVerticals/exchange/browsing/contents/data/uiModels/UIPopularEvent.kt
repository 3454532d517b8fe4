package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.data.uiModels

import java.util.Date

/**
 * Data for popular event
 */
data class UIPopularEvent(
    val id: String,
    val name: String,
    val startAt: Date,
    val isInPlay: Boolean
) : UIPopularEventsRow()
