/*
 * Kotlin model of an account's balance figures, parsed from JSON where two keys are hyphenated.
 */
package com.android.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountBalance(
    val balance: Double = 0.0,
    val exposure: Double = 0.0,
    val commissionReserve: Double = 0.0,
    @Json(name = "free-funds")
    val freeFunds: Double = 0.0,
    @Json(name = "bonus-free-funds")
    val bonusFreeFunds: Double = 0.0,
)
