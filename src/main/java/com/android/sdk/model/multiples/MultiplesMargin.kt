/*
 * Holds odds and a stake range, marked for a Moshi JSON adapter.
 */
package com.android.sdk.model.multiples

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultiplesMargin(
    val odds: Double = 0.0,
    val maxStake: Double = 0.0,
    val minStake: Double = 0.0
)
