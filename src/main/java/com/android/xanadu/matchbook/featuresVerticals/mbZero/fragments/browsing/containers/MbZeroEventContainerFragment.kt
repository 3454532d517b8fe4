/*
 * Shows one event's detail page: onResume asks MbZeroViewModel for the event by its navigation id,
 * and the LiveData observers registered in setupObervers build the screen from the result. A
 * non-racing event gets its market tabs straight from its market types. A racing event first
 * triggers a load of its sibling events by sport. Those are grouped by race type into a horizontal
 * row of time tiles, and picking a tile rebuilds the title, stats box and ViewPager2 market tabs.
 * After the first result, a java.util.Timer polls for fresh data until onStop, and navigation
 * requests from the activity-scoped shared view model move the user elsewhere.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.containers

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.sdk.model.Either
import com.android.sdk.model.ListItem
import com.android.sdk.model.LlTimeItem
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentMbZeroEventContainerBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.streaming.hasStream
import com.android.xanadu.matchbook.featuresVerticals.mbZero.VerticalMbZeroActivity
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.BaseMbZeroNavigationInterface
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.MbZeroEventContentFragment
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters.GridRecyclerTimeTilesAdapter
import com.android.xanadu.matchbook.featuresVerticals.mbZero.utils.PageManagerMbZero
import com.android.xanadu.matchbook.featuresVerticals.mbZero.viewmodels.MbZeroSharedViewModel
import com.android.xanadu.matchbook.featuresVerticals.mbZero.viewmodels.MbZeroViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.BaseBottomTabFragment
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Each load or poll request made on viewModel is answered through the observers set up in
 * setupObervers, not through a return value, so the order of screen updates follows the order of
 * LiveData emissions.
 */
class MbZeroEventContainerFragment : BaseBottomTabFragment(), BaseMbZeroNavigationInterface {

    /**
     * Scoped to this fragment; its request methods (getEventById, getEventsByUrlName and the
     * polling variants) feed the getters observed in setupObervers.
     */
    internal val viewModel by viewModels<MbZeroViewModel>()
    /**
     * Scoped to the activity, so it outlives this fragment; it supplies navigationEvent and the
     * closed state checked in observeNavigation.
     */
    private val sharedViewModel by activityViewModels<MbZeroSharedViewModel>()

    /**
     * Null whenever no polling is scheduled; startRefreshTimer only creates a timer when this is
     * null, and stopRefreshTimer puts it back to null.
     */
    private var refreshTimer: Timer? = null
    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that can arrive later check
     * it before touching views.
     */
    internal var binding: FragmentMbZeroEventContainerBinding? = null
    /**
     * Replaced each time the tab set is rebuilt; the pager always shows the latest instance.
     */
    private var pagerAdapter: SimpleFragmentPagerAdapter? = null
    /**
     * Only created for racing events, so for other events the ?. calls on it in drawMarkets and
     * the polling observer do nothing.
     */
    private var timeTilesAdapter: GridRecyclerTimeTilesAdapter? = null


    /**
     * Taken from the navigation arguments in onViewCreated; the value "-1" makes buildMarketTabs
     * substitute the earliest event of the current race type.
     */
    private var selectedEventId: String? = null
    /**
     * Read by the timer task and by buildMarketTabs, so every path that starts the timer or builds
     * tiles assigns this first.
     */
    internal lateinit var currentEvent: Event
    /**
     * Rebuilt on every groupEventsByType call, then trimmed in place by updateRaceFilterButton, so
     * it lists the chooser's race types only after both have run.
     */
    internal var raceTypeItems: ArrayList<ListItem>? = null
    /**
     * Passed to BottomUpSpinnerDialog each time the title is tapped; nothing in this class changes
     * it from 0.
     */
    internal var dialogIndex = 0


    //-------------------------------------------------------//
    // Functions
    //-------------------------------------------------------//
    private fun bindEventTitle(event: Event) {

        var suffix = ""
        var subtitleText = ""
        try {
            // The parenthesised form is tested first because the bare "Ante Post" test would also
            // match it and leave empty brackets behind; e.g. "Gold Cup (Ante Post)" becomes "Gold
            // Cup " with suffix "Ante Post".
            if (event.name.contains("(Ante Post)")) {
                suffix = "Ante Post"
                binding!!.eventTitle.text = buildTitleSpannable(event.name.replace("(Ante Post)", ""))
            } else if (event.name.contains("Ante Post")) {
                suffix = "Ante Post"
                binding!!.eventTitle.text = buildTitleSpannable(event.name.replace("Ante Post", ""))
            } else {
                binding!!.eventTitle.text = buildTitleSpannable(event.name)
            }
        } catch (e: java.lang.Exception) {
            if (event.name.contains("(Ante Post)")) {
                suffix = "Ante Post"
                binding!!.eventTitle.text = event.name.replace("(Ante Post)", "")
            } else if (event.name.contains("Ante Post")) {
                suffix = "Ante Post"
                binding!!.eventTitle.text = event.name.replace("Ante Post", "")
            } else {
                binding!!.eventTitle.text = event.name
            }
        }

        // The subtitle is the suffix and race length joined with no separator, e.g. "Ante Post"
        // and "2m" give "Ante Post2m"; with an empty race length the subtitle stays empty and the
        // suffix is dropped.
        if (!event.raceLength.equals("", ignoreCase = true)) {
            subtitleText = suffix +
                "${(String.format(Locale.getDefault(), "%s", event.raceLength))}"
        }
        // The subtitle row is shown only for events with a stream, even when its text is empty.
        if (hasStream(event)) {
            binding!!.eventSubtitle.visibility = View.VISIBLE
            binding!!.eventSubtitle.text = subtitleText

        } else {
            binding!!.eventSubtitle.visibility = View.GONE
        }
    }

    /**
     * Builds the time tiles for horse racing. It returns early if the fragment is detached, the
     * list is empty or the view is gone.
     */
    private fun setupHorseTimes(hr: SportEvent) {

        if (activity == null || hr.events.isEmpty() || binding == null) {
            return
        }
        val market = hr.events[0]
        // buildMarketTabs must run before updateRaceFilterButton, because it repopulates
        // raceTypeItems (through groupEventsByType), which the button setup reads and trims.
        val markets = buildMarketTabs(hr)

        updateRaceFilterButton(market.sportId)

        // setup recycler
        binding!!.timesRecycler.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        // The adapter receives selectedEventId after buildMarketTabs may have replaced the "-1"
        // placeholder, so the highlighted tile matches the selected one.
        timeTilesAdapter = GridRecyclerTimeTilesAdapter(
            requireActivity(),
            markets,
            selectedEventId
        )
        binding!!.timesRecycler.adapter = timeTilesAdapter
        // When the id is not among the tiles, index 0 is used, so the first tile gets selected.
        val index = findTimeIndex(markets, selectedEventId!!)
        binding!!.timesRecycler.scrollToPosition(index)
        // A tap selects that tile's event and tags the analytics call with the sport slug.
        timeTilesAdapter?.setItemClickListener { _, i ->
            selectTimeAt(i, "horse-racing")
        }

        // Selecting the initial tile right away draws its markets without waiting for a tap.
        selectTimeAt(index, "horse-racing")

    }

    /**
     * Does the same as setupHorseTimes for any non-horse racing sport, and also collapses the tile
     * row when there is nothing to choose between.
     */
    private fun setupGreyhoundTimes(hr: SportEvent) {

        if (activity == null || hr.events.isEmpty() || binding == null) {
            return
        }
        val market = hr.events[0]
        val markets = buildMarketTabs(hr)

        updateRaceFilterButton(market.sportId)

        // setup recycler
        binding!!.timesRecycler.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        timeTilesAdapter = GridRecyclerTimeTilesAdapter(
            requireActivity(),
            markets,
            selectedEventId
        )
        binding!!.timesRecycler.adapter = timeTilesAdapter
        val index = findTimeIndex(markets, selectedEventId!!)
        binding!!.timesRecycler.scrollToPosition(index)
        timeTilesAdapter?.setItemClickListener { _, i ->
            selectTimeAt(i, "greyhound-racing")
        }

        selectTimeAt(index, "greyhound-racing")


        // With zero or one tile, the row's height is set to 0, which hides it while keeping it in
        // the layout.
        if (markets.size <= 1) {
            val params =
                binding!!.timesRecycler.layoutParams
            params.height = 0
            binding!!.timesRecycler.layoutParams = params
        }

    }

    /**
     * Linear search by event id (compareTo equal to 0 means equal strings). For ids [a, b, c], "b"
     * gives 1; a missing id makes firstOrNull return null, the !! throws, and the catch returns 0.
     */
    private fun findTimeIndex(times: List<LlTimeItem>, ev_id: String): Int {
        return try {
            times.withIndex().firstOrNull { tile: IndexedValue<LlTimeItem> ->
                tile.value.event.id
                    .compareTo(ev_id) == 0
            }!!.index
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Returns a map from race-type key to that type's events, sorted by start. As a side effect it
     * rebuilds raceTypeItems and writes path and eventId into those items.
     */
    private fun groupEventsByType(selected: ListItem, hr: SportEvent) = run {

        val listItemsGrouped: MutableMap<String, MutableList<Event>> = mutableMapOf()
        raceTypeItems = ArrayList()
        // An ante-post selection makes that item the only race type. Otherwise each distinct
        // urlName of a non-ante-post event becomes one, in first-seen order.
        if (selected.data == "ante-post") {
            raceTypeItems!!.add(selected)
        } else {
            for (event in hr.events) {
                if (event.urlName.data == "ante-post") {
                    continue
                }
                if (raceTypeItems!!.contains(element = event.urlName)) continue
                // The event's own urlName object is stored, so the path and eventId assignments
                // below change that event's urlName too.
                raceTypeItems!!.add(event.urlName)
            }
        }

        val listEvs: List<Event> = ArrayList(hr.events)
        val itemAdded: MutableList<String> = ArrayList()
        for (raceTypeItem in raceTypeItems!!) {
            val raceTypeEvents: MutableList<Event> = ArrayList()
            var addedFirst = 0
            for (event in listEvs) {
                // The ante-post type takes every event tagged ante-post. Other types take
                // non-ante-post events that have a metaTag whose value equals the type's data.
                if (raceTypeItem.data == "ante-post") {
                    if (DataUtils.isAntePost(event.metaTags)) {
                        raceTypeEvents.add(event)
                        if (addedFirst == 0) {
                            // Only the first matching event (addedFirst still 0) sets the item's
                            // path and eventId, so the item points at that event in list order,
                            // before sorting.
                            raceTypeItem.path = event.urlName.path
                            raceTypeItem.eventId = event.id
                            addedFirst++
                        }
                    }
                } else {
                    if (DataUtils.isAntePost(event.metaTags)) {
                        continue
                    }
                    for (tag in event.metaTags) {
                        if (tag.value != raceTypeItem.data) {
                            continue
                        }
                        raceTypeEvents.add(event)
                        if (addedFirst == 0) {
                            raceTypeItem.path = event.urlName.path
                            raceTypeItem.eventId = event.id
                            addedFirst++
                        }
                    }
                }
            }
            raceTypeEvents.sortWith { event, t1 ->
                compareByStartTime(event, t1)
            }
            // When two items share the same data key, only the first item's event list is kept in
            // the map.
            if (!itemAdded.contains(raceTypeItem.data)) {
                listItemsGrouped[raceTypeItem.data] = raceTypeEvents
            }
            itemAdded.add(raceTypeItem.data)

        }


        listItemsGrouped

    }

    /**
     * Receives a sport id (callers pass market.sportId). A non-racing sport, or greyhound racing
     * with no race types yet, gets no icon. Any other case gets a down triangle and a
     * tap-to-choose handler; e.g. "football" fails the first test and is cleared.
     */
    private fun updateRaceFilterButton(ev_id: String) = run {
        // setup filter button if class is horses/races and add to list

        if (PagesUtils.getSportUrlName(ev_id) != "horse-racing" && (PagesUtils.getSportUrlName(ev_id) != "greyhound-racing" || raceTypeItems == null)) {
            binding!!.eventTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            binding!!.eventTitle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.down_triangle,
                0
            )

            // drop the ante post and specials race types
            val list: ArrayList<ListItem> = ArrayList(raceTypeItems!!)
            for (item in list) {
                if (item.name.startsWith("Ante Post") ||
                    item.name.startsWith("Specials")
                ) {
                    raceTypeItems!!.remove(element = item)
                }
            }


            // name list
            val namesList: MutableList<String> = LinkedList()
            for (item in raceTypeItems!!) {
                namesList.add(item.name)
            }

            // The dialog is built on each tap, reading dialogIndex at that moment, and receives
            // this fragment, the sport id and the tapped view through its closure object.
            binding!!.eventTitle.setOnClickListener { view ->
                val bottomUpSpinnerDialogFragment = BottomUpSpinnerDialog(
                    requireContext(),
                    MbZeroEventContainerFragmentManageRaceCourseRaceTrackRaceDialogClosure1x1(this, ev_id, view),
                    getString(R.string.common_choose),
                    namesList,
                    null,
                    dialogIndex
                )
                bottomUpSpinnerDialogFragment.setCancelable(false)
                // Shown on the activity's fragment manager; the cast requires the context to be an
                // AppCompatActivity.
                bottomUpSpinnerDialogFragment.show(
                    (requireContext() as AppCompatActivity).supportFragmentManager,
                    bottomUpSpinnerDialogFragment.tag
                )
            }

        }
    }

    /**
     * Orders by the natural ordering of start, earliest first when used by sortWith.
     */
    private fun compareByStartTime(event: Event, t1: Event) =
        event.start.compareTo(t1.start)

    /**
     * Turns a sibling-event list into time tiles for currentEvent's race type. It requires
     * currentEvent to be assigned, may replace the "-1" selectedEventId, and returns an empty list
     * when detached, when the list is empty, when the view is gone, or when the type has no group.
     */
    private fun buildMarketTabs(hr: SportEvent): List<LlTimeItem> {

        if (activity == null || hr.events.isEmpty()) {
            return emptyList()
        }
        val raceTypeEvents =
            groupEventsByType(
                currentEvent.urlName,
                hr
            )

        // A missing key happens when no race type's key matches currentEvent's urlName data (e.g.
        // an ante-post-tagged event under a non-ante-post type).
        val relatedEvents = raceTypeEvents[currentEvent.urlName.data]
        if (binding == null || relatedEvents == null) {
            return emptyList()
        }
        // The group is already sorted by start, so the "-1" placeholder becomes the earliest event
        // of that race type.
        if (selectedEventId == "-1") {
            selectedEventId = relatedEvents[0].id
        }

        // Keeps only ante-post events for an ante-post race type and only non-ante-post events
        // otherwise. The list is changed in place inside the map from groupEventsByType.
        if (currentEvent.urlName.data == "ante-post") {
            relatedEvents.removeIf { obj: Event ->
                !DataUtils.isAntePost(
                    obj.metaTags
                )
            }
        } else {
            relatedEvents.removeIf { obj: Event ->
                DataUtils.isAntePost(
                    obj.metaTags
                )
            }
        }

        return PageManagerMbZero.buildEventTimeItems(
            relatedEvents
        )

    }

    /**
     * Makes the tile at position the current event: title, timer, stats and analytics first, then
     * markets. A closed event stops before drawMarkets, so the tabs already shown stay as they
     * are.
     */
    private fun selectTimeAt(position: Int, urlName: String) {
        // The position must exist in the adapter, or obj!! throws.
        val obj = timeTilesAdapter?.getItem(position)
        currentEvent = obj!!.event
        selectedEventId = currentEvent.id
        bindEventTitle(currentEvent)
        // Does nothing if polling is already scheduled; the timer reads currentEvent on each tick,
        // so it picks up the new selection without restarting.
        startRefreshTimer()


        binding!!.eventStatsBox.clear()

        MbAnalytics.logRaceViewTimeSelection(
            requireActivity(),
            "time",
            urlName,
            DataUtils.isAntePost(currentEvent.metaTags)
        )

        // Compared ignoring case, so the "CLOSED" set by mergeTimeItems also stops here.
        if (currentEvent.status.equals("closed", ignoreCase = true)) {
            return
        }

        drawMarkets(currentEvent)
    }

    private fun drawMarkets(event: Event) {
        // fill markets data
        val markets: HashMap<String, String?> = LinkedHashMap()
        val result = ArrayList<String>()

        PageManagerMbZero.filterMarketsByMarketType(
            event.markets,
            "none",
            false
        )

        // list it
        for (m in event.markets) {
            markets[m.name] = m.marketType
        }

        // With no markets the page has nothing to show, so it shows an error and leaves by popping
        // the back stack.
        if (event.markets.isEmpty()) {
            UiUtils.showSnackbar(
                requireActivity(),
                binding!!.snackbarContainer,
                getString(R.string.somethings_wrong_error),
                "",
                "red"
            ).show()
            NavHostFragment.findNavController(this).popBackStack()
            return
        }

        // Tracking exceptions are swallowed so they cannot stop the tabs from being built.
        try {
            MbTrackingBasics.requireInstance().trackScreenView(
                MbTrackingBasics.ScreenClass.EVENT,
                event.name
            )
        } catch (ex: java.lang.Exception) {
        }
        // hide the tab layout when there is a single market
        if (markets.keys.size == 1) {
            val params =
                binding!!.tabLayout.layoutParams
            params.height = 0
            binding!!.tabLayout.layoutParams = params
        } else {
            val params =
                binding!!.tabLayout.layoutParams
            params.height =
                UiUtils.dpToPx(activity, 40f).toInt()
            binding!!.tabLayout.layoutParams = params
        }

        // "Win" is moved to the front in its literal spelling; e.g. keys [Place, WIN, Forecast]
        // give [Win, Place, Forecast].
        for (mType in markets.keys) {
            if (mType.equals("Win", ignoreCase = true)) {
                result.add(0, "Win")
            } else {
                result.add(mType)
            }
        }
        // Labels come from result by position, matching the page order given to the pager adapter.
        val config = TabLayoutMediator.TabConfigurationStrategy { tab, position ->

            tab.setText(result[position])
        }

        // Clearing the adapter first drops the old pages before the new tab set is attached.
        binding!!.viewPager.adapter = null

        // One page per label; each page is built from the event id and its label.
        pagerAdapter = SimpleFragmentPagerAdapter(this, result.size, event, result)

        binding!!.viewPager.adapter = pagerAdapter
        binding!!.loadingLayout.visibility = View.GONE


        // A new mediator is attached on every rebuild to link the tab strip to the fresh adapter.
        TabLayoutMediator(
            binding!!.tabLayout, binding!!.viewPager, config
        ).attach()

        // Highlights the drawn event's tile; the full refresh redraws every tile.
        timeTilesAdapter?.highlightedValue = event.id
        timeTilesAdapter?.notifyDataSetChanged()
    }

    /**
     * Registers four observers tied to viewLifecycleOwner, so they stop with the view, then starts
     * listening for navigation. onViewCreated calls it once.
     */
    private fun setupObervers() {

        // Answers the onResume load. An error hides the spinner. A usable result makes its first
        // event current and either requests sibling races or builds tabs for a single event.
        viewModel.getEventById().observe(viewLifecycleOwner) { it ->

            it.fold({

                UiErrorUtils.showError(requireActivity(), it)

                if (activity != null) {
                    binding?.loadingLayout?.visibility = View.GONE
                }
            }, {
                val data = DataUtils.filterSportEvents(it, false)
                if (activity != null && binding != null && data.events.isNotEmpty()) {
                    binding!!.loadingLayout.visibility = View.GONE

                    currentEvent = data.events[0]

                    // Racing events continue in the getEventsByUrlName observer once their
                    // siblings arrive.
                    if (currentEvent.isRacing()) {
                        viewModel.getEventsByUrlName(currentEvent.sportMetaTag.data, "ZERO")
                    } else {
                        bindEventTitle(currentEvent)
                        binding!!.eventStatsBox.setWithEvent(currentEvent)
                        startRefreshTimer()
                        try {
                            MbTrackingBasics.requireInstance().trackScreenView(
                                MbTrackingBasics.ScreenClass.EVENT,
                                currentEvent.name
                            )
                        } catch (ex: java.lang.Exception) {
                        }

                        // markets
                        var others = false
                        val markets: MutableList<String?> =
                            ArrayList()
                        val marketStrings: MutableList<String> =
                            ArrayList()
                        val showedMarkets: MutableList<String> =
                            ArrayList()
                        PageManagerMbZero.filterMarketsByMarketType(
                            currentEvent.markets,
                            "none",
                            false
                        )
                        for (m in currentEvent.markets) {
                            if (!markets.contains(m.marketType)) {
                                markets.add(m.marketType)
                            }

                            if (markets.contains("outright") || markets.contains("place")) {
                                if (!marketStrings.contains(m.name)) marketStrings.add(m.name)
                            } else {
                                others = true
                            }
                        }

                        if (others) {
                            marketStrings.add("Others")
                        }

                        // Same empty-markets exit as in drawMarkets; return@fold skips the tab
                        // setup below.
                        if (currentEvent.markets.isEmpty()) {
                            UiUtils.showSnackbar(
                                requireActivity(),
                                binding!!.snackbarContainer,
                                getString(R.string.somethings_wrong_error),
                                "",
                                "red"
                            ).show()
                            NavHostFragment.findNavController(this).popBackStack()
                            return@fold
                        }

                        // set markets here based on the current event
                        if (currentEvent.sportMetaTag.data == "golf") {

                            // build the market type
                            showedMarkets.addAll(marketStrings)
                        } else {
                            // With five or fewer markets, everything goes under a single "All" tab
                            // and the tab strip is hidden.
                            if (currentEvent.markets.size <= 5) {
                                showedMarkets.add("All")

                                //hide tab layout
                                val params =
                                    binding!!.tabLayout.layoutParams
                                params.height = 0
                                binding!!.tabLayout.layoutParams = params
                            } else {
                                // Otherwise "Popular" comes first, then one tab per present market
                                // type in a fixed order. E.g. types {match_odds, total,
                                // correct_score} give Popular, Totals, Correct Score, and Other if
                                // the check below finds runners.
                                showedMarkets.add("Popular")
                                if (markets.contains("handicap")) {
                                    showedMarkets.add("Handicap")
                                }
                                if (markets.contains("total")) {
                                    showedMarkets.add("Totals")
                                }

                                if (markets.contains("correct_score")) {
                                    showedMarkets.add("Correct Score")
                                }

                                if (markets.contains("first_goalscorer")) {
                                    showedMarkets.add("Goalscorer")
                                }

                                if (markets.contains("half_time_full_time")) {
                                    showedMarkets.add("Half time/Full time")
                                }

                                if (markets.contains("other")) {
                                    showedMarkets.add("Other")
                                } else {
                                    // Without an "other" market type, an "Other" tab is added only
                                    // if buildRunnerList returns a non-empty bucket for it.
                                    val buckets = PageManagerMbZero.buildRunnerList(
                                        "none",
                                        currentEvent.markets,
                                        "Other",
                                        "detailPage",
                                        false,
                                        true,
                                        -1
                                    )
                                    if (!buckets.isEmpty()) {
                                        showedMarkets.add("Other")
                                    }
                                }


                                val params =
                                    binding!!.tabLayout.layoutParams
                                params.height =
                                    UiUtils.dpToPx(activity, 40f).toInt()
                                binding!!.tabLayout.layoutParams = params
                            }
                        }

                        val config = TabLayoutMediator.TabConfigurationStrategy { tab, position ->

                            tab.setText(showedMarkets[position])
                        }


                        // Same rebuild order as drawMarkets: clear the old adapter, hide the
                        // spinner, set the new adapter, then attach a mediator.
                        binding!!.viewPager.adapter = null
                        binding!!.loadingLayout.visibility = View.GONE
                        pagerAdapter = SimpleFragmentPagerAdapter(
                            this,
                            showedMarkets.size,
                            currentEvent,
                            showedMarkets
                        )
                        binding!!.viewPager.adapter = pagerAdapter

                        TabLayoutMediator(
                            binding!!.tabLayout, binding!!.viewPager, config
                        ).attach()

                    }

                } else {
                    // Reached when the fragment is detached, the view is gone, or filtering left
                    // no events; the error snackbar pops the page when dismissed.
                    showLoadError()
                }
            })

        }

        // Receives sibling races for a racing event. Horse racing goes to setupHorseTimes, and
        // every other sport goes to setupGreyhoundTimes.
        viewModel.getEventsByUrlName().observe(viewLifecycleOwner) { it ->

            it.fold(
                {
                    UiErrorUtils.showError(requireActivity(), it)
                    if (activity != null) {
                        binding?.loadingLayout?.visibility = View.GONE
                    }
                }, { v ->
                    val data = DataUtils.filterSportEvents(v, false)
                    if (activity != null && data.events
                            .isNotEmpty()
                    ) {
                        val event = data.events[0]
                        if (event.sportMetaTag.data == "horse-racing") {
                            setupHorseTimes(data)
                        } else {
                            setupGreyhoundTimes(data)
                        }
                    } else {
                        showLoadError()
                    }
                })

        }


        // Poll result for a non-racing event: refreshes title and stats, or clears the stats when
        // the event is gone. startRefreshTimer does nothing here because the timer is already
        // running.
        viewModel.getEventByIdPolling().observe(viewLifecycleOwner) { it ->

            it.fold(
                {
                    UiErrorUtils.showError(requireActivity(), it)
                }, { v ->
                    val data = DataUtils.filterSportEvents(v, false)
                    if (activity != null && binding != null) {
                        if (data.events.isNotEmpty()) {
                            currentEvent = data.events[0]
                            bindEventTitle(currentEvent)
                            binding!!.eventStatsBox.setWithEvent(currentEvent)
                            startRefreshTimer()
                        } else {
                            binding!!.eventStatsBox.clear()
                        }
                    }
                })

        }

        // Poll result for racing: rebuilds this race type's tiles (regrouping race types as a side
        // effect) and merges them into the adapter's current items.
        viewModel.getEventsByUrlNamePolling().observe(viewLifecycleOwner) { it: Either<MBError, SportEvent> ->

            it.fold(
                {
                    UiErrorUtils.showError(requireActivity(), it)

                    if (activity != null) {
                        binding?.loadingLayout?.visibility = View.GONE
                    }
                }, { v ->
                    val data = DataUtils.filterSportEvents(v, false)
                    if (activity != null && data.events
                            .isNotEmpty()
                    ) {
                        val markets = buildMarketTabs(data)
                        val events =
                            timeTilesAdapter?.getItems()
                        // Needs the tile adapter from setupHorseTimes or setupGreyhoundTimes;
                        // events!! throws if it was never created.
                        timeTilesAdapter?.setItems(
                            mergeTimeItems(
                                events!!,
                                markets
                            ),
                            selectedEventId
                        )

                    } else {
                        showLoadError()
                    }
                })

        }

        this.observeNavigation()

    }

    /**
     * Merges by event id, keeping old order and appending new ids. Old [A, B, C] and new [B', C',
     * D] give [A marked CLOSED, B with B' event, C with C' event, D].
     */
    private fun mergeTimeItems(
        oldTimeList: List<LlTimeItem>,
        newTimeList: List<LlTimeItem>
    ): List<LlTimeItem> {

        // mutableMapOf is insertion-ordered, so tiles keep their on-screen order across polls.
        val timesMap: MutableMap<String, LlTimeItem> = mutableMapOf()
        oldTimeList.forEach {
            timesMap[it.event.id] = it
        }

        val newTimesMap: Map<String, LlTimeItem> = newTimeList.associateBy { it.event.id }
        for (item in oldTimeList) {
            if (!newTimesMap.containsKey(item.event.id)) {
                // The existing tile's event is changed in place, and selectTimeAt then skips
                // drawing markets for it.
                timesMap[item.event.id]?.event
                    ?.status = "CLOSED"
            }
        }

        newTimeList.forEach {
            if (timesMap.containsKey(it.event.id)) {
                // Only the event is swapped into the existing tile object; the tile keeps its
                // place.
                timesMap[it.event.id]?.event = it.event
            } else {
                timesMap[it.event.id] = it
            }
        }

        return timesMap.values.toMutableList()
    }

    /**
     * Shows a generic error and pops the page once the snackbar is dismissed; a failed pop is
     * swallowed.
     */
    private fun showLoadError() {
        val snackbar =
            UiUtils.showSnackbar(
                requireActivity(),
                null,
                getString(R.string.somethings_wrong_error),
                "",
                "red"
            )
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(snackbar: Snackbar, event: Int) {
                try {
                    NavHostFragment.findNavController(this@MbZeroEventContainerFragment)
                        .popBackStack()
                } catch (ex: Exception) {
                }
            }

            override fun onShown(snackbar: Snackbar) {}
        })
        snackbar.show()
    }

    /**
     * A null item is ignored. An empty eventId opens the sport/competition container with the item
     * and "none"; any other id reopens this screen for that event.
     */
    private fun navigateToSelection(item: ListItem?) {

        item?.let {
            // Closes the shared selection before navigating.
            clearSelection()
            if (it.eventId == "") {
                val direction =
                    MbZeroEventContainerFragmentDirections.actionMbZeroEventContainerFragmentToMbZeroSportOrCompetitionContainerFragment(
                        it,
                        "none"
                    )
                findNavController().navigate(direction)
            } else {
                val direction =
                    MbZeroEventContainerFragmentDirections.actionMbZeroEventContainerFragmentToSelf(
                        it.eventId
                    )
                findNavController().navigate(direction)
            }
        }
    }

    /**
     * Schedules polling only if none is running: first tick after 5000 ms, then every 10000 ms
     * (ticks at 5 s, 15 s, 25 s...). Each tick picks the racing or single-event request from
     * currentEvent at that moment.
     */
    private fun startRefreshTimer() {
        if (refreshTimer == null) {
            refreshTimer = Timer()
            refreshTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    // Ticks run on the Timer's own thread and may arrive after the view is
                    // destroyed, so a null binding skips the request.
                    if (binding == null) {
                        return
                    }
                    if (currentEvent.isRacing()) {
                        viewModel.getEventsByUrlNameForPolling(
                            currentEvent.sportMetaTag.data,
                            "ZERO"
                        )
                    } else {
                        viewModel.getEventByIdPolling(
                            currentEvent.id,
                            "ZERO"
                        )
                    }
                }
            }, 5000, 10000)
        }
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, so the field is reset to null and the
     * next startRefreshTimer builds a new one.
     */
    private fun stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
            refreshTimer!!.purge()
            refreshTimer = null
        }
    }


    //-------------------------------------------------------//
    // Fragment Life Cycle
    //-------------------------------------------------------//


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMbZeroEventContainerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes late callbacks and timer ticks take their null-binding
        // exits.
        binding = null
    }

    /**
     * Every resume shows the spinner and reloads the event; polling restarts only when a result
     * arrives and calls startRefreshTimer. Exceptions are swallowed, such as a failed activity
     * cast or a null selectedEventId.
     */
    override fun onResume() {
        super.onResume()
        try {
            setUpToolbar(
                (requireActivity() as VerticalMbZeroActivity).getToolbar(),
                "MbZero",
                true,
                true,
                null
            )
            binding!!.loadingLayout.visibility = View.VISIBLE
            viewModel.getEventById(
                selectedEventId!!,
                "ZERO"
            )
        } catch (ex: java.lang.Exception) {
        }
    }

    // stop the refresh timer
    override fun onStop() {
        super.onStop()
        // Stops polling while the fragment is not visible; onResume's reload starts it again.
        stopRefreshTimer()
    }

    override fun observeNavigation() {
        // While the shared view model reports a closed state, no navigation observer is registered
        // for this view.
        if (sharedViewModel.isClosedState()) {
            Log.d("NO", "NEED")
            return
        }

        sharedViewModel.navigationEvent
            .observe(viewLifecycleOwner) { this.navigateToSelection(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets selectedEventId before setupObervers, so onResume's load has an id.
        if (arguments != null) {
            selectedEventId =
                MbZeroEventContainerFragmentArgs.fromBundle(requireArguments()).id
        }

        // disable swiping between pages
        binding!!.viewPager.isUserInputEnabled = false

        binding!!.viewPager.setClipToPadding(false)

        binding!!.tabLayout.tabGravity = TabLayout.GRAVITY_START
        // A zero-page adapter with a blank Event gives the pager an adapter before any data
        // arrives.
        pagerAdapter = SimpleFragmentPagerAdapter(
            this,
            0,
            Event(),
            listOf()
        )
        binding!!.viewPager.adapter = pagerAdapter


        setupObervers()
    }

    /**
     * Called before every navigation so the shared selection is closed.
     */
    override fun clearSelection() {
        sharedViewModel.close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        UiUtils.hideKeyboard(requireActivity())

        //handle on back press
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    try {
                        val navController =
                            NavHostFragment.findNavController(this@MbZeroEventContainerFragment)
                        navController.popBackStack()
                    } catch (ee: Exception) {
                    }
                }
            })

    }


    /**
     * One page per market label. Each page is a content fragment made from the event id, the label
     * at that position and the event's urlName, so tabCount must not exceed marketTypes.size.
     */
    inner class SimpleFragmentPagerAdapter(
        f: Fragment?,
        private var tabCount: Int,
        private var selectedEvent: Event,
        private var marketTypes: List<String>,
    ) : FragmentStateAdapter(f!!) {


        override fun createFragment(position: Int): Fragment {
            return MbZeroEventContentFragment.createInstance(
                selectedEvent.id,
                marketTypes[position], selectedEvent.urlName
            )
        }

        override fun getItemCount(): Int {
            return tabCount
        }
    }

    /**
     * Puts a line break before the first separator and colours it with red_error; " vs " is tried
     * before " at ". For "A vs B" the text becomes "A \nvs B" and indices 2 to 5 (the newline, v
     * and s) are coloured.
     */
    private fun buildTitleSpannable(txt: String): Spannable {
        if (txt.contains(" vs ")) {
            val newTxt = txt.replace(" vs ", " \nvs ")
            val spannableString: Spannable = SpannableString(newTxt)

            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_error
                    )
                ),
                newTxt.indexOf("\nvs ", 0),
                newTxt.indexOf("\nvs ", 0) + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return spannableString
        } else {
            // Here the span starts at the space before the newline. For "A at B" the text becomes
            // "A \nat B" and indices 1 to 5 are coloured; only the first occurrence is coloured,
            // though every occurrence is replaced.
            if (txt.contains(" at ")) {
                val newTxt = txt.replace(" at ", " \nat ")
                val spannableString: Spannable = SpannableString(newTxt)

                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.red_error
                        )
                    ),
                    newTxt.indexOf(" \nat ", 0),
                    newTxt.indexOf(" \nat ", 0) + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                return spannableString
            }

            return SpannableString(txt)
        }
    }

}
