/*
 * Moshi-decoded websocket message: a list of Offers.Offer under "data" with "id" and "type"
 * strings.
 */
package com.android.sdk.model.websockets

import com.android.sdk.model.Offers
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WssOfferResponse(
    @Json(name = "data") val data: List<Offers.Offer> = emptyList(),
    @Json(name = "id") val id: String = "",
    @Json(name = "type") val type: String = ""
)
