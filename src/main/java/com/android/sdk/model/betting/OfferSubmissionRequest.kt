/*
 * Describes the body of a request that submits one or more betting offers; its @Json names map
 * Kotlin properties to hyphenated JSON keys, and the adapters in the following files repeat those
 * keys by hand.
 */
package com.android.sdk.model.betting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferSubmissionRequest(
    val offers: List<OfferForSubmission>,
    @Json(name = "odds-type") val oddsType: String
) {
    /**
     * One offer in the request. liability, bonusId, tempId, referenceId and clientId may be null
     * or absent, and every other property must be present.
     */
    @JsonClass(generateAdapter = true)
    data class OfferForSubmission(
        val odds: Double,
        val stake: Double,
        val liability: Double?,
        @Json(name = "runner-id") val runnerId: String,
        val side: String,
        @Json(name = "bonus-id") val bonusId: String?,
        @Json(name = "use-bonus") val useBonus: Boolean,
        @Json(name = "keep-in-play") val keepInPlay: Boolean,
        @Json(name = "temp-id") val tempId: String?,
        @Json(name = "reference-id") val referenceId: String?,
        @Json(name = "client-offer-id") val clientId: String?
    )
}
