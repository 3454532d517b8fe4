/*
 * Holds one runner price parsed from JSON, with every numeric field defaulting to 0.0 and every
 * text field to empty when its key is absent. It is mutable and Serializable, and it carries a
 * back-reference to its runner that parsing never sets.
 */
package com.android.sdk.model

import com.android.sdk.model.sportEventsData.Runner
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Price(
    @Json(name = "odds")
    var odds: Double = 0.0,
    @Json(name = "decimal-odds")
    var decimalOdds: Double = 0.0,
    @Json(name = "odds-type")
    var oddsType: String = "",
    @Json(name = "side")
    var side: String = "",
    @Json(name = "available-amount")
    var availableAmount: Double = 0.0,
    @Json(name = "currency")
    var currency: String = "",
    @Json(name = "max-stake")
    var maxStake: Double = 0.0
) : Serializable {

    @Transient
    lateinit var runner: Runner

    // The odds as text, empty while no odds are offered
    val oddsValue: String
        get() = if (odds == 0.0) "" else odds.toString()
}
