/*
 * Holds a user's name and id with optional daily, weekly and monthly frequency limits as strings,
 * marked for a Moshi adapter.
 */
package com.android.sdk.model.rgAndKyc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RgGrossDepositLimitRequest(
    val userName: String,
    val userId: String,
    val dailyFreqLimits: String?,
    val weeklyFreqLimits: String?,
    val monthlyFreqLimits: String?,
)
