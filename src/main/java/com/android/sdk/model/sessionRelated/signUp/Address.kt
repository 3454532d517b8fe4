/*
 * Holds a sign-up address mapped to hyphenated JSON keys; any absent key falls back to its
 * default, such as an empty string or a null region.
 */
package com.android.sdk.model.sessionRelated.signUp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass (generateAdapter = true)
data class Address(
    @Json(name = "address-line-1")
    val addressLine1: String = "",
    @Json(name = "address-line-2")
    val addressLine2: String = "",
    @Json(name = "country")
    val country: Country = Country(),
    @Json(name = "post-code")
    val postCode: String = "",
    @Json(name = "region-name")
    val regionName: String = "",
    @Json(name = "region")
    val region : Region? = null
)
