/*
 * Holds one multiple record read from JSON with hyphenated keys: text, number and flag fields plus
 * a list of nested selection records. Every property has a default (empty string, 0.0, 0, false or
 * an empty list), so a record can be built from a partial payload.
 */
package com.android.sdk.model.multiples

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultiplesResponse(
    @Json(name = "id") val id: String = "",
    @Json(name = "status") val status: String = "",
    @Json(name = "stake") val stake: Double = 0.0,
    @Json(name = "total-stake") val totalStake: Double = 0.0,
    @Json(name = "potential-profit") val potentialProfit: Double = 0.0,
    @Json(name = "potential-return") val potentialReturn: Double = 0.0,
    @Json(name = "selections") val selections: List<Selection> = emptyList(),
    @Json(name = "submit-time") val submitTime: String = "",
    @Json(name = "odds") val odds: Double = 0.0,
    @Json(name = "permutation-type") val permutationType: String = "",
    @Json(name = "use-bonus") val useBonus: Boolean = false,
    @Json(name = "name") val name: String = "",
    @Json(name = "combinations") val combinations: Int = 0
) {
    /**
     * Each selection is eight string properties with hyphenated JSON keys, all defaulting to "",
     * and is read and written by MultiplesResponse_SelectionJsonAdapter.
     */
    @JsonClass(generateAdapter = true)
    data class Selection(
        @Json(name = "event-id") val eventId: String = "",
        @Json(name = "event-name") val eventName: String = "",
        @Json(name = "market-id") val marketId: String = "",
        @Json(name = "market-name") val marketName: String = "",
        @Json(name = "runner-id") val runnerId: String = "",
        @Json(name = "runner-name") val runnerName: String = "",
        @Json(name = "side") val side: String = "",
        @Json(name = "grading-result") val gradingResult: String = ""
    )
}
