/*
 * Flat list of casino games; missing "games" in JSON yields an empty list.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmCasinoGamesList (
    val games: List<EmCasinoGame> = emptyList()
)
