/*
 * Wraps a single game detail object, which defaults to an all-empty EmCasinoGameInfo.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmCasinoGameDetailResp(
    val game: EmCasinoGameInfo = EmCasinoGameInfo()
)
