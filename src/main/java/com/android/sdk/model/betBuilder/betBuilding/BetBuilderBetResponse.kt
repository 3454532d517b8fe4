/*
 * A data class in which every field has a default: the nullable numbers and invalidLegs default to
 * null, errors defaults to an empty list, and only id is mutable.
 */
package com.android.sdk.model.betBuilder.betBuilding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetBuilderBetResponse(
    var id: String? = null,
    val odds: Double? = null,
    val decimalOdds: Double? = null,
    val stake: Double? = null,
    val potential: Double? = null,
    val errors: List<BetBuilderBetSubmissionError> = emptyList(),
    val newOdds: Double? = null,
    val newDecimalOdds: Double? = null,
    val invalidLegs: List<String>? = null,
)
