/*
 * Pairs a loss-limit object with a reality-check interval in minutes, defaulting to an empty loss
 * limit and 0 when absent.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmRealityCheckData(
    @Json(name = "loss-limit")
    val lossLimit: EmLossLimit = EmLossLimit(),
    @Json(name = "reality-check-minutes")
    val realityCheckMinutes: Int = 0
)
