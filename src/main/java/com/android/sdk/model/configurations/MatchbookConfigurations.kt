package com.android.sdk.model.configurations

import com.android.sdk.model.multiples.MultiplesConfiguration
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class containing all matchbook related configurations.
 * Each configuration object can be null.
 *
 * @property [multiplesConfiguration] The multiples configurations.
 */
@JsonClass(generateAdapter = true)
data class MatchbookConfigurations(
    @Json(name = "betbuilder") val betBuilderConfiguration: BetBuilderConfiguration? = null,
    @Json(name = "multiples") val multiplesConfiguration: MultiplesConfiguration? = null,
)
