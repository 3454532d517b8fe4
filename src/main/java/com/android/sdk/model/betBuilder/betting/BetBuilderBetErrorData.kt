/*
 * Carries new odds and a list of invalid-leg strings, decoded by a Moshi-generated adapter from
 * hyphenated JSON keys.
 */
package com.android.sdk.model.betBuilder.betting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Both properties are nullable without defaults, so an absent key decodes to null.
 */
@JsonClass(generateAdapter = true)
data class BetBuilderBetErrorData(
    @Json(name = "new-odds")
    val newOdds: Double?,

    @Json(name = "invalid-legs")
    val invalidLegs: List<String>?,
) : Serializable
