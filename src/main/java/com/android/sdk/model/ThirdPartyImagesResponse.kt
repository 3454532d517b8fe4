/*
 * Wraps a JSON "contentlets" array as ImageData entries; imageUrl has no @Json name, so its key is
 * its property name, imageUrl.
 */
package com.android.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThirdPartyImagesResponse(
    @Json(name = "contentlets")
    val images: List<ImageData> = emptyList()
) {
    @JsonClass(generateAdapter = true)
    data class ImageData(
        @Json(name = "id")
        val id: String = "",
        val imageUrl: String = ""
    )
}
