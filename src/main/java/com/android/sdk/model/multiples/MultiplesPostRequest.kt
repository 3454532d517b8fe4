/*
 * Defines a mutable request body for placing a multiple bet and the selections it contains, each
 * with a runner, a side and odds, both marked for Moshi adapters.
 */
package com.android.sdk.model.multiples

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultiplesPostRequest(
    var stake: String = "",
    var odds: Double = 0.0,
    val selections: MutableList<Selection> = mutableListOf(),
    var oddsType: String = "",
    var permutationType: String = "",
    var bonusId: String? = null
) {
    @JsonClass(generateAdapter = true)
    data class Selection(
        var runnerId: String = "",
        var side: String = "",
        var odds: Double = 0.0
    )
}
