/*
 * Holds the parsed result of an event search: paging counts, a total, and a list of matched
 * events, each with nested categories. Every property has a default, so JSON missing any key still
 * builds an object.
 */
package com.android.sdk.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class EventSearch(
    val language: String = "",
    val numRows: Int = 0,
    val offset: Int = 0,
    val results: List<Result> = listOf(),
    val total: Int = 0
) {
    /**
     * The fields id and hasHeader are var and can change after parsing. If startTime is absent, it
     * defaults to the time the object was created.
     */
    @JsonClass(generateAdapter = true)
    data class Result(
        val categories: List<Category> = listOf(),
        val deviceplatform: String = "",
        val gameicon: String = "",
        val gameid: String = "",
        val gamename: String = "",
        val gametype: String = "",
        var id: String = "",
        val name: String = "",
        val participants: List<String> = listOf(),
        val platformcode: String = "",
        val provider: String = "",
        val score: Double = 0.0,
        val startTime: Date = Date(),
        val type: String = "",
        var hasHeader: Boolean = false
    ) {
        @JsonClass(generateAdapter = true)
        data class Category(
            val id: String = "",
            val name: String = "",
            val type: String = "",
            val urlName: String = ""
        )
    }
}
