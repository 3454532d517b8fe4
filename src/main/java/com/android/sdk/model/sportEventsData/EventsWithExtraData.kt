/*
 * Pairs a list of EventData with a list of PrecannedBetSlip; each list defaults to empty when it
 * is absent.
 */
package com.android.sdk.model.sportEventsData

import com.android.sdk.model.betBuilder.betBuilding.PrecannedBetSlip
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventsWithExtraData(
    val events: List<EventData> = emptyList(),

    val precannedBetSlips: List<PrecannedBetSlip> = emptyList()
)
