/*
 * Holds the remote app configuration that Moshi decodes from JSON, with each nested data class
 * matching a nested JSON object. Every constructor property has a default, so a key missing from
 * the JSON keeps that value. A config built with no arguments is therefore fully usable: numeric
 * limits are set, lists are empty, and every toggle is off.
 */
package com.android.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppRemoteConfig(
    val androidSafeField: Boolean = false,
    val siteDomain: SiteDomain = SiteDomain(),
    val playStoreCountries: List<PlayStoreCountry> = listOf(),
    val usOddsDecimalPlaces: Int = 2,
    val mbZeroMaxStake: Double = 20.0,
    val mbZeroMaxProfit: Double = 200.0,
    val casinoWidgetPosition: Int = 2,
    val cashierDeprecation: CashierDeprecation = CashierDeprecation(),
    val appDeprecation: AppDeprecation = AppDeprecation(),
    val geolocAllowedCountriesIds: List<String> = emptyList(),
    val togglableFeatures: TogglableFeatures = TogglableFeatures()
) {
    // Declared outside the constructor, so not part of equals/hashCode/toString.
    var loaded: Boolean = false
    /**
     * Like loaded, these flags are declared outside the constructor, so changing them never
     * affects equality between two config instances.
     */
    var isUpdatable: Boolean = false
    var showUpdateForce: Boolean = false

    @JsonClass(generateAdapter = true)
    data class PlayStoreCountry(
        val countryCode: String = "",
        val countryName: String = ""
    )

    @JsonClass(generateAdapter = true)
    data class SiteDomain(
        val com: Domain = Domain(),
        val mx: Domain = Domain()
    ) {

        data class Domain(
            @Json(name = "available-languages") val availableLanguages: List<String> = listOf(),
            @Json(name = "default-language") val defaultLanguage: String = ""
        )
    }


    /**
     * With no cashier data in the JSON, this decodes as not deprecated with update set to true.
     */
    @JsonClass(generateAdapter = true)
    data class CashierDeprecation(
        val deprecated : Boolean = false,
        val update : Boolean = true,
    )

    @JsonClass(generateAdapter = true)
    data class AppDeprecation(
        val android : Android = Android(),
    ){
        @JsonClass(generateAdapter = true)
        data class Android(
            val hardDeprecationVersions: List<HardDeprecationVersion> = listOf(),
            val softDeprecationVersions : List<SoftDeprecationVersion> = listOf()
        ) {
            /**
             * A soft deprecation entry with no version keeps the string "-1" rather than null.
             */
            @JsonClass(generateAdapter = true)
            data class SoftDeprecationVersion(
                val version: String = "-1",
            )

            /**
             * A hard deprecation entry with no version likewise falls back to the string "-1".
             */
            @JsonClass(generateAdapter = true)
            data class HardDeprecationVersion(
                val version: String = "-1",
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class Occupation(
        val id: String = "",
        val label: String = "",
    )

    @JsonClass(generateAdapter = true)
    data class TogglableFeatures(
        val mbZero: ToggleData = ToggleData(),
        val mxAvailable: ToggleData = ToggleData(),
        val newMarketingConsent: ToggleData = ToggleData(),
        val newMarketingConsentPrepopulateData: ToggleData = ToggleData(),
    ) {
        /**
         * An absent toggle decodes as disabled, with an empty blacklist and an empty whitelist.
         */
        @JsonClass(generateAdapter = true)
        data class ToggleData(
            val blacklist: List<String> = listOf(),
            val enabled: Boolean = false,
            val whitelist: List<String> = listOf()
        )
    }

}
