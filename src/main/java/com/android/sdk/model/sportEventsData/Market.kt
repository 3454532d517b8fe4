package com.android.sdk.model.sportEventsData

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class Market(
    @field:Json(name = "allow-live-betting")
    val allowLiveBetting: Boolean = false,

    @field:Json(name = "handicap")
    val handicap : Double?=null,

    @field:Json(name = "asian-handicap")
    val asianHandicap : String = "",


    @field:Json(name = "back-overround")
    val backOverround: Double = 0.0,

    @field:Json(name = "event-id")
    val eventId: String = "",

    @field:Json(name = "id")
    val id: String = "",

    @field:Json(name = "in-running-flag")
    val inRunningFlag: Boolean = false,

    @field:Json(name = "lay-overround")
    val layOverround: Double = 0.0,

    @field:Json(name = "live")
    val live: Boolean = false,

    @field:Json(name = "market-type")
    var marketType: String = "",

    @field:Json(name = "name")
    val name: String = "",

    @field:Json(name = "runners")
    var runners: List<Runner> = listOf(),

    @field:Json(name = "start")
    val start: Date = Date(),

    @field:Json(name = "status")
    var status: String = "",

    @field:Json(name = "type")
    val type: String = "",

    @field:Json(name="top-market")
    val topMarket:Boolean = false,

    @field:Json(name="product")
    val product:String = "EXCHANGE"



) : Cloneable, Serializable{
    override public fun clone():Any = super.clone()
    val fullHandicap:String
        get() {
            return if(this.handicap!=null){
                if(this.handicap>=0 && this.marketType != "total") ("+$handicap")+asianHandicap else "$handicap"+asianHandicap
            }else{
                asianHandicap
            }
        }
    var isFake:Boolean = false
    // the market's category ("" for none) and whether it may be taken into multiples, as the betting modal reads them
    @field:Json(name = "category")
    var category: String = ""
    @field:Json(name = "multiples-excluded")
    var isMultiplesExcluded: Boolean = false
}
