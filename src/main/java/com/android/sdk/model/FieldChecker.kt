/*
 * Holds a username, an email and an availability flag, each defaulting to empty or false.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldChecker(
    val username: String = "",
    val mail: String = "",
    val available: Boolean = false
)
