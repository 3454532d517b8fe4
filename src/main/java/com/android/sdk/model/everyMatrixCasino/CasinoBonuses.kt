/*
 * Wraps a list of casino bonuses, empty when the key is absent.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CasinoBonuses(
    val bonuses: List<CasinoBonus> = emptyList()
)
