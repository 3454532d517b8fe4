/*
 * Shows the racecourse events for one browsing section and keeps them current. On resume the
 * fragment asks ExchangeViewModel for events keyed by the navigation root's data plus the section
 * id. The eventsData observer then builds a fresh adapter in one of three layouts: an ante-post
 * list, a full event list, or the races of one day picked from date-grouped items. Once a list is
 * built, a Timer re-requests events every ten seconds as polling calls. pollingEventsData results
 * update runner rows in the existing adapter, and positions for logged-in users fill
 * runnerPositions, a map shared with page building and adapters. onPause and onStop tear down the
 * timer, socket subscriptions and EventBus registration.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.sdk.event.GREventClosedEvent
import com.android.sdk.event.HREventClosedEvent
import com.android.sdk.model.ListItem
import com.android.sdk.model.LlGlobalTimeItem
import com.android.sdk.model.NavigationMetaTag
import com.android.sdk.model.Positions
import com.android.sdk.model.Positions.Position
import com.android.sdk.model.fold
import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.model.sportEventsData.Market
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.databinding.FragmentExchangeSportOrCompetitionContentBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingPageLevels
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingSection
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.NewRaceSelectedEvent
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.AntePostGlobalAdapter
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event.RecyclerEventsAdapterGlobal
import com.android.xanadu.matchbook.featuresVerticals.exchange.utils.PageManagerExchange
import com.android.xanadu.matchbook.featuresVerticals.exchange.utils.PollingUtils
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.ExchangeViewModel
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.SharedViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.featuresVerticals.shared.banners.Banner
import com.android.xanadu.matchbook.featuresVerticals.shared.banners.BannersManager
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Build it through newInstance: onCreate dereferences the navigation argument with !!, so an
 * instance without arguments fails there.
 */
class ExchangeRacecourseContentFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so code that can run later (timer
     * tasks, late results) reaches it through ?. or a null check.
     */
    private var binding: FragmentExchangeSportOrCompetitionContentBinding? = null
    /**
     * Read from arguments in onCreate. Its flags choose the layout, and its id is part of every
     * events request.
     */
    private var section: BrowsingSection? = null
    private var navigation: List<NavigationMetaTag>? = null
    /**
     * Null means no refresh is scheduled. scheduleRefresh only creates a timer when this is null,
     * and teardown resets it so the next shown list schedules again.
     */
    private var refreshTimer: Timer? = null
    /**
     * The root of the navigation branch. Its data string is the request key, selects the banner
     * and is matched against closed-race events.
     */
    private var listItem: ListItem? = null
    private var banner: Banner? = null
    /**
     * Index into the date-grouped items. When raceFilter is empty it picks which day is shown, and
     * it is also passed to the adapter as its start position.
     */
    private var racePosition: Int = 0
    /**
     * Keyed by runner id, and its instance keeps insertion order. The same map object is handed to
     * adapters and page building, so clearing and refilling it here changes what they see.
     */
    private val runnerPositions: HashMap<String, Position> = LinkedHashMap()
    /**
     * Fragment-scoped, so its LiveData and polling results belong to this fragment only. The
     * shared model is activity-scoped, so filter changes made elsewhere reach this page.
     */
    private val exchangeViewModel by viewModels<ExchangeViewModel>()
    private val sharedViewModel by activityViewModels<SharedViewModel>()
    /**
     * Date label of the race chosen through NewRaceSelectedEvent. The empty string means nothing
     * is chosen, and the day at racePosition is used instead.
     */
    private var raceFilter = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExchangeSportOrCompetitionContentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding!!.root
    }

    /**
     * The fragment can outlive its view, so the binding is dropped here to stop later code from
     * touching destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * cancel stops future ticks and purge drops the cancelled task. The timer is then nulled so
     * scheduleRefresh will create a new one.
     */
    override fun onPause() {
        super.onPause()
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
            refreshTimer!!.purge()
            refreshTimer = null
        }

        // Both calls sit in one try with a silent catch, so a failure in unsubscribeAll also skips
        // the EventBus unregister.
        try {
            BaseApplication.wssManager.unsubscribeAll()
            EventBus.getDefault().unregister(this)
        } catch (_: Exception) {
        }
    }

    /**
     * The progress bar stays visible until a show method or the ante-post builder hides it after a
     * non-empty result.
     */
    override fun onResume() {
        super.onResume()
        binding!!.progressBar.visibility = View.VISIBLE
        requestEvents(polling = false)
        // onCreate has usually registered already. A second register of the same subscriber makes
        // EventBus throw, and that exception is swallowed here.
        try {
            EventBus.getDefault().register(this)
        } catch (_: Exception) {
        }
    }

    /**
     * Repeats the onPause teardown. When onPause has already run, the timer is null and only the
     * unsubscribe calls repeat.
     */
    override fun onStop() {
        super.onStop()
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
            refreshTimer!!.purge()
            refreshTimer = null
        }
        try {
            BaseApplication.wssManager.unsubscribeAll()
            EventBus.getDefault().unregister(this)
        } catch (_: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView(binding!!.contentList)

        // The filter only applies when the current adapter is RecyclerEventsAdapterGlobal; the
        // ante-post adapter ignores it. The whole list is rebound after each change.
        sharedViewModel.getSportTypeUpdates().observe(viewLifecycleOwner) { filter ->
            binding!!.apply {
                if (contentList.adapter is RecyclerEventsAdapterGlobal) {
                    (contentList.adapter as RecyclerEventsAdapterGlobal).updateFilter(
                        listItem!!.data,
                        filter!!
                    )
                    (contentList.adapter as RecyclerEventsAdapterGlobal).notifyDataSetChanged()
                }
            }
        }
        // Handles non-polling loads. Every successful, non-empty result replaces the adapter
        // entirely, unlike the polling observer below.
        exchangeViewModel.eventsData.observe(viewLifecycleOwner) { data ->
            data.getEvents?.fold({ error ->
                UiErrorUtils.showError(requireActivity(), error)
            }, { sportEvent ->
                val filteredEvents = DataUtils.filterSportEvents(sportEvent as SportEvent, false)
                if (activity != null && binding != null) {
                    if (filteredEvents.events.isNotEmpty()) {
                        // Ante-post wins over event-list when both flags are set. Any other
                        // section gets the date-grouped layout.
                        if (section!!.isAntePost) {
                            fixDataForAntePost(filteredEvents.events)
                        } else if (section!!.isEventList) {
                            showEventsList(
                                binding!!.contentList, filteredEvents.events, runnerPositions
                            )
                        } else {
                            // Groups events into date items; null entries are dropped before
                            // indexing.
                            val items = PageManagerExchange.buildGlobalTimeItems(
                                filteredEvents.events.toMutableList<Event?>(), requireContext()
                            ).filterNotNull()
                            // Without a selected race the day at the stored position is shown.
                            var mostRecentEvents = mutableListOf<Event>()
                            // Example: with raceFilter empty and racePosition 2, the date of
                            // items[2] is taken, and the events of every item with that same date
                            // are gathered. racePosition must be below items.size or the index
                            // throws.
                            mostRecentEvents = if (raceFilter == "") {
                                val date = items[racePosition].date
                                items.forEach { globalTimeItem ->
                                    if (globalTimeItem.date == date) {
                                        mostRecentEvents.addAll(globalTimeItem.events)

                                    }
                                }
                                mostRecentEvents
                            } else {
                                // Example: with raceFilter "Tomorrow", every item dated "Tomorrow"
                                // contributes its events, and the first event of items[0] is
                                // inserted at the front. For "Today" no extra event is added.
                                items.forEach { globalTimeItem ->
                                    if (globalTimeItem.date == raceFilter) {
                                        mostRecentEvents.addAll(globalTimeItem.events)
                                    }
                                }
                                if (raceFilter != "Today") {
                                    mostRecentEvents.add(0, items[0].events[0])
                                }
                                mostRecentEvents
                            }

                            // The gathered events are sorted before display, while the full item
                            // list goes to the adapter for its date handling.
                            showEventsWithTimes(
                                binding!!.contentList,
                                mostRecentEvents.sortedWith(
                                    ExchangeRacecourseContentFragmentOnViewCreatedLambdaLambdaInlinedSortedByClosure4x3x1<Event>()
                                ),
                                items,
                                runnerPositions,
                                racePosition
                            )
                        }

                        // Positions are refreshed after each non-empty load; the positions
                        // observer applies them.
                        if (SessionManager.getInstance().isLoggedIn()) {
                            exchangeViewModel.loadPositions()
                        }
                    }
                }
            })
        }

        // Handles results of timer-driven requests. Rows are updated in the existing adapter
        // rather than by building a new one, so these results rely on a list already being shown.
        exchangeViewModel.pollingEventsData.observe(viewLifecycleOwner) { data ->
            data.getEvents?.fold({ error ->
                UiErrorUtils.showError(requireActivity(), error)
            }, { sportEvent ->
                val filteredEvents = DataUtils.filterSportEvents(sportEvent as SportEvent, true)
                if (activity != null) {
                    val markets = mutableListOf<Market>()
                    if (filteredEvents.events.isNotEmpty()) {
                        val itemz = mutableListOf<Any?>()
                        // Builds rows from every market of every event with eventPosition -1,
                        // matching the rows created by showEventsList.
                        if (section!!.isEventList) {
                            filteredEvents.events.forEach { item ->
                                PageManagerExchange.keepPositionedRunners(
                                    item.markets,
                                    runnerPositions
                                )
                                itemz.addAll(
                                    PageManagerExchange.buildPage(
                                        item.markets,
                                        section!!,
                                        BrowsingPageLevels.GLOBAL_RACECOURSE,
                                        filterOutRights = false,
                                        doNotShowAllRunners = true,
                                        eventPosition = -1,
                                        context = requireContext(),
                                    )
                                )
                            }
                        } else {
                            // Uses only each event's first market, as showEventsWithTimes does.
                            // The date items are pushed to the adapter only if it is a
                            // RecyclerEventsAdapterGlobal.
                            filteredEvents.events.forEach { item ->
                                markets.add(item.markets[0])
                            }

                            val items = PageManagerExchange.buildGlobalTimeItems(
                                filteredEvents.events.toMutableList<Event?>(), requireContext()
                            )
                            (binding?.contentList?.adapter as? RecyclerEventsAdapterGlobal)?.updateItems(
                                items
                            )
                            PageManagerExchange.keepPositionedRunners(
                                markets,
                                runnerPositions
                            )

                            // Page items here use defaultSection, while showEventsWithTimes builds
                            // the first page with racecourseSection.
                            itemz.addAll(
                                PageManagerExchange.buildPage(
                                    markets,
                                    BrowsingSection.defaultSection(requireContext()),
                                    BrowsingPageLevels.GLOBAL_RACECOURSE,
                                    filterOutRights = false,
                                    doNotShowAllRunners = true,
                                    eventPosition = 0,
                                    context = requireContext(),
                                )
                            )

                        }
                        // Skipped when the view has already gone.
                        binding?.let { dataBinding ->
                            PollingUtils.updateAdapterRunners(
                                itemz, dataBinding.contentList, false, true
                            )
                        }
                    }
                }
            })
        }

        // On error the map and the adapter's positions are cleared, so stale positions are not
        // shown. On success the map is rebuilt from scratch; duplicate runner ids keep the last
        // position.
        exchangeViewModel.positions.observe(viewLifecycleOwner) { either ->
            either!!.fold({
                UiErrorUtils.showError(requireActivity(), it)
                runnerPositions.clear()
                (binding?.contentList?.adapter as? RecyclerEventsAdapterGlobal)?.clearPositions()
            }, {
                runnerPositions.clear()
                (it as Positions).positions.forEach { position ->
                    runnerPositions[position.runnerId] = position
                }
                (binding?.contentList?.adapter as? RecyclerEventsAdapterGlobal)?.updatePositions(
                    runnerPositions
                )
            })
        }
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread. A reload happens only when this page's
     * data contains "horse-racing", ignoring case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HREventClosedEvent?) {
        event?.apply {
            if (listItem!!.data.contains("horse-racing", ignoreCase = true)) {
                requestEvents(false)
            }
        }
    }

    /**
     * Same as the horse-racing handler, but matched on "greyhound-racing".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GREventClosedEvent?) {
        event?.apply {
            if (listItem!!.data.contains("greyhound-racing", ignoreCase = true)) {
                requestEvents(false)
            }
        }
    }

    /**
     * Stores the chosen date label and index, then reloads; the eventsData observer reads both
     * when it picks the events to show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NewRaceSelectedEvent?) {
        event?.apply {
            raceFilter = this.raceSelected
            racePosition = this.position
            requestEvents(false)
        }
    }

    /**
     * Arguments must hold a non-empty navigation branch: navigation!![0] throws otherwise. The
     * banner is picked once here, and the same banner is reused by every adapter built later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            section = requireArguments().getSerializable(ARG_SECTION) as? BrowsingSection
            navigation =
                requireArguments().getSerializable(ARG_NAVIGATION) as List<NavigationMetaTag>
        }
        listItem = navigation!![0].toRootListItem()
        banner = BannersManager.requireInstance().pickBannerForUrl(
            listItem!!.data
        )
        UiUtils.hideKeyboard(requireActivity())
        // Registering this early lets events arrive before the first resume. onPause unregisters,
        // and onResume registers again.
        try {
            EventBus.getDefault().register(this)
        } catch (_: Exception) {
        }
    }

    /**
     * The cast assumes the default animator is a SimpleItemAnimator. Turning off change animations
     * makes rows updated in place redraw without the cross-fade.
     */
    private fun setUpRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.setHasFixedSize(true)
        if (recyclerView.itemAnimator != null) {
            val itemAnimator = recyclerView.itemAnimator as SimpleItemAnimator?
            itemAnimator!!.supportsChangeAnimations = false
        }
        val scrollListener =
            ExchangeRacecourseContentFragmentSetUpRecyclerViewScrollListenerClosure(recyclerView)
        recyclerView.addOnScrollListener(scrollListener)
    }

    interface OnFragmentInteractionListener

    /**
     * Builds the date-grouped list from the first market of each event. Positioned runners are
     * kept, a header is added only when a banner exists, and a footer is always added. The new
     * adapter is also handed to the socket manager.
     */
    private fun showEventsWithTimes(
        scrollView: RecyclerView,
        result: List<Event>,
        globalTimeItems: List<LlGlobalTimeItem>,
        runnerPositions: HashMap<String, Position>,
        startPosition: Int
    ) {
        if (activity != null) {
            val items: MutableList<Market> = mutableListOf()
            result.forEach { item ->
                items.add(item.markets[0])
            }

            PageManagerExchange.keepPositionedRunners(
                items, runnerPositions
            )
            val fullPage = PageManagerExchange.buildPage(
                items,
                BrowsingSection.racecourseSection(requireContext()),
                BrowsingPageLevels.GLOBAL_RACECOURSE,
                filterOutRights = false,
                doNotShowAllRunners = true,
                eventPosition = 0,
                context = requireContext(),
            )

            // An empty page hides the list, yet subscriptions and the refresh timer are still set
            // up below.
            val rawList = fullPage.toMutableList()
            if (rawList.isEmpty()) {
                scrollView.visibility = View.GONE
            } else {
                scrollView.visibility = View.VISIBLE
                if (banner != null) {
                    rawList.add(0, PageManagerExchange.createHeaderRunner())
                }
                rawList.add(PageManagerExchange.createFooterRunner())
                val adapter = RecyclerEventsAdapterGlobal.buildInstance(
                    banner,
                    null,
                    section!!,
                    BrowsingPageLevels.GLOBAL,
                    rawList,
                    requireActivity(),
                    runnerPositions,
                    globalTimeItems,
                    false,
                    null,
                    startPosition,
                    null,
                    null
                )

                adapter.setHasStableIds(true)
                scrollView.adapter = adapter
                BaseApplication.wssManager.setAdapter(adapter)
            }

            // Subscriptions are reset and only the first five markets are subscribed. Example:
            // with eight events, markets at indices 0 to 4 get live updates.
            BaseApplication.wssManager.unsubscribeAll()
            for (i in items.indices) {
                if (i < 5) {
                    BaseApplication.wssManager.subscribeMarket(items[i])
                }
            }
            scheduleRefresh()
            binding!!.progressBar.visibility = View.GONE
        }
    }

    /**
     * Builds the full list from every market of every event, with no date items and a start
     * position of -1. Unlike the date-grouped view, every market is subscribed, with no limit.
     */
    private fun showEventsList(
        scrollView: RecyclerView,
        result: List<Event>,
        runnerPositions: HashMap<String, Position>
    ) {
        if (activity != null) {
            val items: MutableList<Any?> = mutableListOf()
            result.forEach { item ->
                PageManagerExchange.keepPositionedRunners(item.markets, runnerPositions)
                items.addAll(
                    PageManagerExchange.buildPage(
                        item.markets,
                        section!!,
                        BrowsingPageLevels.GLOBAL_RACECOURSE,
                        filterOutRights = false,
                        doNotShowAllRunners = true,
                        eventPosition = -1,
                        context = requireContext(),
                    )
                )
            }

            if (items.isEmpty()) {
                scrollView.visibility = View.GONE
            } else {
                scrollView.visibility = View.VISIBLE
                if (banner != null) {
                    items.add(0, PageManagerExchange.createHeaderRunner())
                }
                items.add(PageManagerExchange.createFooterRunner())

                val adapter = RecyclerEventsAdapterGlobal.buildInstance(
                    banner,
                    null,
                    section!!,
                    BrowsingPageLevels.GLOBAL,
                    items,
                    requireActivity(),
                    runnerPositions,
                    null,
                    false,
                    null,
                    -1,
                    null,
                    null
                )

                adapter.setHasStableIds(true)
                scrollView.adapter = adapter
                BaseApplication.wssManager.setAdapter(adapter)

            }

            BaseApplication.wssManager.unsubscribeAll()
            for (event in result) {
                for (item in event.markets) {
                    BaseApplication.wssManager.subscribeMarket(item)
                }
            }

            scheduleRefresh()
            binding!!.progressBar.visibility = View.GONE
        }
    }

    // Refreshes the shown events every ten seconds while the list has an adapter.
    private fun scheduleRefresh() {
        // Each successful load calls this, so the null check stops timers from stacking. The first
        // tick fires after 100 ms, and ticks run on the Timer's own thread, not the main thread.
        if (refreshTimer == null) {
            refreshTimer = Timer()
            refreshTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    binding?.let {
                        if (it.contentList.adapter != null) {
                            refreshEvents()
                        }
                    }
                }
            }, REFRESH_DELAY, REFRESH_PERIOD)
        }
    }

    /**
     * An exception escaping a TimerTask would kill the Timer thread, so failures are swallowed
     * here to keep later ticks running.
     */
    private fun refreshEvents() {
        try {
            if (activity != null) {
                requestEvents(true)
                if (SessionManager.getInstance().isLoggedIn()) {
                    exchangeViewModel.loadPositions()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Wraps each event in its own item with an empty date and its urlName as racecourse. No socket
     * subscription or refresh timer is started on this path.
     */
    private fun fixDataForAntePost(events: List<Event>) {
        if (activity != null) {
            val items: MutableList<LlGlobalTimeItem> = mutableListOf()
            events.forEach { item ->
                val itemz = LlGlobalTimeItem()
                itemz.events = arrayListOf(item)
                itemz.date = ""
                itemz.racecourse = item.urlName
                items.add(itemz)
            }

            val adapter = AntePostGlobalAdapter(
                requireActivity(),
                items
            )
            adapter.setItemClickListener(ExchangeRacecourseContentFragmentFixDataForAntePostClosure(adapter))
            binding!!.contentList.adapter = adapter
            binding!!.progressBar.visibility = View.GONE
        }
    }

    /**
     * Example: data "x" with section id 7 gives the key "x,7". An empty market-types string is
     * sent as null, and the polling flag is passed on to the view model.
     */
    private fun requestEvents(polling: Boolean) {
        exchangeViewModel.loadEventsByUrlNames(
            listItem!!.data + "," + section!!.id,
            if (PageManagerExchange.getMarketTypes(listItem!!.data) == "") {
                null
            } else {
                PageManagerExchange.getMarketTypes(
                    listItem!!.data
                )
            },
            null, "EXCHANGE", isPolling = polling
        )
    }


    companion object {

        /**
         * The only path that sets the arguments onCreate needs. Both values are stored as
         * Serializable and read back under the same keys.
         */
        fun newInstance(
            section: BrowsingSection,
            navigationBranch: ArrayList<NavigationMetaTag>
        ): ExchangeRacecourseContentFragment {
            val fragment = ExchangeRacecourseContentFragment()
            val args = Bundle()
            args.putSerializable(ARG_SECTION, section)
            args.putSerializable(ARG_NAVIGATION, navigationBranch)
            fragment.arguments = args
            return fragment
        }

        /**
         * Ticks every 10000 ms, after a first delay of 100 ms.
         */
        private const val REFRESH_PERIOD = 10000L
        private const val REFRESH_DELAY = 100L

        /**
         * Bundle keys shared by newInstance and onCreate; changing one side breaks argument
         * lookup.
         */
        private const val ARG_SECTION = "CURRENT_SECTION"
        private const val ARG_NAVIGATION = "NAVIGATION"
    }
}
