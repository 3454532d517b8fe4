/*
 * Holds a precanned bet slip: its id, two odds values, its legs, and event data that defaults to
 * PrecannedBetEventData() when not given.
 */
package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrecannedBetSlip(
    val id: String,
    val odds: Double,
    val decimalOdds: Double,
    val legs: List<PrecannedBetLeg>,
    val eventData: PrecannedBetEventData = PrecannedBetEventData(),
)
