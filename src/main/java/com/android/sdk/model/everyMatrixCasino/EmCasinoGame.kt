/*
 * Models one casino game: five strings defaulting to empty and an optional jackpot, decoded from
 * JSON.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmCasinoGame(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val provider: String = "",
    val jackpot: EmJackpot? = null
)
