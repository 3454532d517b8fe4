/*
 * Holds the banner contentlets; a missing key yields an empty list.
 */
package com.android.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannersResponse(
    @Json(name = "contentlets") val banners: List<Contentlet> = emptyList()
)
