/*
 * Turns sport events and their markets into flat display lists: date-headed event rows, racecourse
 * groups keyed by day, and runner lists that mix header rows, runner rows, grid rows and footer
 * rows. buildRunnerList is the main path for runners: it first narrows the markets by section
 * through filterMarketsBySection, then buildRunnersForMarkets sends each market to the detail,
 * single-row or outright builders. The value from getPreferredMarketTypes, where "none" marks
 * racing sports, steers buildRunnersForMarkets, filterMarketsByMarketType and addMissingMarkets.
 * Most functions change the Market and Runner objects they are given (runner lists, isLast,
 * viewType, prices), so callers see those changes. All "today" and "tomorrow" tests use the device
 * clock through DateUtils.isToday.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.utils

import android.text.format.DateUtils
import com.android.sdk.model.ListItem
import com.android.sdk.model.LlGlobalTimeItem
import com.android.sdk.model.LlTimeItem
import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.model.sportEventsData.Market
import com.android.sdk.model.sportEventsData.Runner
import com.android.xanadu.matchbook.BuildConfig
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds no state of its own; every list and counter lives in the arguments or in locals of a
 * single call.
 */
internal object PageManagerMbZero {

    /**
     * Builds a flat list in which header items carry only a date and event items carry an "HH:mm"
     * time plus the event. For input events today 14:00, tomorrow 10:00, tomorrow 12:00 and a
     * later day 18:00, the output is [14:00, Tomorrow, 10:00, 12:00, <dd MMM>, 18:00]. Output
     * order follows input order, so headers only group well when the events come sorted by start.
     */
    fun buildEventTimeItems(events: List<Event>): List<LlTimeItem> {
        val eventList = ArrayList<LlTimeItem>()
        // Starts as a value that no "dd MMM" output equals, so the first event on a later day
        // always gets a header.
        var previousDate: String? = ""
        // Allows only one "Tomorrow" header per call, even when tomorrow's events are not next to
        // each other in the input.
        var isFirstTomorrow = true
        for (event1 in events) {
            val timeItem = LlTimeItem()

            // ANTE POST EVENTS ARE ADDED WITHOUT ANY DATE HEADER
            if (!event1.name.contains("(Ante Post)")) {

                // Today's events get no header row, only their time.
                if (DateUtils.isToday(event1.start.time)) {

                    // CREATE THE EVENT TIME ITEM DATE
                    timeItem.date = SimpleDateFormat(
                        "HH:mm",
                        BuildConfig.ENGLISH
                    ).format(event1.start)

                    // BIND EVENT TO THE EVENT TIME ITEM
                    timeItem.event = event1

                    // ADD TIME ITEM TO THE LIST
                    eventList.add(timeItem)

                } else if (DateUtils.isToday(previousDay(event1.start).time)) {

                    // CREATE THE EVENT TIME ITEM DATE
                    val time = SimpleDateFormat(
                        "HH:mm",
                        BuildConfig.ENGLISH
                    ).format(event1.start)

                    // A fresh header is built for every tomorrow event, but it is added only for
                    // the first one.
                    val tomorrowEvent = LlTimeItem()
                    tomorrowEvent.date = "Tomorrow"
                    if (isFirstTomorrow) {
                        eventList.add(tomorrowEvent)
                        isFirstTomorrow = false
                    }
                    timeItem.date = time

                    // BIND EVENT TO THE EVENT TIME ITEM
                    timeItem.event = event1

                    // ADD TIME ITEM TO THE LIST
                    eventList.add(timeItem)

                } else {

                    // CREATE THE EVENT TIME ITEM DATE
                    val date = SimpleDateFormat(
                        "dd MMM",
                        BuildConfig.ENGLISH
                    ).format(event1.start)

                    val time = SimpleDateFormat(
                        "HH:mm",
                        BuildConfig.ENGLISH
                    ).format(event1.start)

                    // The candidate header is added only when its label differs,
                    // case-insensitively, from the last later-day header. Repeats are suppressed
                    // only while they are consecutive, so a day that comes back after another day
                    // gets a second header.
                    val item = LlTimeItem()
                    item.date = date

                    if (!item.date.equals(previousDate, ignoreCase = true)) {

                        eventList.add(item)

                        // MAKE CHANGES TO PREVIOUS DATE
                        previousDate = date
                    }
                    timeItem.date = time

                    // BIND EVENT TO THE EVENT TIME ITEM
                    timeItem.event = event1

                    // ADD TIME ITEM TO THE LIST
                    eventList.add(timeItem)
                }
            } else {
                // CREATE THE EVENT TIME ITEM DATE
                val time = SimpleDateFormat(
                    "HH:mm",
                    BuildConfig.ENGLISH
                ).format(event1.start)

                // Ante post events show only their time and leave previousDate unchanged.
                timeItem.date = time

                // BIND EVENT TO THE EVENT TIME ITEM
                timeItem.event = event1

                // ADD TIME ITEM TO THE LIST
                eventList.add(timeItem)
            }
        }
        return eventList
    }

    /**
     * Groups events by racecourse (urlName), then by day bucket: "Today", "Tomorrow", a weekday
     * name for events within a week, or "dd MMMM" for later ones. Each group becomes one
     * LlGlobalTimeItem. The result holds all Today groups, then all Tomorrow groups, then the
     * rest, each block ordered by its first event's start time.
     */
    fun buildGlobalTimeItems(events: List<Event>): List<LlGlobalTimeItem> {
        val globalEvents = ArrayList<LlGlobalTimeItem>()
        // Declared outside the racecourse loop, so labels pile up across racecourses. At 184 a
        // later racecourse also walks labels found for earlier ones; those find no events and are
        // dropped by the empty check at 205.
        val dates = ArrayList<String>()
        // Racecourses in first-seen order, skipping any that contains already finds.
        val racecourses = ArrayList<ListItem>()

        for (event in events) {
            if (!racecourses.contains(event.urlName)) {
                racecourses.add(event.urlName)
            }
        }

        for (name in racecourses) {
            val todayEvents = ArrayList<Event>()
            val tomorrowEvents = ArrayList<Event>()
            val moreEvents = ArrayList<Event>()
            for (event1 in events) {
                // Membership is decided by comparing urlName.data, not the ListItem objects
                // themselves.
                if (name!!.data == event1.urlName.data) {
                    // The bucket test uses previousDay: if the day before the start is today, the
                    // event is tomorrow. For example, a start of tomorrow 09:00 gives today 09:00,
                    // so it goes to tomorrowEvents.
                    if (DateUtils.isToday(event1.start.time)) {
                        todayEvents.add(event1)
                    } else if (DateUtils.isToday(previousDay(event1.start).time)) {
                        tomorrowEvents.add(event1)
                    } else {
                        moreEvents.add(event1)
                    }
                }
            }
            if (!todayEvents.isEmpty()) {
                val item = LlGlobalTimeItem()
                item.racecourse = name
                item.date = "Today"
                item.events = todayEvents
                globalEvents.add(item)
            }
            if (!tomorrowEvents.isEmpty()) {
                val item = LlGlobalTimeItem()
                item.racecourse = name
                item.date = "Tomorrow"
                item.events = tomorrowEvents
                globalEvents.add(item)
            }
            if (!moreEvents.isEmpty()) {
                // FIND DATES BEFORE NEXT WEEK
                val aWeekFromNow = Calendar.getInstance()
                // The cutoff is exactly one week after this moment, not the end of a day. With now
                // at Monday 10:00, an event the next Monday at 09:00 gets "Monday", and one at
                // 11:00 gets a "dd MMMM" label.
                aWeekFromNow.add(Calendar.WEEK_OF_YEAR, 1)
                val nextWeek = aWeekFromNow.time

                // ADD DATES
                for (event2 in moreEvents) {
                    val date = Calendar.getInstance()
                    date.time = event2.start
                    if (date.time.before(nextWeek)) {
                        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so
                        // subtracting 1 matches dayName's indexes 0 to 6.
                        val dayOfTheWeek = dayName(date[Calendar.DAY_OF_WEEK] - 1)
                        if (!dates.contains(dayOfTheWeek)) {
                            dates.add(dayOfTheWeek)
                        }
                    } else {
                        // Uses the device's default locale, unlike the fixed-locale time formats
                        // in buildEventTimeItems, so these labels follow the device language.
                        val tomorrowAfter = SimpleDateFormat(
                            "dd MMMM",
                            Locale.getDefault()
                        ).format(event2.start)
                        if (!dates.contains(tomorrowAfter)) {
                            dates.add(tomorrowAfter)
                        }
                    }
                }

                // GO THROUGH EACH DATE AND FIND EVENTS
                for (date in dates) {
                    val dateEvents = ArrayList<Event>()
                    for (event3 in moreEvents) {
                        val date1 = Calendar.getInstance()
                        date1.time = event3.start
                        if (date1.time.before(nextWeek)) {
                            if (date == dayName(date1[Calendar.DAY_OF_WEEK] - 1)) {
                                dateEvents.add(event3)
                            }
                        } else {
                            val tomorrowAfter = SimpleDateFormat(
                                "dd MMMM",
                                Locale.getDefault()
                            ).format(event3.start)
                            if (date == tomorrowAfter) {
                                dateEvents.add(event3)
                            }
                        }
                    }

                    // ADD EVENTS TO A NEW TIME ITEM AND ADD TO A LIST
                    if (!dateEvents.isEmpty()) {
                        val item = LlGlobalTimeItem()
                        item.racecourse = name
                        item.date = date
                        item.events = dateEvents
                        globalEvents.add(item)
                    }
                }
            }
        }

        // TRY AND SORT BY DATE, ON ERROR KEEP THE CURRENT ORDER
        try {
            // Every group holds at least one event, because only non-empty lists become items, so
            // events[0] exists. Kotlin's sortWith on a MutableList is stable. Any exception is
            // swallowed and the unsorted order is kept.
            globalEvents.sortWith { ll1, ll2 -> ll1.events[0].start.compareTo(ll2.events[0].start) }
        } catch (e: Exception) {
        }
        // The three passes below regroup the sorted list into Today, Tomorrow, then other labels.
        // dates never holds "Today" or "Tomorrow", so each item is copied exactly once.
        val editedList = ArrayList<LlGlobalTimeItem>()
        for (item in globalEvents) {
            if (item.date.equals("Today", ignoreCase = true)) {
                editedList.add(item)
            }
        }
        for (item in globalEvents) {
            if (item.date.equals("Tomorrow", ignoreCase = true)) {
                editedList.add(item)
            }
        }
        for (item in globalEvents) {
            if (dates.contains(item.date)) {
                editedList.add(item)
            }
        }
        return editedList
    }

    /**
     * Maps a sport url name to a comma-separated list of preferred market types. Racing sports get
     * "none", the specials-like sports get "", and null or unknown names get the default list.
     * Callers test for "none" to switch to racing handling. "poker" maps to the same list as
     * american-football.
     */
    fun getPreferredMarketTypes(urlName: String?): String {
        var preferredMarketTypesForSport: String
        preferredMarketTypesForSport = "outright,money_line,one_x_two,total,place,winner"
        if (urlName != null) {
            preferredMarketTypesForSport = when (urlName) {
                "horse-racing", "greyhound-racing" -> "none"
                "politics", "tv-specials", "cycling", "current-events", "podcast-specials", "auto-racing", "golf", "formula-one", "enhanced-specials", "motor-sport", "formula-1" -> ""
                "american-football", "tennis", "baseball", "australian-rules", "basketball", "mma", "table-tennis", "athletics" -> "outright,money_line,total,handicap,place,winner"
                "poker" -> "outright,money_line,total,handicap,place,winner"
                "live-betting" -> "one_x_two,money_line"
                "ice-hockey", "rugby-league", "cricket", "darts", "rugby-union", "soccer", "snooker", "gaelic-football", "handball", "boxing", "esports", "e-sports", "hurling" -> "outright,one_x_two,money_line,to_qualify,total,handicap,winner,place"
                else -> "outright,money_line,one_x_two,total,place,winner"
            }
        }
        return preferredMarketTypesForSport
    }

    /**
     * Filtering runs before building. filterMarketsBySection may shrink the given markets list and
     * cut runner lists, so the caller's list can be changed. eventPosition is the index of the
     * first market; -1 turns off position counting.
     */
    fun buildRunnerList(
        preferredMarketTypeForSport: String,
        markets: MutableList<Market>,
        section: String,
        level: String,
        filterOutRights: Boolean,
        shallCount: Boolean,
        eventPosition: Int
    ): MutableList<Runner> {
        return buildRunnersForMarkets(
            preferredMarketTypeForSport,
            filterMarketsBySection(markets, section, level, filterOutRights),
            section,
            level,
            shallCount,
            eventPosition
        )
    }

    private fun buildRunnersForMarkets(
        preferredMarketTypeForSport: String,
        validMarkets: List<Market>,
        section: String,
        level: String,
        shallCount: Boolean,
        evPosition: Int
    ): MutableList<Runner> {
        // Advanced once per market at 325, so the value passed to addOutrightRunners is 0 only for
        // the first market when the caller starts at 0. That is the only case that can add the
        // grid row.
        var position = evPosition

        // RESET THE LAST FLAG OF EVERY RUNNER BEFORE BUILDING THE LIST
        for (i in validMarkets.indices) {
            val runners = ArrayList<Runner>()
            for (runner in validMarkets[i].runners) {
                runner.isLast = false
                runners.add(runner)
            }
            validMarkets[i].runners = runners
        }
        // The detail page returns an empty list when the first market has no runners, even if
        // later markets have some.
        if (level == "detailPage") {
            if (validMarkets.isNotEmpty() && validMarkets[0].runners.isNotEmpty()) {
                return buildDetailPageRunners(validMarkets, section, shallCount)
            }
            return ArrayList()
        }
        val runnerList = ArrayList<Runner>()
        // Shared across all markets in this call, so an event's info row appears only once even
        // when several of its markets are listed.
        val eventIdsSeen = ArrayList<String?>()
        val leagues = ArrayList<String?>()
        val dates = ArrayList<String>()
        val nowNextLabels = ArrayList<String>()
        for (i in validMarkets.indices) {
            // Racing path: the display type comes from the sport of the first runner's event,
            // looked up through PagesUtils. If that type is neither "outright", "one_x_two" nor
            // "money_line", the when has no branch for it and the market adds nothing.
            if (preferredMarketTypeForSport == "none" && validMarkets[i].runners.isNotEmpty()) {
                val defaultMarketType = PagesUtils.getMarketType(
                    PagesUtils.getSportUrlName(validMarkets[i].runners[0].event.sportId)
                )
                // For one_x_two or money_line sports, markets of those two types become one row
                // each, and all other types are listed as outright runners.
                when (defaultMarketType) {
                    "outright" -> addOutrightRunners(validMarkets, runnerList, section, level, eventIdsSeen, 0, i, position)
                    "one_x_two", "money_line" ->
                        if (!validMarkets[i].marketType.equals("one_x_two", true)
                            && !validMarkets[i].marketType.equals("money_line", true)
                        ) {
                            addOutrightRunners(validMarkets, runnerList, section, level, eventIdsSeen, 0, i, position)
                        } else {
                            addMarketRunner(validMarkets, runnerList, section, leagues, dates, nowNextLabels, i)
                        }
                }
            } else if (validMarkets[i].runners.isNotEmpty()) {
                addMarketRunner(validMarkets, runnerList, section, leagues, dates, nowNextLabels, i)
            }
            // A position of -1 stays -1.
            if (position != -1) position++
        }

        // Flags the final row so the list ends as a closed group.
        if (runnerList.isNotEmpty()) runnerList[runnerList.size - 1].isLast = true
        return runnerList
    }

    /**
     * Emits, for each market, a header row whose id is the plain market id, then its runners. In
     * sections other than Popular, Now & Next and Matches, shallCount stops after runner index 4.
     * For example, a market of 8 runners gives a header plus runners 0 to 4, with runner 4 marked
     * last.
     */
    private fun buildDetailPageRunners(validMarkets: List<Market>, section: String, shallCount: Boolean): MutableList<Runner> {
        val runnerList = ArrayList<Runner>()
        for (market in validMarkets) {
            if (market.runners.isEmpty()) continue
            // Market
            val headerMarket = Runner()
            headerMarket.event = market.runners[0].event
            headerMarket.market = market
            headerMarket.isHeader = true
            headerMarket.id = market.id
            headerMarket.status = market.status
            headerMarket.viewType = "outright"
            runnerList.add(headerMarket)
            var index = 0
            for (runner in market.runners) {
                runner.viewType = "outright"
                runner.prices = PriceUtils.buildBackPricesWithAverage(runner, true)
                // In Popular, Now & Next and Matches every runner is listed and gets this market
                // and its first runner's event.
                if (section != "Popular" && section != "Now & Next" && section != "Matches") {
                    if (shallCount) {
                        if (index == 4 || index == market.runners.size - 1) {
                            runner.isLast = true
                            runnerList.add(runner)
                            break
                        }
                    } else if (index == market.runners.size - 1) {
                        runner.isLast = true
                        runnerList.add(runner)
                        break
                    }
                } else {
                    runner.event = market.runners[0].event
                    runner.market = market
                    runner.viewType = "outright"
                }
                runnerList.add(runner)
                index++
            }
            // Closes this market's block. The loop adds at least one runner, because empty markets
            // are skipped at 335.
            runnerList[runnerList.size - 1].isLast = true
        }
        return runnerList
    }

    /**
     * Adds one row standing for the whole market, using its first runner, and opens a group header
     * when the group label is new. The label depends on section: the date label for Matches, "On
     * now"/"Next Up" for Now & Next, and the league url name otherwise. The three label lists come
     * from buildRunnersForMarkets and persist across calls, so each header appears once per build.
     */
    private fun addMarketRunner(
        validMarkets: List<Market>,
        allRunnerList: MutableList<Runner>,
        section: String,
        leagues: MutableList<String?>,
        dates: MutableList<String>,
        nowNextLabels: MutableList<String>,
        i: Int
    ) {
        val marketItem = validMarkets[i]
        val market = marketItem.runners[0]
        var mType = marketItem.marketType
        market.viewType = mType

        // Picks the view type by scanning every market, this one included. A one_x_two market of
        // the same sportMetaTag wins and stops the scan; any total or handicap market seen before
        // that forces "one_x_two". For example, [total, money_line] gives one_x_two, while a lone
        // money_line market stays money_line.
        for (m in validMarkets) {
            if (m.runners.isEmpty()) continue
            if (m.marketType.equals("one_x_two", true)
                && market.event.sportMetaTag.data == m.runners[0].event.sportMetaTag.data
            ) {
                mType = m.marketType
                market.viewType = mType
                break
            }
            if (m.marketType.equals("total", true) || m.marketType.equals("handicap", true)) {
                market.viewType = "one_x_two"
                mType = "one_x_two"
            }
        }
        val marketTab = marketItem.runners[0].event.urlName.data
        val nowNextLabel = if (market.event.inRunningFlag) {
            "On now"
        } else {
            "Next Up"
        }
        val time = market.event.start
        // "Today", "Tomorrow", the weekday name for starts less than six days from now, otherwise
        // weekday plus "dd MMMM". Both formats follow the device locale.
        val dateLabel = if (DateUtils.isToday(time.time)) {
            "Today"
        } else if (DateUtils.isToday(previousDay(time).time)) {
            "Tomorrow"
        } else {
            val saturday = org.joda.time.DateTime.now().plusDays(6)
            if (org.joda.time.DateTime(time).isBefore(saturday.millis)) {
                SimpleDateFormat(
                    "EEEE",
                    Locale.getDefault()
                ).format(time)
            } else {
                SimpleDateFormat(
                    "EEEE dd MMMM",
                    Locale.getDefault()
                ).format(time)
            }
        }

        // MARKET
        val headerMarket = Runner()
        headerMarket.event = marketItem.runners[0].event
        headerMarket.market = marketItem
        headerMarket.isHeader = true
        // The id is the market id prefixed with "-".
        headerMarket.id = "-" + marketItem.id
        headerMarket.status = marketItem.status
        headerMarket.viewType = mType

        if (section.equals("Matches", true)) {
            if (!dates.contains(dateLabel)) {
                // Before a new group opens, the current last row is marked isLast to close the
                // previous group. This only happens once the list holds more than one row.
                if (allRunnerList.size > 1) allRunnerList[allRunnerList.size - 1].isLast = true
                headerMarket.dateLabel = dateLabel
                allRunnerList.add(headerMarket)
                dates.add(dateLabel)
            }
        } else if (section.equals("Now & Next", true)) {
            if (!nowNextLabels.contains(nowNextLabel)) {
                if (allRunnerList.size > 1) allRunnerList[allRunnerList.size - 1].isLast = true
                headerMarket.dateLabel = nowNextLabel
                allRunnerList.add(headerMarket)
                nowNextLabels.add(nowNextLabel)
            }
        } else if (!leagues.contains(marketTab)) {
            if (allRunnerList.size > 1) allRunnerList[allRunnerList.size - 1].isLast = true
            allRunnerList.add(headerMarket)
            leagues.add(marketTab)
        }

        // BUILD PRICES FOR THE MARKET
        market.prices = PriceUtils.buildBackPrices(market)
        allRunnerList.add(market)
    }

    /**
     * Lists a market's runners with outright view type. Before the first runner come a market
     * header (left out on globalPageOutright) and an event info row (only the first time this
     * event id is seen). Callers shown always pass visibCount 0. With 9 runners outside "All", the
     * list gets the headers and runners 0 to 5, with runner 5 marked last, then returns. In "All",
     * every runner is listed, and both index 5 and the final runner are marked last.
     */
    private fun addOutrightRunners(
        validMarkets: List<Market>,
        allRunnerList: MutableList<Runner>,
        section: String,
        level: String,
        eventIdsSeen: MutableList<String?>,
        visibCount: Int,
        i: Int,
        eventPosition: Int
    ) {
        val marketItem = validMarkets[i]
        var count = visibCount
        for (runner in marketItem.runners) {
            runner.viewType = "outright"
            if (level == "detailPage") {
                // Only the detail page passes true to buildBackPricesWithAverage.
                runner.prices = PriceUtils.buildBackPricesWithAverage(runner, true)
            } else {
                runner.prices = PriceUtils.buildBackPricesWithAverage(runner, false)
            }
            if (count == 0) {
                // EVENT
                val headerEvent = Runner()
                headerEvent.event = marketItem.runners[0].event
                headerEvent.market = marketItem
                headerEvent.showEventInfo = true
                headerEvent.id = marketItem.runners[0].event.id
                headerEvent.status = marketItem.runners[0].event.status
                headerEvent.viewType = "outright"

                // Market
                val headerMarket = Runner()
                headerMarket.event = marketItem.runners[0].event
                headerMarket.market = marketItem
                headerMarket.isHeader = true
                headerMarket.id = "-" + marketItem.id
                headerMarket.status = marketItem.status
                headerMarket.viewType = "outright"
                if (level != "globalPageOutright") {
                    allRunnerList.add(headerMarket)
                }
                if (!eventIdsSeen.contains(marketItem.runners[0].event.id)) {
                    allRunnerList.add(headerEvent)
                }
                // Recorded even when already present. Only contains is ever checked, so duplicates
                // do no harm.
                eventIdsSeen.add(marketItem.runners[0].event.id)
            }
            if (count == 5 || count == marketItem.runners.size - 1) {
                runner.isLast = true
                allRunnerList.add(runner)
                // Placed right after the closing runner of the first market (eventPosition 0) on
                // racecourseGlobalPage, except in Specials. GRID_HR is chosen when the runner's
                // sportMetaTag is "horse-racing", and GRID_GR otherwise.
                if (level == "racecourseGlobalPage" && eventPosition == 0 && section != "Specials") {
                    // GRID ROW SHOWN AFTER THE FIRST EVENT
                    val gridRunner = Runner()
                    gridRunner.event = Event()
                    gridRunner.market = Market()
                    gridRunner.id = "-1"
                    gridRunner.status = "open"
                    if (runner.event.sportMetaTag.data == "horse-racing") {
                        gridRunner.viewType = "GRID_HR"
                    } else {
                        gridRunner.viewType = "GRID_GR"
                    }
                    allRunnerList.add(gridRunner)
                }
                // Outside "All" the market stops at its closing runner. In "All" the loop goes on
                // to the remaining runners.
                if (section != "All") {
                    return
                }
                count++
                continue
            }
            allRunnerList.add(runner)
            count++
        }
    }

    /**
     * Returns a new list of the markets for a section, but it can also change the input. With
     * filterOutRights, types containing "outright" or "place" are removed from markets itself.
     * Racing sections cut runners to six. A section without a branch returns the filtered input
     * list itself on the first iteration. An empty input gives an empty result.
     */
    private fun filterMarketsBySection(
        markets: MutableList<Market>,
        section: String,
        level: String,
        filterOutRights: Boolean
    ): MutableList<Market> {
        val sectionMarkets = ArrayList<Market>()
        val popularMarkets = ArrayList<Market>()
        for (market in markets) {
            // Top markets are collected before any filtering, so "Other" still leaves them out.
            if (market.topMarket) {
                popularMarkets.add(market)
            }
        }
        val leagues = ArrayList<String?>()
        val eventIds = ArrayList<Any?>()
        if (filterOutRights) {
            markets.retainAll { market ->
                !market.marketType.contains("outright") && !market.marketType.contains("place")
            }
        }

        // NUMBER OF MARKETS TAKEN FROM THE CURRENT LEAGUE
        var leagueCount = 0
        for (market in markets) {
            when (section) {
                "Goalscorer" -> if (market.marketType.equals("first_goalscorer", true)) sectionMarkets.add(market)
                "Specials" -> if (sectionMarkets.isEmpty()) sectionMarkets.add(market)
                "Half time/Full time" -> if (market.marketType.equals("half_time_full_time", true)) sectionMarkets.add(market)
                "Totals" -> if (market.marketType.equals("total", true)) sectionMarkets.add(market)
                "Correct Score" -> if (market.marketType.equals("correct_score", true)) sectionMarkets.add(market)
                "Win" -> if (market.marketType.equals("outright", true)
                    || market.marketType.equals("outright_ded_fact", true)
                ) sectionMarkets.add(market)
                "Handicap" -> if (market.marketType.equals("handicap", true)) sectionMarkets.add(market)
                "Other" -> if (market.marketType.equals("other", true)
                    || !(popularMarkets.contains(market)
                            || market.marketType.equals("handicap", true)
                            || market.marketType.equals("total", true)
                            || market.marketType.equals("correct_score", true)
                            || market.marketType.equals("first_goalscorer", true)
                            || market.marketType.equals("half_time_full_time", true))
                ) sectionMarkets.add(market)
                "Place" -> if (market.marketType.equals("place", true)
                    || market.marketType.equals("place_ded_fact", true)
                ) sectionMarkets.add(market)
                "UK & Ireland", "International", "Races" -> {
                    // subList returns a view over the first six runners, which becomes the
                    // market's runner list.
                    if (market.runners.size >= 6) {
                        market.runners = market.runners.subList(0, 6)
                    }
                    sectionMarkets.add(market)
                }
                " England", " France", " Italy", " Spain", " Germany" -> {
                    // Caps each league, keyed by the first runner's urlName.data, at five markets
                    // with distinct event ids. For league markets from events e1 to e7 in order,
                    // e1 opens the league (count 1), e2 to e5 bring it to 5, and e6 and e7 are
                    // skipped. A new league whose first market's event was already taken is not
                    // recorded and only resets the counter to 0.
                    if (market.runners.isNotEmpty()) {
                        val league = market.runners[0].event.urlName.data
                        if (leagues.contains(league)) {
                            if (leagueCount < 5 && !eventIds.contains(market.eventId)) {
                                eventIds.add(market.eventId)
                                sectionMarkets.add(market)
                                leagueCount++
                            }
                        } else if (eventIds.contains(market.eventId)) {
                            leagueCount = 0
                        } else {
                            eventIds.add(market.eventId)
                            leagues.add(league)
                            sectionMarkets.add(market)
                            leagueCount = 1
                        }
                    }
                }
                "Popular" -> when (level) {
                    "detailPage", "racecourseGlobalPage" -> if (market.topMarket) sectionMarkets.add(market)
                    "gGlobalPage" -> if (market.runners.isNotEmpty()) {
                        val league = market.runners[0].event.urlName.data
                        if (leagues.contains(league)) {
                            if (leagueCount < 5 && !eventIds.contains(market.eventId)) {
                                eventIds.add(market.eventId)
                                sectionMarkets.add(market)
                                leagueCount++
                            }
                        } else if (eventIds.contains(market.eventId)) {
                            leagueCount = 0
                        } else {
                            eventIds.add(market.eventId)
                            leagues.add(league)
                            sectionMarkets.add(market)
                            leagueCount = 1
                        }
                    }
                }
                else -> return markets
            }
        }
        return sectionMarkets
    }

    /**
     * Index 0 is Sunday through 6 for Saturday, matching Calendar.DAY_OF_WEEK minus 1. Any other
     * index gives an empty name.
     */
    private fun dayName(index: Int): String {
        return when (index) {
            1 -> "Monday"
            2 -> "Tuesday"
            3 -> "Wednesday"
            4 -> "Thursday"
            5 -> "Friday"
            6 -> "Saturday"
            0 -> "Sunday"
            else -> ""
        }
    }

    /**
     * Moves back one calendar day in the default time zone. Calendar.DATE keeps the wall-clock
     * time across daylight-saving changes. Callers use it to test "tomorrow".
     */
    private fun previousDay(date: Date): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        cal.add(Calendar.DATE, -1)
        return cal.time
    }

    /**
     * Appends a footer row with a blank event and market and id "-1", the same id as the grid row.
     */
    fun addEmptyRunner(runnerList: MutableList<Runner>) {
        val emptyRunner = Runner()
        emptyRunner.event = Event()
        emptyRunner.market = Market()
        emptyRunner.showFooter = true
        emptyRunner.id = "-1"
        runnerList.add(emptyRunner)
    }

    /**
     * Changes the list in place. one_x_two and money_line count as one family, and other market
     * types filter nothing. With setMarketToOutright, each market needs at least one runner and a
     * non-empty url path.
     */
    fun filterMarketsByMarketType(markets: MutableList<Market>, marketType: String, setMarketToOutright: Boolean) {
        if (marketType == "one_x_two" || marketType == "money_line") {
            markets.retainAll { m -> m.marketType.equals("one_x_two", ignoreCase = true) || m.marketType.equals("money_line", ignoreCase = true) }
        } else if (marketType == "total") {
            markets.retainAll { m -> m.marketType.equals("total", ignoreCase = true) }
        } else if (marketType == "handicap") {
            markets.retainAll { m -> m.marketType.equals("handicap", ignoreCase = true) }
        }
        if (setMarketToOutright) {
            markets.sortedWith(PageManagerMbZeroFilterMarketsByMarketTypeInlinedSortedByClosure<Market>())
            // ONLY RACING EVENTS THAT ARE NOT SPECIALS KEEP THEIR MARKET TYPE
            for (m in markets) {
                // The first path element of the event's urlName is looked up as a sport name.
                // Markets of sports that are not racing, or of specials events, are relabelled
                // "outright"; the others keep their type and survive the filter below only if it
                // already contains "outright".
                if (getPreferredMarketTypes(m.runners[0].event.urlName.path[0]) != "none" || DataUtils.isSpecials(m.runners[0].event)) {
                    m.marketType = "outright"
                }
            }
            markets.retainAll { m -> m.marketType.contains("outright") }
        }
    }

    /**
     * For each non-outright event whose first market is not outright, appends a fake handicap
     * market and/or a fake total market, each copied from the first market, when the event has
     * none. For example, [one_x_two, total] becomes [one_x_two, total, handicap (fake)]. A new
     * list replaces event.markets, and nothing runs when preferredMarket is "none".
     */
    fun addMissingMarkets(events: List<Event>, preferredMarket: String) {
        if (preferredMarket != "none") {
            for (event in events) {
                if (!DataUtils.isOutrights(event)) {
                    val markets = ArrayList<Market>(event.markets)
                    var addHandicaps = false
                    var addTotals = false
                    for (m in markets) {
                        if (m.marketType.equals("handicap", true)) addHandicaps = true
                        if (m.marketType.equals("total", true)) addTotals = true
                    }
                    val isOutrights = markets.isNotEmpty() && markets[0].marketType.contains("outright")
                    if (!isOutrights && markets.isNotEmpty()) {
                        if (!addHandicaps) {
                            // Runners are rebuilt with copyRunner, so the fake market's runners
                            // point at the fake market and start with empty prices.
                            val handicapDuplicate = markets[0].clone() as Market
                            val duplicateRunnerList = ArrayList<Runner>()
                            handicapDuplicate.marketType = "handicap"
                            handicapDuplicate.isFake = true
                            for (runner in handicapDuplicate.runners) {
                                duplicateRunnerList.add(copyRunner(runner, handicapDuplicate))
                            }
                            handicapDuplicate.runners = duplicateRunnerList
                            markets.add(handicapDuplicate)
                        }
                        if (!addTotals) {
                            val totalDuplicate = markets[0].clone() as Market
                            val duplicateRunnerList = ArrayList<Runner>()
                            totalDuplicate.marketType = "total"
                            totalDuplicate.isFake = true
                            for (runner in totalDuplicate.runners) {
                                duplicateRunnerList.add(copyRunner(runner, totalDuplicate))
                            }
                            totalDuplicate.runners = duplicateRunnerList
                            markets.add(totalDuplicate)
                        }
                        event.markets = markets
                    }
                }
            }
        }
    }

    /**
     * Copies the runner field by field, but points marketId and market at the given market and
     * starts prices as a new empty list. The event reference is shared with the source runner.
     */
    private fun copyRunner(main: Runner, market: Market): Runner {
        val duplicate = Runner()
        duplicate.asianHandicap = main.asianHandicap
        duplicate.eventId = main.eventId
        duplicate.eventParticipantId = main.eventParticipantId
        duplicate.handicap = main.handicap
        duplicate.id = main.id
        duplicate.marketId = market.id
        duplicate.name = main.name
        duplicate.prices = ArrayList()
        duplicate.status = main.status
        duplicate.volume = main.volume
        duplicate.withdrawn = main.withdrawn
        duplicate.event = main.event
        duplicate.market = market
        duplicate.viewType = main.viewType
        duplicate.dateLabel = main.dateLabel
        duplicate.isHeader = main.isHeader
        duplicate.showFooter = main.showFooter
        duplicate.showEventInfo = main.showEventInfo
        duplicate.showMarketInfo = main.showMarketInfo
        duplicate.isLast = main.isLast
        return duplicate
    }
}
