/*
 * Leaner event shape with a Moshi-generated adapter; only id lacks a default, so JSON without it
 * fails to parse.
 */
package com.android.sdk.model.sportEventsData

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class EventData(
    val id: String,
    val name: String = "",
    val startAt: Date = Date(),
    val isInPlay: Boolean = false,
    val categories: List<Category> = emptyList()
)
