/*
 * Lists match phases with their string forms and groups some of them for simple checks.
 */
package com.android.sdk.model.liveScores

enum class Phases(
    val value: String
) {
    FULL_TIME_NORMAL_TIME("FULL_TIME_NORMAL_TIME"),
    HALF_TIME("HALF_TIME"),
    EXTRA_TIME_HALF_TIME("EXTRA_TIME_HALF_TIME"),
    FULL_TIME_EXTRA_TIME("FULL_TIME_EXTRA_TIME"),
    PENALTIES("PENALTIES"),
    POST_MATCH("POST_MATCH"),
    MATCH_ABANDONED("MATCH_ABANDONED"),
    FIRST_HALF("FIRST_HALF"),
    SECOND_HALF("SECOND_HALF"),
    EXTRA_TIME_FIRST_HALF("EXTRA_TIME_FIRST_HALF"),
    EXTRA_TIME_SECOND_HALF("EXTRA_TIME_SECOND_HALF"),
    UNKNOWN("UNKNOWN");

    /**
     * True only for the two extra-time halves; EXTRA_TIME_HALF_TIME and FULL_TIME_EXTRA_TIME are
     * excluded.
     */
    val isExtraTime: Boolean
        get() = this == EXTRA_TIME_FIRST_HALF || this == EXTRA_TIME_SECOND_HALF

    /**
     * Excludes HALF_TIME and the extra-time halves.
     */
    val isRegularHalf: Boolean
        get() = this == FIRST_HALF || this == SECOND_HALF


    companion object {
        /**
         * Searches linearly by string; null or an unrecognised string yields UNKNOWN.
         */
        fun fromValue(value: String?) = entries.find { it.value == value } ?: UNKNOWN
    }

}
