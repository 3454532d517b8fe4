/*
 * Describes a Serializable tag with id, name and type; the property value is read from and written
 * to the url-name key.
 */
package com.android.sdk.model.sportEventsData

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MetaTag(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "type")
    val type: String = "",
    @Json(name = "url-name")
    val value: String = ""
) : Serializable
