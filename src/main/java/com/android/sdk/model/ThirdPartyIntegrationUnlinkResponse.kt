/*
 * Models an unlink response whose "data" object carries one integration's flags, numeric id, name
 * and two URIs; every property has a default, so absent keys become false, 0 or an empty string.
 */
package com.android.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThirdPartyIntegrationUnlinkResponse(
    @Json(name="data")
    val value: Data = Data(
        enabled = false,
        id = 0,
        linked = false,
        logoUri = "",
        name = "",
        redirectUri = ""
    )
) {
    /**
     * Hyphenated JSON keys map to camel-case properties.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name="enabled")
        val enabled: Boolean = false,
        @Json(name="id")
        val id: Long = 0,
        @Json(name="linked")
        val linked: Boolean = false,
        @Json(name="logo-uri")
        val logoUri: String = "",
        @Json(name="name")
        val name: String = "",
        @Json(name="redirect-uri")
        val redirectUri: String = ""
    )
}
