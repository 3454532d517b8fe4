/*
 * A data class holding a nullable string list, an identifier and a PriceDetails, serialized by a
 * generated Moshi adapter.
 */
package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetBuilderBetData(
    val selection: List<String>?,
    val identifier: String?,
    val priceDetails: PriceDetails?,
)
