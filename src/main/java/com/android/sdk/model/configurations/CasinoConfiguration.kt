/*
 * Holds a base URL that is empty when not given.
 */
package com.android.sdk.model.configurations

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CasinoConfiguration(
    val baseUrl: String = ""
)
