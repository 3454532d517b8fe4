package com.android.sdk.model.promotions

import com.squareup.moshi.JsonClass

/**
 * Request object for activating a promotion.
 * @param bonusCode The promotion bonus code
 * @param buyInAmount The buy-in amount
 */
@JsonClass(generateAdapter = true)
data class ActivateEmHfPromoRequest(
  val bonusCode: String,
  val buyInAmount: Double
)
