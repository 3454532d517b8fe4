/*
 * Holds the single username value of a response, defaulting to empty when the key is absent.
 */
package com.android.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPwdResponse(
    @Json(name = "username")
    val username: String = ""
)
