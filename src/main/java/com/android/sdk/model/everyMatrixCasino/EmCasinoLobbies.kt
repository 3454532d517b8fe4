/*
 * Wraps casino lobbies; absent "lobbies" in JSON gives an empty list.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmCasinoLobbies (
    val lobbies: List<EmCasinoLobby> = emptyList()
)
