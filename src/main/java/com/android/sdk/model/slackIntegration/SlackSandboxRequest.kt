/*
 * Request body with channel, username and text, all required, non-null, and sent under keys of the
 * same names.
 */
package com.android.sdk.model.slackIntegration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SlackSandboxRequest(
    @Json(name = "channel") val channel: String,
    @Json(name = "username") val username: String,
    @Json(name = "text") val text: String
)
