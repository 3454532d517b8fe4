/*
 * Holds outage settings read with Moshi. There is one Default block under each of the keys
 * "easybet" and "matchbook". Each block has a planned-outage flag plus two sets of page text.
 * Every property has a default, so all levels can be built with no arguments and start with empty
 * text and false.
 */
package com.android.sdk.model

import com.squareup.moshi.Json

data class OutageModel(
    @Json(name = "easybet")
    val easybet: Default = Default(),
    @Json(name = "matchbook")
    val matchbook: Default = Default()
) {
    /**
     * Both text blocks are always present and default to empty, whatever value plannedOutage
     * holds.
     */
    data class Default(
        @Json(name = "planned")
        val planned: Planned = Planned(),
        @Json(name = "plannedOutage")
        val plannedOutage: Boolean = false,
        @Json(name = "unplanned")
        val unplanned: Unplanned = Unplanned()
    ) {
        data class Planned(
            @Json(name = "pageTitle")
            val pageTitle: String = "",
            @Json(name = "text1")
            val text1: String = "",
            @Json(name = "text2")
            val text2: String = "",
            @Json(name = "text3")
            val text3: String = ""
        )

        data class Unplanned(
            @Json(name = "pageTitle")
            val pageTitle: String = "",
            @Json(name = "text1")
            val text1: String = "",
            @Json(name = "text2")
            val text2: String = "",
            @Json(name = "text3")
            val text3: String = ""
        )
    }
}
