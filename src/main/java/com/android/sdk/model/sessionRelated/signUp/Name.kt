/*
 * Holds first and last name and a title id, each defaulting to an empty string when its key is
 * absent.
 */
package com.android.sdk.model.sessionRelated.signUp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Name(
    @Json(name = "first")
    val first: String = "",
    @Json(name = "last")
    val last: String = "",
    @Json(name = "title-id")
    val titleId: String = ""
)
