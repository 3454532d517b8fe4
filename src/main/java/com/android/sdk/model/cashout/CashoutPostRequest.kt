package com.android.sdk.model.cashout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A cashout request.
 *
 * @param runnerId Runner id
 * @param profit Cashout profit
 * @param amount Amount
 */
@JsonClass(generateAdapter = true)
data class CashoutPostRequest(
    @Json(name = "runner-id")
    val runnerId: String,
    @Json(name = "profit")
    val profit: Double,
    @Json(name = "amount")
    val amount: Double
)
