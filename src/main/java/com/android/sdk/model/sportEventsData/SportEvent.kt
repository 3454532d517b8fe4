/*
 * Pairs an events list with a markets list under JSON keys of the same names, each defaulting to
 * an empty list.
 */
package com.android.sdk.model.sportEventsData

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SportEvent(
    @Json(name = "events")
    var events: MutableList<Event> = ArrayList(),
    @Json(name = "markets")
    val markets: List<Market> = emptyList(),
) : Serializable
