/*
 * Holds a list of countries, each classed from its code as Mexico, the United Kingdom or other.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class Countries(
    val countries: MutableList<Country> = mutableListOf()) {

    @JsonClass(generateAdapter = true)
    data class Country(
        var countryId: Int = 0,
        var countryCode: String = "",
        var name: String = ""
    ) {
        val isMexico: Boolean
            get() {
                // Locale.ROOT keeps lowercasing the same on devices with any default locale.
                return countryCode.lowercase(Locale.ROOT) == "mx"
            }

        val isUnitedKingdom: Boolean
            get() {
                // Both "uk" and "gb" count, in any letter case.
                return countryCode.lowercase(Locale.ROOT) == "uk" || countryCode.lowercase(Locale.ROOT) == "gb"
            }

        /**
         * True for any other code, including the empty default.
         */
        val isOtherCountry: Boolean get() = !isUnitedKingdom && !isMexico
    }
}
