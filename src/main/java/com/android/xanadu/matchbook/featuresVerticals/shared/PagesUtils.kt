/*
 * Maps sport identifiers to drawable icons, display names, URL names and market-type keys. The
 * icon, known-sport and market-type lookups are fixed tables keyed by URL-style names such as
 * "horse-racing". The name lookups instead search NavigationManager's navigation items by id. Each
 * lookup falls back to a default when nothing matches, so callers always get a usable value, even
 * for null. The functions share no state and can be called in any order.
 */
package com.android.xanadu.matchbook.featuresVerticals.shared

import androidx.annotation.DrawableRes
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.navigationManager.NavigationManager

object PagesUtils {
    
    @JvmStatic
    @DrawableRes
    fun getSportIconResId(sport: String?): Int {
        // General sports icon is the fallback for null and for any name not listed below, e.g.
        // "golf-classic" keeps i_sportsgeneral.
        var resId = R.drawable.i_sportsgeneral
        // Several aliases share one icon: "motor-racing", "motor-sport" and "auto-racing" all give
        // i_motorracing, and "esports"/"e-sports" both give i_esports.
        when (sport) {
            "baseball" -> resId = R.drawable.i_baseball
            "basketball", "pro-basketball" -> resId = R.drawable.i_basketball
            "pro-football", "american-football" -> resId = R.drawable.i_football
            "ncaa-basketball" -> resId = R.drawable.i_ncaabasketball
            "ncaa-football" -> resId = R.drawable.i_ncaafootball
            "olympics" -> resId = R.drawable.i_olympics
            "athletics" -> resId = R.drawable.i_athletics
            "australian-rules" -> resId = R.drawable.i_austrialianrules
            "boxing" -> resId = R.drawable.i_boxing
            "cricket" -> resId = R.drawable.i_cricket
            "darts" -> resId = R.drawable.i_darts
            "gaelic-football" -> resId = R.drawable.i_gaelicfootball
            "golf" -> resId = R.drawable.i_golf
            "snooker" -> resId = R.drawable.i_snooker
            "soccer" -> resId = R.drawable.i_soccer
            "table-tennis" -> resId = R.drawable.i_tabletennis
            "tennis" -> resId = R.drawable.i_tennis
            "cycling" -> resId = R.drawable.i_cycling
            "esports" -> resId = R.drawable.i_esports
            "handball" -> resId = R.drawable.i_handball
            "horse-racing" -> resId = R.drawable.i_horseracing
            "mma" -> resId = R.drawable.i_mma
            "motor-racing" -> resId = R.drawable.i_motorracing
            "motor-sport" -> resId = R.drawable.i_motorracing
            "ice-hockey" -> resId = R.drawable.i_icehockey
            "rugby-league" -> resId = R.drawable.i_rugbyleague
            "rugby-union" -> resId = R.drawable.i_rugbyunion
            "current-events" -> resId = R.drawable.i_currentevents
            "chess" -> resId = R.drawable.i_chess
            "poker" -> resId = R.drawable.i_poker
            "pool" -> resId = R.drawable.i_pool
            "greyhound-racing" -> resId = R.drawable.i_greyhoundracing
            "politics" -> resId = R.drawable.i_politics
            "tv-specials" -> resId = R.drawable.i_tvspecials
            "live-betting" -> resId = R.drawable.i_livebetting
            "podcast-specials" -> resId = R.drawable.i_podcastspecials
            "hurling" -> resId = R.drawable.i_hurling
            "auto-racing" -> resId = R.drawable.i_motorracing
            "e-sports" -> resId = R.drawable.i_esports
            "formula-one", "formula-1" -> resId = R.drawable.i_f1
            "enhanced-specials" -> resId = R.drawable.i_enhancedspecials
        }

        return resId
    }
    
    /**
     * Takes the first navigation item whose id equals sportId, so a null sportId matches only an
     * item with a null id. With no match, the fixed label "Current Events" is returned.
     */
    fun getSportName(sportId: String?): String {
        val nav =
            NavigationManager.getInstance().getNavigationItems().firstOrNull { it.id == sportId }
        return nav?.name ?: "Current Events"
    }

    /**
     * Uses the same id search as getSportName but returns the item's urlName. The fallback
     * "current-events" is a key that getSportIconResId, isKnownSport and getMarketType all
     * recognise.
     */
    fun getSportUrlName(sportId: String?): String {
        val nav =
            NavigationManager.getInstance().getNavigationItems().firstOrNull { it.id == sportId }
        return nav?.urlName ?: "current-events"
    }

    /**
     * Only the names listed give true; null or any other string gives false. This list is separate
     * from the icon table: e.g. "athletics" has its own icon but is not known here.
     */
    fun isKnownSport(urlName: String?): Boolean {
        return when (urlName) {
            "baseball", "basketball", "pro-football", "gaelic-football", "boxing", "soccer", "table-tennis", "tennis", "cycling", "esports", "handball", "horse-racing", "mma", "motor-sport", "ice-hockey", "rugby-league", "rugby-union", "current-events", "poker", "pool", "greyhound-racing", "tv-specials", "live-betting", "hurling", "darts", "e-sports", "golf", "politics", "american-football", "snooker", "ncaa-basketball", "ncaa-football", "chess", "australian-rules", "cricket" -> true
            else -> false
        }
    }

    /**
     * Returns a market-type key from the sport's URL name, e.g. "tennis" gives "money_line",
     * "soccer" gives "one_x_two", and "golf" or null falls to "outright".
     */
    fun getMarketType(urlName: String?):String {
        return when (urlName) {
            "cricket", "tennis", "basketball", "australian-rules", "ncaa-basketball", "baseball", "rugby-league", "ice-hockey", "mma", "snooker", "boxing", "chess", "esports", "athletics", "table-tennis", "darts", "e-sports", "live-betting", "american-football", "poker" -> "money_line"
            "gaelic-football", "soccer",  "rugby-union", "handball", "hurling", "pool", "pro-football", "ncaa-football" -> "one_x_two"
            else -> "outright"
        }
    }
}
