/*
 * Names the kinds of exchange page a runner list can sit on, with checks that group them. A level
 * can belong to several groups: GLOBAL_OUTRIGHT counts as sport level, outright level and outright
 * page, and DETAILS as detailed, outright, event and expanded level.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing

/** The kind of page a list of runners is shown on; it decides how much of each market the rows show. */
enum class BrowsingPageLevels {
    GLOBAL,
    GLOBAL_OUTRIGHT,
    GLOBAL_RACECOURSE,
    DETAILS,
    MY_MARKETS,
    ANTE_POST,
    ENHANCED_SPECIALS,
    PODCAST_SPECIALS,
    MULTIPLES;

    val isDetailed: Boolean get() = this == DETAILS
    val isMyMarkets: Boolean get() = this == MY_MARKETS
    val isAntePost: Boolean get() = this == ANTE_POST
    val isEnhanced: Boolean get() = this == ENHANCED_SPECIALS
    val isPodcast: Boolean get() = this == PODCAST_SPECIALS
    val isMultiple: Boolean get() = this == MULTIPLES

    fun isSportLevel(): Boolean = this == GLOBAL || this == GLOBAL_OUTRIGHT

    fun isCompetitionLevel(): Boolean = this == GLOBAL_RACECOURSE

    fun isOutrightLevel(): Boolean = this == GLOBAL_OUTRIGHT || this == DETAILS

    fun isSummaryLevel(): Boolean = this == GLOBAL || this == GLOBAL_RACECOURSE || this == MY_MARKETS

    fun isEventLevel(): Boolean = this == DETAILS

    fun isExpandedLevel(): Boolean = this == DETAILS || this == ANTE_POST

    fun isOutrightPage(): Boolean = this == GLOBAL_OUTRIGHT || this == ANTE_POST

    /**
     * This check covers the two specials levels; MULTIPLES belongs to no group and answers only
     * isMultiple.
     */
    fun isSpecialsPage(): Boolean = this == ENHANCED_SPECIALS || this == PODCAST_SPECIALS
}
