/*
 * Request body that sends the period in minutes as a required string under period-minutes.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmRealityCheckPostRequest(
    @Json(name = "period-minutes")
    val periodMinutes: String
)
