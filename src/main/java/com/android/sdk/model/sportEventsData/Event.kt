/*
 * Describes one sporting event as Moshi reads it from JSON with hyphenated keys, holding its
 * participants, markets, meta tags and race details. The last five properties carry no @Json name,
 * so the generated adapter matches them by their property names. The racing checks read
 * sportMetaTag, so they return false until that tag holds matching data.
 */
package com.android.sdk.model.sportEventsData

import com.android.sdk.model.ListItem
import com.android.sdk.model.betBuilder.betBuilding.PrecannedBetSlip
import com.android.sdk.model.liveScores.Scores
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

/**
 * The generated adapter keeps these defaults for keys missing from the JSON; race descriptors
 * default to "---" while ids and names default to empty.
 */
@JsonClass(generateAdapter = true)
data class Event(
    @Json(name = "allow-live-betting")
    val allowLiveBetting: Boolean = false,
    @Json(name = "event-participants")
    val eventParticipants: List<EventParticipant> = listOf(),
    @Json(name = "id")
    val id: String = "",
    @Json(name = "in-running-flag")
    val inRunningFlag: Boolean = false,
    @Json(name = "markets")
    var markets: MutableList<Market> = mutableListOf(),
    @Json(name = "meta-tags")
    var metaTags: List<MetaTag> = listOf(),
    @Json(name = "name")
    val name: String = "",
    @Json(name = "sport-id")
    val sportId: String = "",
    @Json(name = "start")
    val start: Date = Date(),
    @Json(name = "status")
    var status: String = "",
    @Json(name = "volume")
    val volume: Double = 0.0,
    @Json(name = "race-length")
    val raceLength: String = "",
    @Json(name = "race-type")
    val raceType: String = "",
    @Json(name = "race-condition")
    val raceCondition: String = "---",
    @Json(name = "race-weather")
    val raceWeather: String = "---",
    @Json(name = "race-sex")
    val raceSex: String = "---",
    @Json(name = "race-age")
    val raceAge: String = "---",
    @Json(name = "race-class")
    val raceClass: String = "---",
    @Json(name = "additional-info")
    val raceInfo: String = "---",
    var sportMetaTag: ListItem = ListItem(),
    var countryMetaTag: ListItem = ListItem(),
    var urlName: ListItem = ListItem(),
    var liveScores: Scores? = null,
    var precannedBetSlips: List<PrecannedBetSlip> = listOf()
) : Serializable {

    fun getVolumeValue() = volume

    // A null data value makes the comparison null, which == true turns into false; matching
    // ignores case, so "Horse-Racing" also counts.
    fun isGreyhoundRacing(): Boolean = sportMetaTag.data?.equals("greyhound-racing", ignoreCase = true) == true
    fun isHorseRacing(): Boolean = sportMetaTag.data?.equals("horse-racing", ignoreCase = true) == true
    fun isRacing(): Boolean = isHorseRacing() || isGreyhoundRacing()

    // First meta tag of type COMPETITION or LOCATION, or "" when there is none
    fun getCompetitionTagName() = metaTags.firstOrNull { it.type == "COMPETITION" || it.type == "LOCATION" }?.name ?: ""
    // Uses the same filter as the name lookup, so both values come from the same tag.
    fun getCompetitionTagValue() = metaTags.firstOrNull { it.type == "COMPETITION" || it.type == "LOCATION" }?.value ?: ""

    // Flattens the runners of every market in list order and returns the first with this id, so a
    // repeated id resolves to the earliest market; returns null when none match.
    fun findRunner(id: String): Runner? {
        return markets.flatMap { market -> market.runners }.firstOrNull { runner ->
            runner.id == id
        }
    }
}
