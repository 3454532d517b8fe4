/*
 * Carries an event's id, name and start time; startAt defaults to the moment of construction.
 */
package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PrecannedBetEventData(
    var id: String = "",
    val name: String = "",
    val startAt: Date = Date(),
)
