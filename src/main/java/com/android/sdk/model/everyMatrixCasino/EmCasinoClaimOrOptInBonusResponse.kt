/*
 * Wraps the bonus object of a response, building a default CasinoBonus when the key is absent.
 */
package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmCasinoClaimOrOptInBonusResponse(
    @Json(name = "bonus")
    val bonus: CasinoBonus = CasinoBonus()
)
