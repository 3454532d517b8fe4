/*
 * Models a websocket message carrying an industry price for one runner; every field has a default,
 * so a key absent from the JSON keeps that default.
 */
package com.android.sdk.model.websockets

import com.android.sdk.model.IndPrice
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WssIndPriceResponse(
    val data: Datum = Datum(),
    val type: String = "",
) {

    @JsonClass(generateAdapter = true)
    data class Datum(
        val runnerId: String = "",
        val eventId: String = "",
        val marketId: String = "",
        @Json(name = "industry-price")
        var indPrice: IndPrice? = null,
    )
}
