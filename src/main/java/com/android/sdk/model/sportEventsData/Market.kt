/*
 * Market fields are read from hyphenated JSON keys, each with a default for a missing key.
 * fullHandicap joins handicap and asianHandicap into one string.
 */
package com.android.sdk.model.sportEventsData

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class Market(
    @Json(name = "allow-live-betting")
    val allowLiveBetting: Boolean = false,

    @Json(name = "handicap")
    val handicap : Double?=null,

    @Json(name = "asian-handicap")
    val asianHandicap : String = "",


    @Json(name = "back-overround")
    val backOverround: Double = 0.0,

    @Json(name = "event-id")
    val eventId: String = "",

    @Json(name = "id")
    val id: String = "",

    @Json(name = "in-running-flag")
    val inRunningFlag: Boolean = false,

    @Json(name = "lay-overround")
    val layOverround: Double = 0.0,

    @Json(name = "live")
    val live: Boolean = false,

    @Json(name = "market-type")
    var marketType: String = "",

    @Json(name = "name")
    val name: String = "",

    @Json(name = "runners")
    var runners: List<Runner> = listOf(),

    @Json(name = "start")
    val start: Date = Date(),

    @Json(name = "status")
    var status: String = "",

    @Json(name = "type")
    val type: String = "",

    @Json(name="top-market")
    val topMarket:Boolean = false,

    @Json(name="product")
    val product:String = "EXCHANGE"



) : Cloneable, Serializable{
    /**
     * Object's shallow clone, so the copy shares its runners list and start Date with the
     * original.
     */
    override public fun clone():Any = super.clone()
    val fullHandicap:String
        get() {
            return if(this.handicap!=null){
                // A handicap of zero or more gets a leading plus unless marketType is "total":
                // handicap 1.5 gives "+1.5", -0.5 gives "-0.5", and a "total" market with 2.5
                // gives "2.5", each followed by asianHandicap.
                if(this.handicap>=0 && this.marketType != "total") ("+$handicap")+asianHandicap else "$handicap"+asianHandicap
            }else{
                asianHandicap
            }
        }
    /**
     * These body properties are left out of the data class's equals, hashCode, toString and copy,
     * and copy() resets them to their defaults.
     */
    var isFake:Boolean = false
    // the market's category ("" for none) and whether it may be taken into multiples, as the betting modal reads them
    @Json(name = "category")
    var category: String = ""
    @Json(name = "multiples-excluded")
    var isMultiplesExcluded: Boolean = false
}
