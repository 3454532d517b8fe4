/*
 * Models a list response whose "data" array holds integration entries and whose "total" is a
 * count; every property has a default, so missing keys give an empty list, 0, false or an empty
 * string.
 */
package com.android.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThirdPartyIntegrationsResponse(
    @Json(name="data")
    var integrations: List<Data> = listOf(),
    @Json(name="total")
    val total: Int = 0
) {
    /**
     * Properties are var, so entries can be changed after parsing.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name="enabled")
        var enabled: Boolean = false,
        @Json(name="homepage-uri")
        var homepageUri: String = "",
        @Json(name="id")
        var id: String = "",
        @Json(name="linked")
        var linked: Boolean = false,
        @Json(name="logo-id")
        var logoId: String = "",
        @Json(name="name")
        var name: String = ""
    )
}
