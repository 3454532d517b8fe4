/*
 * Describes an event's bet builder state from hyphenated JSON keys; fixtureId may be absent, the
 * other two are required.
 */
package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetBuilderEventData(
    @Json(name = "betbuilder-enabled")
    val isEnabled: Boolean,
    @Json(name = "betbuilder-id")
    val fixtureId: String? = null,
    @Json(name = "precanned-betslips")
    val precannedBetSlips: List<PrecannedBetSlip>,
)
