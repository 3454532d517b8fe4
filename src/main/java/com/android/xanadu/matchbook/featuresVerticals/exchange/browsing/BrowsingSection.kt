/*
 * Describes one tab of an exchange page as a Type plus an optional market type, anchor, market
 * title and url name. The private constructor means instances come from the companion factories,
 * which fix the type and which optional fields are set. Most checks test the Type alone, while the
 * market checks also need a MARKET tab whose marketType matches. key() gives the string a tab is
 * identified by, which the container compares with a requested link tab. Being Serializable, a
 * section can be stored in a Bundle.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing

import android.content.Context
import com.android.xanadu.matchbook.R
import java.io.Serializable

/**
 * A tab of an exchange page (sport, competition, racecourse, event, my markets): its title and
 * which markets and runners of the page it shows.
 */
class BrowsingSection private constructor(
    val type: Type,
    val title: String,
    val marketType: String? = null,
    val anchor: String? = null,
    val marketTitle: String? = null,
    val urlName: String? = null,
    val isCollapsed: Boolean = false
) : Serializable {

    /**
     * The kind of tab; most checks below compare only against these values.
     */
    enum class Type {
        DEFAULT, OVERVIEW, MAIN_MARKETS, OTHER_MARKETS, MARKET, BET_BUILDER, MY_MARKETS,
        RACECOURSE, ANTE_POST, EVENT_LIST, BRANCH, COMPETITIONS, COUNTRY, UPCOMING, SHORT_TERM, SPECIALS, IN_PLAY
    }

    /**
     * The id is the url name, so tabs built without one, such as overview, main markets and market
     * tabs, have a null id.
     */
    val id: String? get() = urlName

    val isExpanded: Boolean get() = !isCollapsed
    val isCompetitions: Boolean get() = type == Type.COMPETITIONS
    val isInPlay: Boolean get() = type == Type.IN_PLAY
    val isAntePost: Boolean get() = type == Type.ANTE_POST
    val isEventList: Boolean get() = type == Type.EVENT_LIST
    val isSingleMultiple: Boolean get() = type == Type.MY_MARKETS
    /**
     * True for the four single-event tab types: OVERVIEW, MAIN_MARKETS, OTHER_MARKETS and MARKET.
     */
    val isSingle: Boolean
        get() = type == Type.OVERVIEW || type == Type.MAIN_MARKETS || type == Type.OTHER_MARKETS || type == Type.MARKET

    /**
     * Returns the first non-null of urlName, anchor and the lower-cased type name. A country tab
     * with urlName "spain" gives "spain", createSection with anchor "Goals" gives "goals", and the
     * overview tab gives "overview".
     */
    fun key(): String = urlName ?: anchor ?: type.name.lowercase()

    fun marketName(): String? = marketTitle ?: anchor

    fun isBetBuilder(): Boolean = type == Type.BET_BUILDER
    fun isOverviewSection(): Boolean = type == Type.OVERVIEW
    fun isMainMarketsSection(): Boolean = type == Type.MAIN_MARKETS
    fun isOtherSection(): Boolean = type == Type.OTHER_MARKETS
    fun isCompetitionsSection(): Boolean = type == Type.COMPETITIONS
    fun isCountrySection(): Boolean = type == Type.COUNTRY
    fun isUpcomingSection(): Boolean = type == Type.UPCOMING
    fun isShortTermSection(): Boolean = type == Type.SHORT_TERM
    fun isSpecialsSection(): Boolean = type == Type.SPECIALS
    /**
     * This is the same test as isOverviewSection.
     */
    fun isUnfilteredSection(): Boolean = type == Type.OVERVIEW

    /**
     * COMPETITIONS and COUNTRY tabs both keep the given market order and are also the ones grouped
     * by league.
     */
    fun keepsMarketOrder(): Boolean = type == Type.COMPETITIONS || type == Type.COUNTRY
    fun isLeagueGrouped(): Boolean = type == Type.COMPETITIONS || type == Type.COUNTRY
    fun isAllMarketsSection(): Boolean = type == Type.UPCOMING
    fun isDateGrouped(): Boolean = type == Type.MAIN_MARKETS || type == Type.UPCOMING
    fun isNowNextSection(): Boolean = type == Type.SHORT_TERM || type == Type.IN_PLAY
    /**
     * Only the DEFAULT tab built by defaultSection shows just its first market.
     */
    fun isFirstMarketOnly(): Boolean = type == Type.DEFAULT
    /**
     * Every type except RACECOURSE allows more runners.
     */
    fun allowsMoreRunners(): Boolean = type != Type.RACECOURSE

    /**
     * An exact, case-sensitive match of marketType against the given names; any other type, or a
     * null marketType, gives false. For example, a MARKET tab with marketType "place_ded_fact"
     * passes isPlaceSection.
     */
    private fun isMarketOfType(vararg types: String): Boolean =
        type == Type.MARKET && marketType != null && types.any { marketType == it }

    fun isHandicapSection(): Boolean = isMarketOfType("handicap")
    fun isTotalSection(): Boolean = isMarketOfType("total")
    fun isCorrectScoreSection(): Boolean = isMarketOfType("correct_score")
    fun isFirstGoalscorerSection(): Boolean = isMarketOfType("first_goalscorer")
    fun isHalfTimeFullTimeSection(): Boolean = isMarketOfType("half_time_full_time")
    fun isOutrightSection(): Boolean = isMarketOfType("outright", "outright_ded_fact")
    fun isPlaceSection(): Boolean = isMarketOfType("place", "place_ded_fact")

    companion object {
        // A fixed serial version for the Serializable form.
        private const val serialVersionUID = 1L

        /** A tab showing the markets of one type, or the market of one name. */
        fun create(title: String = "", marketType: String? = null, marketTitle: String? = null) =
            BrowsingSection(Type.MARKET, title, marketType = marketType, marketTitle = marketTitle)

        // Lower-cases the anchor, so key() and marketName() return it in lower case: "Match Odds"
        // becomes "match odds".
        fun createSection(title: String, marketType: String? = null, anchor: String? = null) =
            BrowsingSection(Type.MARKET, title, marketType = marketType, anchor = anchor?.lowercase())

        fun createOverview(context: Context) =
            BrowsingSection(Type.OVERVIEW, context.getString(R.string.overview))

        fun createMainMarkets(context: Context, collapsed: Boolean) =
            BrowsingSection(Type.MAIN_MARKETS, context.getString(R.string.main_markets), isCollapsed = collapsed)

        fun createOtherMarkets(context: Context) =
            BrowsingSection(Type.OTHER_MARKETS, context.getString(R.string.other_markets))

        fun createBetBuilder(context: Context) =
            BrowsingSection(Type.BET_BUILDER, context.getString(R.string.bet_builder))

        fun createCompetitions(context: Context) =
            BrowsingSection(Type.COMPETITIONS, context.getString(R.string.competitions))

        fun createCountry(title: String, urlName: String) =
            BrowsingSection(Type.COUNTRY, title, urlName = urlName)

        fun createUpcoming(context: Context) =
            BrowsingSection(Type.UPCOMING, context.getString(R.string.upcoming))

        fun createSpecials(context: Context) =
            BrowsingSection(Type.SPECIALS, context.getString(R.string.specials))

        /** A sub-competition of a competition page. */
        fun createBranch(title: String, urlName: String) =
            BrowsingSection(Type.BRANCH, title, urlName = urlName)

        /** A racecourse location of a racing sport; its ante-post tab lists the ante-post markets. */
        fun createRacecourse(title: String, urlName: String) =
            BrowsingSection(if (urlName.contains("ante-post")) Type.ANTE_POST else Type.RACECOURSE, title, urlName = urlName)

        // A DEFAULT tab with the racecourse title; unlike racecourseSection, it shows only its
        // first market and allows more runners.
        fun defaultSection(context: Context) =
            BrowsingSection(Type.DEFAULT, context.getString(R.string.race_course))

        fun racecourseSection(context: Context) =
            BrowsingSection(Type.RACECOURSE, context.getString(R.string.race_course))

        // Builds the MY_MARKETS tab, the only one for which isSingleMultiple is true.
        fun fromContext(context: Context) =
            BrowsingSection(Type.MY_MARKETS, context.getString(R.string.my_markets))
    }
}
