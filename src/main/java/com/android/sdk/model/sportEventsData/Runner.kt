/*
 * Runner is one selection in a market as parsed from JSON by Moshi, with its prices, plus links to
 * its event and market and display flags that are set after parsing. The event and market links
 * are lateinit, so they must be assigned before isSelectable, isLineSelectedForGroup or isAntePost
 * is read; otherwise Kotlin throws UninitializedPropertyAccessException.
 */
package com.android.sdk.model.sportEventsData

import com.android.sdk.model.IndPrice
import com.android.sdk.model.Price
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Runner(
    @Json(name = "asian-handicap")
    var asianHandicap: String = "",
    @Json(name = "event-id")
    var eventId: String = "",
    @Json(name = "event-participant-id")
    var eventParticipantId: String = "",
    @Json(name = "handicap")
    var handicap: String = "",
    @Json(name = "id")
    var id: String = "",
    @Json(name = "market-id")
    var marketId: String = "",
    @Json(name = "name")
    var name: String = "",
    @Json(name = "prices")
    var prices: List<Price> = emptyList(),
    @Json(name = "industry-price")
    var indPrice: IndPrice? = null,
    @Json(name = "status")
    var status: String = "",
    @Json(name = "volume")
    var volume: Double = 0.0,
    @Json(name = "withdrawn")
    var withdrawn: Boolean = false,
): Serializable {

    /**
     * Transient keeps this back-reference out of serialization, so a deserialized copy has it
     * unset until it is assigned again.
     */
    @Transient
    lateinit var event: Event
    @Transient
    lateinit var market: Market
    /**
     * Case is ignored, so "CLOSED" also counts as closed.
     */
    val isClosed: Boolean
        get() = status.equals("closed", true)
    val isMoneyLine: Boolean
        get() = viewType.equals("money_line", true)
    val isOneXTwo: Boolean
        get() = viewType.equals("one_x_two", true)
    val isOutright: Boolean
        get() = viewType.equals("outright", true)
    /**
     * Rejects the id "0" and any id starting with "-", such as "-3", and it reads market, which
     * must already be set.
     */
    val isSelectable: Boolean
        get() = id != "0" && !id.startsWith("-") && !market.isFake
    var isHeader = false
    /**
     * With the empty default, isMoneyLine, isOneXTwo and isOutright are all false.
     */
    var viewType = ""
    var isLast = false
    var dateLabel = ""
    var showBanner = false
    var isInHandicapTotalGroup = false
    var isFirstInHandicapTotalGroup = false
    var linesOfGroup: List<String> = emptyList()
    var lineSelectedForGroup = ""
    /**
     * "All" matches every line; a value such as "1.5" matches only when market.fullHandicap is
     * exactly "1.5".
     */
    val isLineSelectedForGroup: Boolean
        get() = lineSelectedForGroup == "All" || market.fullHandicap == lineSelectedForGroup
    var showMarketInfo = false
    var showEventInfo = false
    var priceLabel = ""
    var isMyMarkets = false
    var isPrecannedBets = false

    var multipleSelectedSide = "back"
    var showFooter = false

    /**
     * Only "back" and "lay" are searched, and the match is case-sensitive, so "BACK" returns null;
     * either side also gives null when no price has that side.
     */
    fun findPrice(side: String) = if (side == "back") prices.find {
        it.side == side
    } else if (side == "lay") {
        prices.find {
            it.side == side
        }
    } else null

    /**
     * Case-sensitive substring match on the event name, so event must be set first.
     */
    val isAntePost: Boolean
        get() = event.name.contains("Ante Post")

}
