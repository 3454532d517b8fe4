/*
 * Holds the error messages of a bet submission, empty by default.
 */
package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetBuilderBetSubmissionError(
    val messages: List<String> = emptyList(),
)
