/*
 * Describes a streaming summary read from JSON: a total plus per-event entries, each field
 * defaulting when its key is absent. Each entry converts its timestamp strings to epoch
 * milliseconds through one parser that yields the current time on unparseable input, and a missing
 * end time becomes one day after the start.
 */
package com.android.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamingInfo(
    @Json(name = "total")
    val total: Int = 0,
    @Json(name = "stream-info")
    val streamInfo: List<StreamInfo> = emptyList()

) {
    @JsonClass(generateAdapter = true)
    data class StreamInfo(
        @Json(name = "event-id")
        val eventId: String = "",
        @Json(name = "start-time")
        val startTime: String = "",
        @Json(name = "end-time")
        val endTime: String? = null,
        @Json(name = "minimum-bet-amount")
        val minimumBetAmount: Double? = null
    ) {
        // Parses an ISO-8601 UTC timestamp; falls back to the current time when it cannot be parsed.
        private fun parseDate(time: String): java.util.Date {
            val date = try {
                // The pattern requires milliseconds and a literal Z, so input lacking them parses
                // to the current time instead.
                val sdf = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.ENGLISH)
                sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")
                sdf.parse(time)
            } catch (e: Exception) {
                java.util.Date()
            }
            return date ?: java.util.Date()
        }

        fun getStartTimeMillis(): Long {
            return parseDate(startTime).time
        }

        fun getEndTimeMillis(): Long {
            endTime?.let {
                try {
                    return parseDate(it).time
                } catch (e: Exception) {
                    // fallback below
                }
            }
            // 24*60*60*1000 = 86,400,000 ms, one day, which still fits in Int arithmetic.
            return getStartTimeMillis() + 24 * 60 * 60 * 1000
        }

        fun hasMinimumBetAmount(): Boolean {
            // Null, zero or negative amounts all give false.
            return minimumBetAmount?.let { it > 0 } ?: false
        }
    }


}
