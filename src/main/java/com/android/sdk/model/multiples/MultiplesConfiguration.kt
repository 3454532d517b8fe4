/*
 * Holds multiples limits parsed from JSON through Moshi's generated adapters: one global set of
 * limits plus per-sport sets keyed by sportId. Every field has a default, so absent keys become
 * empty lists, zero, false or an empty string.
 */
package com.android.sdk.model.multiples

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultiplesConfiguration(
    val allowedSports: List<String> = listOf(),
    val globalConfiguration: GlobalConfiguration = GlobalConfiguration(),
    val restricted: Boolean = false,
    val sportConfigurations: List<SportConfiguration> = listOf()
) {
    /**
     * Unlike SportConfiguration, the stake, odds, liability and selection limits here are var, so
     * they can be changed after parsing.
     */
    @JsonClass(generateAdapter = true)
    data class GlobalConfiguration(
        val marketTypes: List<String> = listOf(),
        var maxLiability: Double = 0.0,
        var maxOdds: Double = 0.0,
        var maxSelections: Int = 0,
        var maxStake: Double = 0.0,
        val minLiquidity: Double = 0.0,
        val minOdds: Double = 0.0,
        var minStake: Double = 0.0
    )
    /**
     * A limit missing from the JSON reads as 0.0 or 0, not as absent.
     */
    @JsonClass(generateAdapter = true)
    data class SportConfiguration(
        val marketTypes: List<String> = listOf(),
        val maxLiability: Double = 0.0,
        val maxOdds: Double = 0.0,
        val maxSelections: Int = 0,
        val maxStake: Double = 0.0,
        val minLiquidity: Double = 0.0,
        val minOdds: Double = 0.0,
        val minStake: Double = 0.0,
        val sportId: String = ""
    )
}
