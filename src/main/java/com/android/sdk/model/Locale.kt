/*
 * Moshi-decoded locale record mapping hyphenated JSON keys such as country-code to camelCase
 * properties.
 */
package com.android.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter, so any absent key keeps its empty-string default instead of
 * failing.
 */
@JsonClass(generateAdapter = true)
data class Locale(

	@Json(name = "ip") val ip: String = "",

	@Json(name = "country") val country: String = "",

	@Json(name = "country-code") val countryCode: String = "",

	@Json(name = "language") val language: String = "",

	@Json(name="currency") val currency: String = "",

	@Json(name="odds-type") val oddsType: String = "",

	@Json(name="exchange-type") val exchangeType: String = ""
)
