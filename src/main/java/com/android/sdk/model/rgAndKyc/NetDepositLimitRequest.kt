/*
 * Wraps a monthly net deposit amount inside a nested "data" object for JSON.
 */
package com.android.sdk.model.rgAndKyc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetDepositLimitRequest(val data: Data) {
    @JsonClass(generateAdapter = true)
    class Data(val netMonthlyDeposit: Double)
}
