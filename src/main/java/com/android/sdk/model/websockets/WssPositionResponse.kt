/*
 * Models a websocket message holding one page of positions: offset, page size, total count and the
 * list, all defaulting to zero or empty.
 */
package com.android.sdk.model.websockets

import com.android.sdk.model.Positions
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WssPositionResponse(
    val data: Data = Data(),
    val type: String = "",
) {

    @JsonClass(generateAdapter = true)
    data class Data(
        val offset: Int = 0,
        val perPage: Int = 0,
        val positions: List<Positions.Position> = listOf(),
        val total: Int = 0,
    )
}
