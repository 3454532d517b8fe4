/*
 * Games grouped under string keys; missing "games" JSON yields an empty map.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmCasinoGamesAZList (
    val games: Map<String, List<EmCasinoGame>> = emptyMap()
)
