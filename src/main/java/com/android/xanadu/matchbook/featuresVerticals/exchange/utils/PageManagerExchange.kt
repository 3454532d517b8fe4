/*
 * Turns exchange markets and racing events into flat lists of rows for browsing screens. Real
 * runners sit in these lists next to synthetic Runner rows for banners, footers, pre-canned bets,
 * event info and headers; the synthetic rows carry ids such as "-1" or "-" plus the market id.
 * buildPage filters markets with filterMarkets for the section and page level and drops closed
 * runners. It then hands outright levels to buildRunnerList and other levels to buildPageRunners,
 * which chooses addOutrightRunners or addMoneyLineRunners for each market. Those builders share
 * mutable tracking lists so that each league, date or now/next header appears once, and they set
 * isLast on the final row of each group. Other helpers group racing events by day, group handicap
 * and total runners by market name, and map sport url names to market-type lists. Market and
 * Runner objects passed in are changed in place: runners lists, viewType, prices and flags.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.utils

import android.content.Context
import android.text.format.DateUtils
import android.util.Log
import com.android.sdk.model.ListItem
import com.android.sdk.model.LlGlobalTimeItem
import com.android.sdk.model.LlTimeItem
import com.android.sdk.model.Price
import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.model.sportEventsData.Market
import com.android.sdk.model.sportEventsData.Runner
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingPageLevels
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingSection
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils
import com.android.xanadu.matchbook.session.SessionManager
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

object PageManagerExchange {

    /**
     * Only for a logged-in user with a non-null position map, replaces each market's runners with
     * a new list. Runners whose status is exactly "closed" are kept only if their id is a key in
     * runnerIdToPosition; every other runner is kept. In every other case the markets are left
     * untouched. Markets must be non-null.
     */
    fun keepPositionedRunners(markets: List<Market?>, runnerIdToPosition: Map<String, *>?) {
        if (SessionManager.getInstance().isLoggedIn() && runnerIdToPosition != null) {
            for (market in markets) {
                val runnersList: MutableList<Runner> = mutableListOf<Runner>()
                for (runner in market!!.runners) {
                    if (runner.status == "closed") {
                        if (runnerIdToPosition.containsKey(runner.id)) {
                            runnersList.add(runner)
                        }
                    } else {
                        runnersList.add(runner)
                    }
                }
                market.runners = runnersList
            }
        }
    }

    /**
     * Returns an empty list when filtering leaves no markets or when the first remaining market
     * has no runners; later markets with no runners pass on. The outright path caps each market at
     * 4 runners when doNotShowAllRunners is set. eventPosition is only used by buildPageRunners,
     * and -1 turns off its per-market counting.
     */
    fun buildPage(markets: List<Market?>, section: BrowsingSection, pageLevel: BrowsingPageLevels, filterOutRights: Boolean, doNotShowAllRunners: Boolean, eventPosition: Int, context: Context): List<Runner?> {
        // toMutableList gives a new list, so the removeIf inside filterMarkets never shrinks the
        // caller's list, although the Market objects themselves are still changed.
        var markets = markets.toMutableList()
        markets = filterMarkets(markets, section, pageLevel, filterOutRights)
        if (markets.isEmpty()) {
            return mutableListOf<Runner?>()
        } else {
            if (markets[0]!!.runners.isEmpty()) return mutableListOf<Runner?>()
        }

        // Closed runners are stripped only after filtering, case-insensitively, so filterMarkets
        // still sees every runner and can read runners[0] for the league name.
        for (market in markets) {
            market!!.runners = market.runners.filter { runner ->
                !runner.status.equals("closed", ignoreCase = true)
            }
        }

        if (pageLevel.isOutrightLevel()) {
            return this.buildRunnerList(markets, doNotShowAllRunners, 4, false, section)
        } else {
            return this.buildPageRunners(markets, section, pageLevel, eventPosition, context)
        }
    }

    /**
     * Drops runners whose status is exactly "closed", then discards markets left with no runners.
     * The rest go to buildRunnerList capped at 6 runners per market, flagged as the my-market
     * section so that no pre-canned row is prepended. The runner lists of the caller's markets are
     * replaced in place.
     */
    fun getOpenMarketsPage(markets: MutableList<Market?>, section: BrowsingSection): List<Runner?> {
        if (markets.isEmpty()) return mutableListOf<Runner?>()

        for (market in markets) {
            val runners: MutableList<Runner> = mutableListOf<Runner>()
            for (runner in market!!.runners) {
                if (runner.status != "closed") {
                    runners.add(runner)
                }
            }
            market.runners = runners
        }
        val marketsFiltered: MutableList<Market?> = markets.filter { market -> market!!.runners.isNotEmpty() }.toMutableList()
        return this.buildRunnerList(marketsFiltered, true, 6, true, section)
    }

    /**
     * Checks run in a fixed order: league-grouped sections first, then all-markets, then
     * first-market-only and the single-type sections, and the first matching check decides each
     * market. An empty input returns an empty list.
     */
    private fun filterMarkets(markets: MutableList<Market?>, section: BrowsingSection, pageType: BrowsingPageLevels, filterOutRights: Boolean): MutableList<Market?> {
        // Keep only the markets whose type mentions both outright and place
        if (filterOutRights) {
            markets.removeIf { market -> !market!!.marketType.contains("outright") || !market.marketType.contains("place") }
        }
        // eventCounter counts markets added since the most recent new league appeared; leagueNames
        // and eventIds record the leagues and events already used.
        var eventCounter = 0
        val filteredMarkets: MutableList<Market?> = mutableListOf<Market?>()
        val leagueNames: MutableList<String?> = mutableListOf<String?>()
        val eventIds: MutableList<String?> = mutableListOf<String?>()
        for (market in markets) {
            if (section.isLeagueGrouped()) {
                if (pageType.isSummaryLevel() || pageType.isOutrightLevel()) {
                    // On summary and outright levels of league-grouped sections, only markets
                    // flagged topMarket survive.
                    if (market!!.topMarket) filteredMarkets.add(market)
                } else if (pageType.isEventLevel()) {
                    if (market!!.runners.isEmpty()) continue
                    // The league key is the urlName name of the first runner's event. Example:
                    // seven markets in a row for events e1 to e7 of one league give e1 as the new
                    // league (counter 1) and e2 to e5 (counter 2 to 5); e6 and e7 are dropped
                    // because the counter is no longer below 5.
                    val position = market.runners[0].event.urlName.name
                    if (!leagueNames.contains(position)) {
                        eventCounter = 0
                        // A market whose event was already taken is skipped even when its league
                        // is new. The counter has been reset, but the league is not recorded.
                        if (eventIds.contains(market.eventId)) continue
                        eventIds.add(market.eventId)
                        leagueNames.add(position)
                        filteredMarkets.add(market)
                        ++eventCounter
                        continue
                    }
                    if (eventCounter < 5) {
                        if (!eventIds.contains(market.eventId)) {
                            eventIds.add(market.eventId)
                            filteredMarkets.add(market)
                            ++eventCounter
                        }
                    }
                }
                continue
            }
            // Same limit of five distinct events per league as the event level above, but applied
            // to the all-markets section whatever the page level is.
            if (section.isAllMarketsSection()) {
                if (market!!.runners.isEmpty()) continue
                val position = market.runners[0].event.urlName.name
                if (!leagueNames.contains(position)) {
                    eventCounter = 0
                    if (eventIds.contains(market.eventId)) continue

                    eventIds.add(market.eventId)
                    leagueNames.add(position)
                } else {
                    if (eventCounter >= 5) {
                        continue
                    }
                    if (eventIds.contains(market.eventId)) {
                        continue
                    }

                    eventIds.add(market.eventId)
                }

                filteredMarkets.add(market)
                ++eventCounter
                continue
            }
            if (section.isFirstMarketOnly()) {
                // Keeps only the first market of the list, whatever its type.
                if (filteredMarkets.isEmpty()) filteredMarkets.add(market)
                continue
            }
            if (section.isHandicapSection()) {
                if (market!!.marketType == "handicap") filteredMarkets.add(market)
                continue
            }
            if (section.isTotalSection()) {
                if (market!!.marketType == "total") filteredMarkets.add(market)
                continue
            }
            if (section.isCorrectScoreSection()) {
                if (market!!.marketType == "correct_score") filteredMarkets.add(market)
                continue
            }
            if (section.isFirstGoalscorerSection()) {
                if (market!!.marketType == "first_goalscorer") filteredMarkets.add(market)
                continue
            }
            if (section.isHalfTimeFullTimeSection()) {
                if (market!!.marketType == "half_time_full_time") filteredMarkets.add(market)
                continue
            }
            if (section.isOutrightSection()) {
                // Outright markets pass when the section names no market, or when the market's
                // name equals that name exactly.
                if (market!!.marketType == "outright" || market.marketType == "outright_ded_fact") {
                    if (section.marketName() == null || market.name == section.marketName()) filteredMarkets.add(
                        market
                    )
                }
                continue
            }
            if (section.isPlaceSection()) {
                if (market!!.marketType == "place" || market.marketType == "place_ded_fact") {
                    if (section.marketName() == null || market.name == section.marketName()) filteredMarkets.add(
                        market
                    )
                }
                continue
            }
            if (section.isOtherSection()) {
                // A market passes if its type is "other", or if it is not a top market and its
                // type is none of the five types that have their own sections.
                if (market!!.marketType == "other" || (!market.topMarket && (market.marketType != "handicap") && (market.marketType != "total") && (market.marketType != "correct_score") && (market.marketType != "first_goalscorer") && (market.marketType != "half_time_full_time"))) {
                    filteredMarkets.add(market)
                }
                continue
            }
            // Reached only when the section matches none of the checks above, which happens on the
            // first market. The whole list is then returned unfiltered, apart from any
            // outright/place removal.
            return markets
        }
        return filteredMarkets
    }

    /**
     * For each market with runners, the sport's market type from PagesUtils picks the builder.
     * "outright" gives outright rows. "money_line" or "one_x_two" gives money-line rows only when
     * the market's own type is one_x_two, money_line or to_qualify (case-insensitive), and
     * outright rows otherwise. Any other type adds nothing for that market.
     */
    private fun buildPageRunners(validMarkets: MutableList<Market?>, section: BrowsingSection, pageType: BrowsingPageLevels, eventPosition: Int, context: Context): MutableList<Runner?> {
        var eventPosition = eventPosition
        val allRunnerList: MutableList<Runner?> = mutableListOf<Runner?>()
        // Tracking lists shared by every market in this call: event ids that already have an
        // event-info row, league url names that already have a header, and date and now/next
        // labels already emitted.
        val uniqueIdentifierList: MutableList<String?> = mutableListOf<String?>()
        val uniqueRacingIdList: MutableList<String?> = mutableListOf<String?>()
        val matchesDatesLabels: MutableList<String?> = mutableListOf<String?>()
        val nowNextLabels: MutableList<String?> = mutableListOf<String?>()
        for (i in validMarkets.indices) {
            if (validMarkets[i]!!.runners.isNotEmpty()) {
                val marketType = PagesUtils.getMarketType(
                    PagesUtils.getSportUrlName(
                        validMarkets[i]!!.runners[0].event.sportId
                    )
                )
                when (marketType) {
                    "outright" -> addOutrightRunners(validMarkets, allRunnerList, section, pageType, uniqueIdentifierList, i, eventPosition)
                    "money_line", "one_x_two" -> {
                        // One X Two
                        if (validMarkets[i]!!.marketType
                                .equals(
                                    "one_x_two",
                                    ignoreCase = true
                                ) || validMarkets[i]!!.marketType
                                .equals("money_line", ignoreCase = true) || validMarkets[i]!!
                                .marketType.equals("to_qualify", ignoreCase = true)
                        ) {
                            addMoneyLineRunners(validMarkets, allRunnerList, section, uniqueRacingIdList, matchesDatesLabels, nowNextLabels, i, context)
                        } else {
                            addOutrightRunners(validMarkets, allRunnerList, section, pageType, uniqueIdentifierList, i, eventPosition)
                        }
                    }
                }
            }
            // eventPosition goes up by one for each market unless it is -1. Example: starting at
            // 0, only the first market sees 0, so only it can get the grid footer in
            // addOutrightRunners.
            if (eventPosition != -1) {
                ++eventPosition
            }
        }
        // Marks the final row before the pre-canned row is inserted at index 0, so the flag lands
        // on the last real row.
        if (!allRunnerList.isEmpty()) allRunnerList.get(allRunnerList.size - 1)!!.isLast = true
        // Grouped sections get a pre-canned row built from an empty Event at the top, but only
        // when some rows were built.
        if ((section.isLeagueGrouped() || section.isAllMarketsSection() || section.isDateGrouped()) && !allRunnerList.isEmpty()) {
            allRunnerList.add(0, createRunner())
        }
        return allRunnerList
    }

    /**
     * Adds the rows for market i to allRunnerList. Each runner gets viewType "outright" and up to
     * 3 prices. On the first runner an event-info row and a market header are prepared. The runner
     * at index 5 and the last runner are marked isLast. When the section does not allow more
     * runners, the loop stops after the first of these, so at most six runners are shown.
     */
    private fun addOutrightRunners(validMarkets: MutableList<Market?>, allRunnerList: MutableList<Runner?>, section: BrowsingSection, pageType: BrowsingPageLevels, eventIdsSeen: MutableList<String?>, i: Int, eventPosition: Int) {
        var k = 0
        val l = validMarkets.get(i)!!.runners.size.toLong()
        while (k < l) {
            val runner = validMarkets.get(i)!!.runners.get(k)
            runner.viewType = "outright"
            runner.prices = PriceUtils.getPricesForRunner(runner, 3) as List<Price>

            // The event-info row takes its id from the event id. The header's id is "-" plus the
            // market id, while buildRunnerList uses the bare market id.
            if (k == 0) { // ADD HEADER
                val eventInfo = Runner()
                eventInfo.event = validMarkets.get(i)!!.runners.get(0).event
                eventInfo.market = validMarkets.get(i)!!
                eventInfo.showEventInfo = true
                eventInfo.id = validMarkets.get(i)!!.runners.get(0).event.id
                eventInfo.status = validMarkets.get(i)!!.runners.get(0).event.status
                eventInfo.viewType = "outright"

                val marketHeader = Runner()
                marketHeader.event = validMarkets.get(i)!!.runners.get(0).event
                marketHeader.market = validMarkets.get(i)!!
                marketHeader.isHeader = true
                marketHeader.id = "-" + validMarkets.get(i)!!.id
                marketHeader.status = validMarkets.get(i)!!.status
                marketHeader.viewType = "outright"

                // The market header is only shown on expanded page levels.
                if (pageType.isExpandedLevel()) allRunnerList.add(marketHeader)

                // eventIdsSeen is shared across markets, so an event with several markets gets a
                // single event-info row.
                if (!eventIdsSeen.contains(validMarkets.get(i)!!.runners.get(0).event.id)) allRunnerList.add(
                    eventInfo
                )

                eventIdsSeen.add(validMarkets.get(i)!!.runners.get(0).event.id)
            }

            if (k == 5 || (k == validMarkets.get(i)!!.runners.size - 1)) {
                // ADD FOOTER
                runner.isLast = true
                allRunnerList.add(runner)
                // The grid footer is added only when the counted eventPosition is 0 and the
                // section is not first-market-only. Its viewType depends on whether this runner's
                // sport meta tag is "horse-racing".
                if (eventPosition == 0 && !section.isFirstMarketOnly()) {
                    val footer = Runner()
                    footer.event = Event()
                    footer.market = Market()
                    footer.id = "-1"
                    footer.status = "open"
                    if (runner.event.sportMetaTag.name == "horse-racing") {
                        footer.viewType = "GRID_HR"
                    } else {
                        footer.viewType = "GRID_GR"
                    }
                    allRunnerList.add(footer)
                }
                // When more runners are allowed the loop goes on past index 5, so a footer can
                // follow index 5 as well as the last runner.
                if (!section.allowsMoreRunners()) return
            } else {
                allRunnerList.add(runner)
            }
            k++
        }
    }

    /**
     * Only the first runner of market i becomes a row, after an optional group header. Its
     * viewType starts as the market's type. It ends up "one_x_two" if the list holds a non-empty
     * one_x_two market of the same sport meta tag, or any non-empty total or handicap market. A
     * lone money_line market keeps "money_line".
     */
    private fun addMoneyLineRunners(validMarkets: MutableList<Market?>, allRunnerList: MutableList<Runner?>, section: BrowsingSection, leagues: MutableList<String?>, matchesDatesLabels: MutableList<String?>, nowNextLabels: MutableList<String?>, i: Int, context: Context) {
        val runner = validMarkets.get(i)!!.runners.get(0)
        runner.viewType = validMarkets.get(i)!!.marketType
        for (market in validMarkets) {
            if (market!!.runners.isEmpty()) continue

            if (market.marketType == "one_x_two" && runner.event.sportMetaTag.name == market.runners.get(0).event.sportMetaTag.name) {
                runner.viewType = market.marketType
                break
            }

            if ((market.marketType == "total") || (market.marketType == "handicap")) {
                runner.viewType = "one_x_two"
            }
        }

        // The league key is the urlName name of the first runner's event, stored in the shared
        // leagues list.
        val identifier = validMarkets.get(i)!!.runners.get(0).event.urlName.name
        val marketHeader = Runner()
        marketHeader.event = validMarkets.get(i)!!.runners.get(0).event
        marketHeader.market = validMarkets.get(i)!!
        marketHeader.isHeader = true
        marketHeader.id = "-" + validMarkets.get(i)!!.id
        marketHeader.status = validMarkets.get(i)!!.status
        marketHeader.viewType = runner.viewType

        // Date labels: Today; Tomorrow when the start minus one day is today; the weekday name
        // when the start is before now plus 6 days; otherwise the full weekday, day and month.
        // Example: an event four days ahead gets just its weekday name, and one ten days ahead
        // gets the longer form.
        if (section.isDateGrouped()) {
            var day: String? = null
            if (DateUtils.isToday(runner.event.start.getTime())) {
                day = context.getString(R.string.date_label_today)
            } else {
                val yesterday = minusOneDay(runner.event.start)
                if (DateUtils.isToday(yesterday.getTime())) {
                    day = context.getString(R.string.date_label_tomorrow)
                } else if (DateTime(runner.event.start)
                        .isBefore(DateTime.now().plusDays(6).millis)
                ) {
                    // In next week
                    day = SimpleDateFormat("EEEE", Locale.getDefault())
                        .format(runner.event.start)
                } else {
                    day = SimpleDateFormat("EEEE dd MMMM", Locale.getDefault())
                        .format(runner.event.start)
                }
            }

            // A header is emitted only the first time a label is seen. The row before it is marked
            // isLast to close the previous group, but only when the list already holds more than
            // one row.
            if (!matchesDatesLabels.contains(day)) {
                if (allRunnerList.size > 1) {
                    allRunnerList.get(allRunnerList.size - 1)!!.isLast = true
                }
                marketHeader.dateLabel = day
                allRunnerList.add(marketHeader)
                matchesDatesLabels.add(day)
            }
        } else if (section.isNowNextSection()) {
            // The now/next label depends only on inRunningFlag, so this section has at most two
            // headers per call.
            val nowNextLabel: String = if (runner.event.inRunningFlag) context.getString(R.string.now) else context.getString(R.string.next)
            if (!nowNextLabels.contains(nowNextLabel)) {
                if (allRunnerList.size > 1) allRunnerList.get(allRunnerList.size - 1)!!
                    .isLast = true
                marketHeader.dateLabel = nowNextLabel
                allRunnerList.add(marketHeader)
                nowNextLabels.add(nowNextLabel)
            }
        } else {
            if (!leagues.contains(identifier)) {  // ADD LEAGUE HEADER
                if (allRunnerList.size > 1) {
                    allRunnerList.get(allRunnerList.size - 1)!!.isLast = true
                }
                allRunnerList.add(marketHeader)
                leagues.add(identifier)
            }
        }

        // Prices are built after the header so that the header row comes before its runner in the
        // list.
        runner.prices = PriceUtils.buildPriceList(runner) as List<Price>
        allRunnerList.add(runner)
    }

    /**
     * Every market whose first runner's sport path segment maps to anything other than "none" in
     * getMarketTypes, or whose event DataUtils counts as specials, is set to "outright". Every
     * market whose type then contains "outright" is removed. Horse and greyhound racing markets,
     * which map to "none", are kept unless they are specials or their type already contained
     * "outright".
     */
    fun setMarketTypeToOutright(markets: MutableList<Market>) {

        // Shallow copy
        markets.sortedWith(PageManagerExchangeSetMarketTypeToOutrightInlinedSortedByClosure<Market>())

        for (market in markets) {
            if (!market.runners.isEmpty()) {
                if (getMarketTypes(market.runners[0].event.urlName.path[0]) != "none")
                    market.marketType = "outright"
                else if (DataUtils.isSpecials(market.runners[0].event)) market.marketType =
                    "outright"
            }
        }

        markets.removeIf { market ->
            market.marketType.contains("outright")
        }
    }

    /**
     * Banner row with empty Event and Market and id "-1".
     */
    fun createHeaderRunner(): Runner? {
        val header = Runner()
        header.event = Event()
        header.market = Market()
        header.showBanner = true
        header.id = "-1"
        return header
    }

    /**
     * Footer row built the same way, with showFooter set instead of showBanner.
     */
    fun createFooterRunner(): Runner? {
        val footer = Runner()
        footer.event = Event()
        footer.market = Market()
        footer.showFooter = true
        footer.id = "-1"
        return footer
    }

    /**
     * Builds outright-style rows for each market: a header whose id is the market id, then its
     * runners. Each runner gets viewType "outright", up to 3 prices, and is re-pointed at the
     * market and at the first runner's event. A league-grouped section that is not my-markets
     * starts with a pre-canned row built on the first market's first event.
     */
    private fun buildRunnerList(validMarkets: MutableList<Market?>, doNotShowAllRunners: Boolean, maxNumOfRunners: Int, isMyMarketSection: Boolean, section: BrowsingSection): MutableList<Runner?> {
        val allRunnerList: MutableList<Runner?> = mutableListOf()

        if (validMarkets.isEmpty()) return allRunnerList

        if (!isMyMarketSection && section.isLeagueGrouped() && !validMarkets.get(0)!!.runners.isEmpty()) {
            allRunnerList.add(createRunner(validMarkets.get(0)!!.runners.get(0).event))
        }

        val mss = validMarkets.filter { it!!.runners.isNotEmpty() }
        for (m in mss) {
            val marketHeader: Runner = Runner()
            marketHeader.event = m!!.runners.get(0).event
            marketHeader.market = m
            marketHeader.isHeader = true
            marketHeader.id = m.id
            marketHeader.status = m.status
            marketHeader.viewType = "outright"
            allRunnerList.add(marketHeader)

            for (i in m.runners.indices) {
                // With doNotShowAllRunners set, at most maxNumOfRunners runners are shown per
                // market. Example: with 4, only indices 0 to 3 are added.
                if (doNotShowAllRunners && i == maxNumOfRunners) break
                val runner = m.runners.get(i)
                runner.viewType = "outright"
                runner.prices =
                    PriceUtils.getPricesForRunner(runner, 3) as List<Price>
                runner.event = m.runners.get(0).event
                runner.market = m
                allRunnerList.add(runner)
            }
            // Markets with no runners were filtered out, so the row marked here is the market's
            // last shown runner.
            allRunnerList.last()!!.isLast = true
        }

        return allRunnerList
    }

    /**
     * Paired with DateUtils.isToday: if the date minus one calendar day is today, the date falls
     * tomorrow. It uses the default Calendar, so the default time zone.
     */
    private fun minusOneDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        calendar.add(Calendar.DATE, -1)
        return calendar.getTime()
    }

    /**
     * Maps Calendar.DAY_OF_WEEK constants to localised day names. Any value outside the seven
     * constants returns the literal at the end.
     */
    private fun getDayName(day: Int, context: Context): String {
        when (day) {
            Calendar.MONDAY -> return context.getString(R.string.monday)
            Calendar.TUESDAY -> return context.getString(R.string.tuesday)
            Calendar.WEDNESDAY -> return context.getString(R.string.wednesday)
            Calendar.THURSDAY -> return context.getString(R.string.thursday)
            Calendar.FRIDAY -> return context.getString(R.string.friday)
            Calendar.SATURDAY -> return context.getString(R.string.saturday)
            Calendar.SUNDAY -> return context.getString(R.string.sunday)
        }
        return "CICCIO"
    }

    /**
     * Builds a flat list in input order. Events whose name contains "(Ante Post)" and events
     * starting today get a plain HH:mm row. Tomorrow's events get one Tomorrow separator before
     * the first of them. Later events get a "dd MMM" separator whenever their day differs from the
     * last later-event day emitted.
     */
    fun buildTimeItems(events: MutableList<Event?>, context: Context): MutableList<LlTimeItem?> {
        val content: MutableList<LlTimeItem?> = ArrayList<LlTimeItem?>()
        // True means the Tomorrow separator has not been added yet; it is cleared once the
        // separator is added.
        var isTodaySeparatorAlreadyAdded = true
        // Holds the last later-day label emitted. It starts empty, so the first later event always
        // gets a separator. Days are compared only with the previous one, so the days A, B, A in
        // input order produce three separators.
        var tomorrowEvents: String? = ""
        for (event in events) {
            val item: LlTimeItem = LlTimeItem()
            if (event!!.name.contains("(Ante Post)")) {
                item.date = SimpleDateFormat("HH:mm", Locale.getDefault()).format(event.start)
                item.event = event
                content.add(item)
            } else if (DateUtils.isToday(event.start.getTime())) {
                item.date = SimpleDateFormat("HH:mm", Locale.getDefault()).format(event.start)
                item.event = event
                content.add(item)
            } else if (DateUtils.isToday(minusOneDay(event.start).getTime())) {
                val currentTomorrowEvents = SimpleDateFormat("HH:mm", Locale.getDefault()).format(event.start)
                val _tomorrowEvents = LlTimeItem()
                _tomorrowEvents.date = context.getString(R.string.tomorrow)
                if (isTodaySeparatorAlreadyAdded) {
                    content.add(_tomorrowEvents)
                    isTodaySeparatorAlreadyAdded = false
                }
                item.date = currentTomorrowEvents
                item.event = event
                content.add(item)
            } else {
                // From the day after tomorrow: a date separator each time the day changes,
                // then the start time of each event
                val currentTomorrowEvents = SimpleDateFormat("dd MMM", Locale.getDefault()).format(event.start)
                val startTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(event.start)
                val _tomorrowEvents = LlTimeItem()
                _tomorrowEvents.date = currentTomorrowEvents
                if (!_tomorrowEvents.date.equals(tomorrowEvents, ignoreCase = true)) {
                    content.add(_tomorrowEvents)
                    tomorrowEvents = currentTomorrowEvents
                }
                item.date = startTime
                item.event = event
                content.add(item)
            }
        }
        return content
    }

    /**
     * Groups events by their urlName, then within each urlName into today, tomorrow and later
     * buckets. Later events are split by weekday name when they are less than a week away and by
     * "dd MMMM" date otherwise. The result lists all Today items, then all Tomorrow items, then
     * the later items, each part kept in order of the start of its first event.
     */
    fun buildGlobalTimeItems(events: MutableList<Event?>, context: Context): MutableList<LlGlobalTimeItem?> {
        val globalItems: MutableList<LlGlobalTimeItem> = ArrayList<LlGlobalTimeItem>()
        // Shared across all urlNames, so the later loop for one urlName also walks labels
        // collected for earlier urlNames. Labels that match none of its events are skipped by the
        // emptiness check.
        val laterEventsDayName: MutableList<String> = ArrayList<String>()
        val urlNameItems = ArrayList<ListItem>()

        for (ev in events) {
            // Distinct urlNames are found with ListItem equality, while events are matched to them
            // by name below.
            if (!urlNameItems.contains(ev!!.urlName)) {
                urlNameItems.add(ev.urlName)
            }
        }

        for (urlNameItem in urlNameItems) {
            val todayEvents: MutableList<Event> = ArrayList<Event>()
            val tomorrowEvents: MutableList<Event> = ArrayList<Event>()
            val laterEvents: MutableList<Event> = ArrayList<Event>()

            for (event in events) {
                if (urlNameItem.name == event!!.urlName.name) {
                    if (DateUtils.isToday(event.start.getTime())) {
                        todayEvents.add(event)
                    } else if (DateUtils.isToday(minusOneDay(event.start).getTime())) {
                        tomorrowEvents.add(event)
                    } else {
                        laterEvents.add(event)
                    }
                }
            }

            if (!todayEvents.isEmpty()) {
                val globalTimeItem: LlGlobalTimeItem = LlGlobalTimeItem()
                globalTimeItem.racecourse = urlNameItem
                globalTimeItem.date = context.getString(R.string.today)
                globalTimeItem.events = todayEvents
                globalItems.add(globalTimeItem)
            }

            if (!tomorrowEvents.isEmpty()) {
                val globalTimeItem: LlGlobalTimeItem = LlGlobalTimeItem()
                globalTimeItem.racecourse = urlNameItem
                globalTimeItem.date = context.getString(R.string.tomorrow)
                globalTimeItem.events = tomorrowEvents
                globalItems.add(globalTimeItem)
            }

            if (!laterEvents.isEmpty()) {
                val calendar = Calendar.getInstance()
                // The cut-off is exactly one week from now. Example: an event three days ahead is
                // labelled with its weekday name, and one nine days ahead with its day and month.
                calendar.add(Calendar.WEEK_OF_YEAR, 1)
                val dateOneWeekLater = calendar.getTime()

                var dayOfWeek = 0
                for (event in laterEvents) {
                    val day = Calendar.getInstance()
                    day.setTime(event.start)
                    if (day.time.before(dateOneWeekLater)) {
                        // One week from today
                        dayOfWeek = day.get(Calendar.DAY_OF_WEEK)

                        val dayOfWeekText = getDayName(dayOfWeek, context)

                        if (!laterEventsDayName.contains(dayOfWeekText)) laterEventsDayName.add(
                            dayOfWeekText
                        )
                    } else {
                        // Later Date
                        val eventDate = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(event.start)
                        if (!laterEventsDayName.contains(eventDate)) laterEventsDayName.add(
                            eventDate
                        )
                    }
                }

                for (weekDayName in laterEventsDayName) {
                    val eventsForWeekDayName: MutableList<Event> = ArrayList<Event>()
                    for (event in laterEvents) {
                        val day = Calendar.getInstance()
                        day.setTime(event.start)
                        if (day.time.before(dateOneWeekLater)) {
                            // One week from today
                            dayOfWeek = day.get(Calendar.DAY_OF_WEEK)

                            if (weekDayName == getDayName(
                                    dayOfWeek,
                                    context
                                )
                            ) eventsForWeekDayName.add(event)
                        } else {
                            // Later Date
                            val eventDate = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(event.start)
                            if (weekDayName == eventDate) eventsForWeekDayName.add(event)
                        }
                    }

                    if (!eventsForWeekDayName.isEmpty()) {
                        val globalTimeItem: LlGlobalTimeItem = LlGlobalTimeItem()
                        globalTimeItem.racecourse = urlNameItem
                        globalTimeItem.date = weekDayName
                        globalTimeItem.events = eventsForWeekDayName
                        globalItems.add(globalTimeItem)
                    }
                }
            }
        }

        try {
            // Sorts by the start of each item's first event. Every item holds at least one event,
            // and any exception is swallowed, leaving the order as built.
            globalItems.sortWith(Comparator { ll1: LlGlobalTimeItem, ll2: LlGlobalTimeItem -> ll1.events[0].start.compareTo(ll2.events[0].start) })
        } catch (igonred: Exception) {
        }

        val returnGlobals: MutableList<LlGlobalTimeItem?> = ArrayList<LlGlobalTimeItem?>()

        // TODAY
        for (globalItem in globalItems) {
            // Filtering the sorted list three times keeps the chronological order inside each
            // bucket while forcing Today before Tomorrow before later days.
            if (globalItem.date.equals(context.getString(R.string.today), ignoreCase = true)) returnGlobals.add(
                globalItem
            )
        }

        // TOMORROW
        for (globalItem in globalItems) {
            if (globalItem.date.equals(
                    context.getString(R.string.tomorrow),
                    ignoreCase = true
                )
            ) returnGlobals.add(globalItem)
        }

        // LATER
        for (globalItem in globalItems) {
            if (laterEventsDayName.contains(globalItem.date)) returnGlobals.add(globalItem)
        }

        return returnGlobals
    }

    /**
     * Sorts handicap and total runners into groups keyed by market name and gives each runner its
     * group's line list, the line selected for the group, and group-start flags. The runner
     * objects are changed and returned in a new sorted list.
     */
    fun groupRunners(runnersList: MutableList<Runner>, preselectedGroupName: String?, preSelectedGroupLine: String?): MutableList<Runner> {
        val linesByGroupName: MutableMap<String?, String?> = HashMap<String?, String?>()
        // The preselected line is stored first, so the first-seen line below cannot replace it for
        // that group.
        if (preselectedGroupName != null && preSelectedGroupLine != null) linesByGroupName.put(
            preselectedGroupName,
            preSelectedGroupLine
        )

        for (r in runnersList) {
            // Every other group defaults to the fullHandicap of its first runner in input order.
            if (linesByGroupName.get(r.market.name) == null) linesByGroupName.put(
                r.market.name,
                r.market.fullHandicap
            )
        }

        // Market names "handicap" and "total" (in any case) share the key "", so they sort first
        // together, and within a key runners sort by numeric line value.
        val runners_ = runnersList.sortedWith(compareBy<Runner>(
            { r -> sortKeyByMarketName(r) },
            { r -> parseHandicapLine(r) }
        ))

        // For each distinct market in sorted order, its group's list starts with "All" and gets
        // that market's fullHandicap appended. Example: Handicap markets with lines -1.5 and 0
        // give the list ["All", "-1.5", "0"].
        val marketByHandicapByGroupName: MutableMap<String?, MutableList<String>> = HashMap<String?, MutableList<String>>()
        val markets = runners_.map { m -> m.market }
        for (market in markets.distinct()) {
            if (marketByHandicapByGroupName.get(market.name) == null) {
                marketByHandicapByGroupName.put(
                    market.name,
                    mutableListOf<String>("All")
                )
            }
            marketByHandicapByGroupName.get(market.name)!!.add(market.fullHandicap)
        }

        for (r in runners_) {
            r.linesOfGroup = marketByHandicapByGroupName.get(r.market.name) ?: emptyList()
        }

        // Starts empty so that the first runner opens a group unless its market name is itself
        // empty.
        var lastHandicapAndTotal: String? = ""
        for (r in runners_) {
            r.isInHandicapTotalGroup = true
            val currentGroupKey = r.market.name
            // Groups are detected by a change of market name between neighbours in sorted order;
            // the flag is only ever set to true, never cleared.
            if (currentGroupKey != lastHandicapAndTotal) {
                r.isFirstInHandicapTotalGroup = true
            }
            // Every market name was put into linesByGroupName above, so the lookup finds a value
            // for each runner when fullHandicap is non-null.
            r.lineSelectedForGroup = linesByGroupName.get(currentGroupKey)!!

            lastHandicapAndTotal = currentGroupKey
        }

        return runners_.toMutableList()
    }

    /**
     * Turns a handicap line into a number for sorting. A split line "a/b" becomes the mean of a
     * and b, with b given a's sign. Example: "-0.5/1" gives (-0.5 - 1) / 2 = -0.75, and "0/0.5"
     * gives 0.25. A single value like "1.5" gives 1.5. Unparseable text is logged and sorts as
     * 0.0.
     */
    private fun parseHandicapLine(r: Runner): Comparable<*>? {
        try {
            val rawLine = r.market.fullHandicap.split("/")
            if (rawLine.size == 2) {
                val l = (rawLine[0].toDouble() + (

                        if (rawLine[0].startsWith("-")) -1 else 1) * rawLine[1].toDouble()) / 2.0
                return l
            } else {
                return rawLine[0].toDouble()
            }
        } catch (e: Exception) {
            Log.d("PageManagerExchange", "something wrong happened sorting handicap or total lines: " + e.getLocalizedMessage())
        }
        return 0.0
    }

    private fun sortKeyByMarketName(r: Runner?): Comparable<*>? {
        // The empty string sorts before any other name, which places handicap and total groups
        // first.
        if ((r!!.market.name.lowercase(Locale.ROOT) == "handicap")) return ""
        else if ((r.market.name.lowercase(Locale.ROOT) == "total")) return ""
        return r.market.name
    }

    /**
     * Pre-canned-bets row with id "-1" and an empty Market. It uses the given event or a new empty
     * Event.
     */
    fun createRunner(event: Event? = null): Runner {
        val _sportEvent = event ?: Event()
        val eventHeader = Runner()
        eventHeader.event = _sportEvent
        eventHeader.market = Market()
        eventHeader.isPrecannedBets = true
        eventHeader.id = "-1"

        return eventHeader
    }

    /**
     * Maps a sport url name to a comma-separated list of market types. Null and unlisted names get
     * the default list, and horse and greyhound racing map to "none". setMarketTypeToOutright only
     * tells "none" apart from every other result.
     */
    fun getMarketTypes(urlName: String?): String {
        if (urlName == null) return "outright,money_line,one_x_two,total,place,winner"

        when (urlName) {
            "snooker" -> return "outright,one_x_two,money_line,to_qualify,total,handicap,winner,place"
            "ice-hockey" -> return "outright,one_x_two,money_line,to_qualify,total,handicap,winner,place"
            "baseball" -> return "outright,money_line,total,handicap,place,winner"
            "live-betting" -> return "one_x_two,money_line"
            "tv-specials" -> return ""
            "rugby-league" -> return "outright,one_x_two,money_line,to_qualify,total,handicap,winner,place"
            "esports" -> return "outright,one_x_two,money_line,to_qualify,total,handicap,winner,place"
            "boxing" -> return "outright,one_x_two,money_line,to_qualify,total,handicap,winner,place"
            "rugby-union" -> return "outright,one_x_two,money_line,to_qualify,total,handicap,winner,place"
            "gaelic-football" -> return "outright,one_x_two,money_line,to_qualify,total,handicap,winner,place"
            "soccer" -> return "outright,one_x_two,money_line,to_qualify,total,handicap,winner,place"
            "tennis" -> return "outright,money_line,total,handicap,place,winner"
            "american-football" -> return "outright,money_line,total,handicap,place,winner"
            "mma" -> return "outright,money_line,total,handicap,place,winner"
            "handball" -> return "outright,one_x_two,money_line,to_qualify,total,handicap,winner,place"
            "golf" -> return ""
            "darts" -> return "outright,one_x_two,money_line,to_qualify,total,handicap,winner,place"
            "poker" -> return "outright,money_line,total,handicap,place,winner"
            "enhanced-specials" -> return ""
            "table-tennis" -> return "outright,money_line,total,handicap,place,winner"
            "e-sports" -> return "outright,one_x_two,money_line,to_qualify,total,handicap,winner,place"
            "politics" -> return ""
            "horse-racing" -> return "none"
            "basketball" -> return "outright,money_line,total,handicap,place,winner"
            "podcast-specials" -> return ""
            "australian-rules" -> return "outright,money_line,total,handicap,place,winner"
            "current-events" -> return ""
            "cricket" -> return "outright,one_x_two,money_line,to_qualify,total,handicap,winner,place"
            "cycling" -> return ""
            "hurling" -> return "outright,one_x_two,money_line,to_qualify,total,handicap,winner,place"
            "greyhound-racing" -> return "none"
            "auto-racing" -> return ""
            "formula-one" -> return ""
            "motor-sport" -> return ""
            "formula-1" -> return ""
            "athletics" -> return "outright,money_line,total,handicap,place,winner"
            else -> return "outright,money_line,one_x_two,total,place,winner"
        }
    }
}
