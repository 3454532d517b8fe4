/*
 * Serializable odds record whose three mutable properties map to the JSON keys decimal-odds, odds
 * and odds-type, each with a default.
 */
package com.android.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class IndPrice(
    @field:Json(name = "decimal-odds")
    var decimalOdds: Double = 0.0,
    @field:Json(name = "odds")
    var odds: Double = 0.0,
    @field:Json(name = "odds-type")
    var oddsType: String = ""
) : Serializable
