/*
 * Identifies a country by the number under "country-id", defaulting to 0.
 */
package com.android.sdk.model.sessionRelated.signUp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass (generateAdapter = true)
data class Country(
    @Json(name = "country-id")
    val countryId: Long = 0L
)
