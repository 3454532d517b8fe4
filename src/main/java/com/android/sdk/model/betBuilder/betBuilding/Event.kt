/*
 * Holds an event's id, name and type id, read from capitalised JSON keys; each may be null.
 */
package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Event(
    @Json(name = "Id")
    val id: String?,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "EventTypeId")
    val eventTypeId: String?,
)
