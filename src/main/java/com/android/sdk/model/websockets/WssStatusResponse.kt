/*
 * Models a websocket status message: a type string and a nested Data holding an id and a status. A
 * missing key takes its default.
 */
package com.android.sdk.model.websockets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WssStatusResponse(
    @Json(name = "data") val data: Data = Data(),
    @Json(name = "type") val type: String = ""
) {

    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "id") val id: String = "",
        @Json(name = "status") val status: String = ""
    )

}
