/*
 * Holds a base URL that defaults to an empty string.
 */
package com.android.sdk.model.configurations

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ColossusConfiguration(
    val baseUrl: String = ""
)
