/*
 * Holds one score entry; the phase stays a raw string and is mapped to Phases only when asked for.
 */
package com.android.sdk.model.liveScores

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Scores(
    @Json(name = "type")
    val type: String = "",
    @Json(name = "home")
    val home: Int = 0,
    @Json(name = "away")
    val away: Int = 0,
    @Json(name = "phase")
    val stringPhase: String? = null,
    @Json(name = "elapsed-time-minutes", )
    val elapsedTimeMinutes: Int? = null
){
    /**
     * An absent or unrecognised phase returns UNKNOWN.
     */
    fun getPhase(): Phases {
        return Phases.fromValue(stringPhase)
    }
}
