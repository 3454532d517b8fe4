/*
 * Holds one cashout GET response, mapping the hyphenated JSON keys to camelCase properties. Every
 * property has a default, so a JSON object missing a key still builds, with "" or 0.0 for that
 * property.
 */
package com.android.sdk.model.cashout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashoutGetResponse(
    @Json(name = "runner-id")
    val runnerId: String = "",
    @Json(name = "status")
    val status: String = "",
    @Json(name = "unavailability-reason")
    val unavailabilityReason: String = "",
    @Json(name = "profit")
    val profit: Double = 0.0,
    @Json(name = "amount")
    val amount: Double = 0.0,
    @Json(name = "currency")
    val currency: String = "",
    @Json(name = "liability")
    val liability: Double = 0.0,
    @Json(name = "potential-profit")
    val potentialProfit: Double = 0.0,
    @Json(name = "runner-position")
    val runnerPosition: Double = 0.0
)
