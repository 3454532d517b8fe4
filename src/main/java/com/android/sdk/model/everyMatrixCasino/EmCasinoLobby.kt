/*
 * Lobby record; each string field defaults to empty when missing from JSON.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmCasinoLobby (
    val id: String = "",
    val lobbySlug: String = "",
    val name: String = ""
)
