/*
 * Holds a response whose "data" object carries a net monthly deposit figure; a missing object or
 * figure falls back to Data() and 0.0.
 */
package com.android.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPaymentLimit(
    @Json(name = "data")
    val datum: Data = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "net-monthly-deposit")
        val netMonthlyDeposit: Double = 0.0
    )
}
