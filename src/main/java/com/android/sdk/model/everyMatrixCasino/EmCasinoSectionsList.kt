/*
 * Wraps the list of sections returned by the lobby sections call, empty when the key is absent.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmCasinoSectionsList(
    val sections: List<EmCasinoSection> = emptyList()
)
