/*
 * Holds the "secret" and "mfa-url" values of a JSON reply, each defaulting to an empty string.
 */
package com.android.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TfaPostResponse(
    @Json(name = "secret")
    val secret: String = "",
    @Json(name = "mfa-url")
    val qrCodeUrl: String = ""
)
