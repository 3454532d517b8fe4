package com.android.sdk.model.sportEventsData

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventsWithExtraData(
    val events: List<Any> = emptyList(),

    val precannedBetSlips: List<Any> = emptyList()
)
