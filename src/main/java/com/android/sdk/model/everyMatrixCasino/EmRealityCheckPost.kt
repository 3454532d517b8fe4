/*
 * Holds one period in minutes under a hyphenated key, defaulting to 0.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmRealityCheckPost(
    @Json(name = "period-minutes") val periodMinutes: Int = 0,
)
