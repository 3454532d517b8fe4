/*
 * Describes one page of promotions read from JSON with Moshi. The outer object holds paging counts
 * and a list of nested promotion records. Every property has a default, so keys missing from the
 * payload still yield a complete object, and both classes are Serializable.
 */
package com.android.sdk.model.promotions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable
import java.util.Date

/**
 * The defaults on all four parameters let the adapter fall back to the Kotlin defaults constructor
 * when keys are absent.
 */
@JsonClass(generateAdapter = true)
data class Promotions(
    @Json(name = "per-page") val perPage: Int = 0,
    @Json(name = "odds-type") val minStake: String = "",
    @Json(name = "promotions") val promotions: List<Promotion> = listOf(),
    @Json(name = "total") val total: Int = 0,
) : Serializable {

    /**
     * registrationBonusCode is the only nullable property, and promoInfo is the only var, so it
     * can be reassigned after parsing.
     */
    @JsonClass(generateAdapter = true)
    data class Promotion(
        @Json(name = "id") val id: Long = 0L,
        @Json(name = "name") val name: String = "",
        @Json(name = "description") val description: String = "",
        @Json(name = "promo-info") var promoInfo: String = "",
        @Json(name = "terms-and-cons") val termsAndCons: String = "",
        @Json(name = "image-link") val imageLink: String = "",
        @Json(name = "opt-in-from") val optInFrom: String = "",
        @Json(name = "opt-in-to") val optInTo: Date = Date(),
        @Json(name = "must-opt-in") val mustOptIn: Boolean = false,
        @Json(name = "opt-in-active") val optInActive: Boolean = false,
        @Json(name = "claimed") val claimed: Boolean = false,
        @Json(name = "eligible") val eligible: Boolean = false,
        @Json(name = "registration-bonus-code") val registrationBonusCode: String? = null,
    ) : Serializable
}
