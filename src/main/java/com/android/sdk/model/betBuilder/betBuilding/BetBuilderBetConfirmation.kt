/*
 * A data class of three nullable properties that Moshi maps through a generated adapter.
 */
package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetBuilderBetConfirmation(
    val command: String?,
    val betBuilderData: BetBuilderBetData?,
    val betslipUID: String?,
)
