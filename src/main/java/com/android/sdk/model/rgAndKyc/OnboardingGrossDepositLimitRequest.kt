/*
 * Carries a user's name and id with an optional deposit limit period, amount and no-limit flag,
 * for JSON.
 */
package com.android.sdk.model.rgAndKyc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingGrossDepositLimitRequest(
    val userName: String,
    val userId: String,
    val depositLimitPeriod: String?,
    val depositLimit: Double?,
    val noDepositLimits: Boolean?,
)
