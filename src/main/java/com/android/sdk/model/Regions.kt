/*
 * Wraps the list of regions returned by the lookup call, with each region holding an integer id
 * and a name.
 */
package com.android.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Regions(
    @Json(name = "regions")
    val regions: List<Region> = emptyList()
) {

    /**
     * Both fields are mutable and default to 0 and empty when absent.
     */
    @JsonClass(generateAdapter = true)
    data class Region(
        @Json(name = "region-id")
        var regionId: Int = 0,
        @Json(name = "name")
        var name: String = ""
    )
}
