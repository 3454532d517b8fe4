/*
 * Holds a jackpot amount and its currency; amount is a var so it can change after parsing, while
 * currency cannot.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmJackpot(
    @Json(name = "amount")
    var amount: Double = 0.0,
    @Json(name = "currency")
    val currency: String = ""
)
