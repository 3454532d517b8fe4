/*
 * Models a submission made of a list of bets. Each nested bet has a stake, three required string
 * identifiers, an optional bonus id, a bonus flag and an optional origin, each under a hyphenated
 * JSON key. The clientId field maps to "client-bet-id".
 */
package com.android.sdk.model.betBuilder.betting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetBuilderBetSubmissionRequest(
    val bets: List<BetBuilderBetForSubmission>,
) {
    @JsonClass(generateAdapter = true)
    data class BetBuilderBetForSubmission(
        val stake: Double,

        @Json(name = "betslip-id")
        val betslipId: String,

        @Json(name = "reference-id")
        val referenceId: String,

        @Json(name = "client-bet-id")
        val clientId: String,

        @Json(name = "bonus-id")
        val bonusId: String?,

        @Json(name = "use-bonus")
        val useBonus: Boolean,

        @Json(name = "origin")
        val origin: String?,
    )
}
