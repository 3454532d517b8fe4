/*
 * Request body carrying one required promotion id under promotion-id.
 */
package com.android.sdk.model.promotions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivatePromoRequest(
    @Json(name = "promotion-id")
    val promotionId: String
)
