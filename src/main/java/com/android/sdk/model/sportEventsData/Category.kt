/*
 * Describes one category with a required id; the other fields default to empty, and Moshi rejects
 * any object that lacks the id key.
 */
package com.android.sdk.model.sportEventsData

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "tag-url-name") val tagUrlName: String = ""
)
