/*
 * Holds one cashout POST response, mapping hyphenated JSON keys to camelCase properties. Each
 * property has a default ("", 0.0 or 0), so absent keys still yield an instance.
 */
package com.android.sdk.model.cashout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashoutPostResponse(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "runner-id")
    val runnerId: String = "",
    @Json(name = "status")
    val status: String = "",
    @Json(name = "profit")
    val profit: Double = 0.0,
    @Json(name = "amount")
    val amount: Double = 0.0,
    @Json(name = "delay")
    val delay: Int = 0,
    @Json(name = "currency")
    val currency: String = "",
    @Json(name = "failure-reason")
    val failureReason: String = ""
)
