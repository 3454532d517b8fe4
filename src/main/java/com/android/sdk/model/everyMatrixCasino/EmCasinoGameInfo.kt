/*
 * Carries the five string fields of a game detail, each defaulting to an empty string.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmCasinoGameInfo(
    val id: String = "",
    val title: String = "",
    val imageUrl: String = "",
    val provider: String = "",
    val description: String = ""
)
