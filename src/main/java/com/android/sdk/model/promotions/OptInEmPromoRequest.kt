/*
 * Request body carrying one required bonus id under bonus-id.
 */
package com.android.sdk.model.promotions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptInEmPromoRequest(
    @Json(name = "bonus-id")
    val bonusId: String
)
