/*
 * Holds per-key Scores read from the JSON "data" object, empty when that key is absent.
 */
package com.android.sdk.model.liveScores

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveScores(
    @Json(name = "data")
    val liveScoresMap: Map<String, Scores> = emptyMap()
){
}
