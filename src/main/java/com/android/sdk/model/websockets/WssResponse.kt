/*
 * Models a websocket message that holds a type string and a list of Datum entries. Every property
 * has a default, so any missing key can be filled.
 */
package com.android.sdk.model.websockets

import com.android.sdk.model.Price
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WssResponse(
    @Json(name = "data") val data: List<Datum> = emptyList(),
    @Json(name = "type") val type: String = ""
) {

    /**
     * If the status key is absent, status is "open"; the other fields fall back to empty values.
     */
    @JsonClass(generateAdapter = true)
    data class Datum(
        @Json(name = "prices") val prices: List<Price> = emptyList(),
        @Json(name = "event-id") val eventId: String = "",
        @Json(name = "id") val id: String = "",
        @Json(name = "market-id") val marketId: String = "",
        @Json(name = "status") val status: String = "open"
    )
}
