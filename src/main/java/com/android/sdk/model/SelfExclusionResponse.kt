/*
 * Carries session and self-exclusion request fields, all strings that default to empty when
 * missing.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelfExclusionResponse(
    val username: String = "",
    val sessionToken: String = "",
    val userId: String = "",
    var requestedType: String = "",
    var requestedUntilDate: String = ""
)
