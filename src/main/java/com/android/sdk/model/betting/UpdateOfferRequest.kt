/*
 * A request to change an existing offer's odds and stake; it carries both the new values and the
 * current ones.
 */
package com.android.sdk.model.betting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateOfferRequest(
    val id: String,
    @Json(name = "new-odds") val newOdds: Double,
    @Json(name = "odds-type") val oddsType: String,
    @Json(name = "new-stake") val newStake: Double,
    val currency: String,
    val side: String,
    @Json(name = "current-stake") val currentStake: Double,
    @Json(name = "current-odds") val currentOdds: Double
)
