/*
 * Pairs popular events with their markets in two lists, each empty by default, and Moshi generates
 * its adapter.
 */
package com.android.sdk.model

import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.model.sportEventsData.Market
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopularEventNew(
    val events: List<Event> = listOf(),
    val markets: List<Market> = listOf()
)
