/*
 * Response carrying optedInDate, which defaults to an empty string.
 */
package com.android.sdk.model.promotions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivatePromoResponse(
  val optedInDate: String = ""
)
