/*
 * Wraps the list of bet responses returned after submitting bets.
 */
package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetBuilderBetsSubmitResponse(
    val bets: List<BetBuilderBetResponse> = emptyList(),
)
