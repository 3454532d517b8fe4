/*
 * Model with five string fields and an integer id, each tied to a JSON key and defaulting to empty
 * or zero when that key is absent.
 */
package com.android.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LastTcs(
    @Json(name = "admin-username")
    val adminUsername: String = "",
    @Json(name = "content")
    val content: String = "",
    @Json(name = "created")
    val created: String = "",
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "subtitle")
    val subtitle: String = "",
    @Json(name = "title")
    val title: String = ""
)
