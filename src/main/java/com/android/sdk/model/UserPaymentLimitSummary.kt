/*
 * Holds a deposit limit summary under "data": the net monthly deposit and remaining net deposit
 * may be null, while the monthly deposit and withdrawal totals default to 0.0.
 */
package com.android.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPaymentLimitSummary(
    @Json(name = "data") val datum: Data = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "net-monthly-deposit") val netMonthlyDeposit: Double? = null,
        @Json(name = "remaining-net-deposit") val remainingNetDeposit: Double? = null,
        @Json(name = "total-monthly-deposits") val totalMonthlyDeposits: Double = 0.0,
        @Json(name = "total-monthly-withdrawals") val totalMonthlyWithdrawals: Double = 0.0
    )
}
