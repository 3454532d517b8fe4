/*
 * Shows the list of exchange events for one sport or competition page, picking the request keys,
 * filters and row layout from the section, navigation branches, page type and sport it was created
 * with. Once the view resumes, it requests events from ExchangeViewModel; the observed result is
 * filtered, turned into adapter rows with header and footer runners, and pushed into
 * RecyclerEventsAdapterGlobal. Each market of the loaded events is then subscribed through the
 * shared wssManager, and a timer re-requests events every ten seconds. When the result holds
 * exactly one event and there is a single navigation branch, the page navigates straight to that
 * event instead. Pausing cancels the timer and drops every socket subscription; the next resume
 * starts the cycle again.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.Either
import com.android.sdk.model.ListItem
import com.android.sdk.model.MBError
import com.android.sdk.model.NavigationMetaTag
import com.android.sdk.model.fold
import com.android.sdk.model.getRightValue
import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.model.sportEventsData.Market
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.databinding.FragmentExchangeSportOrCompetitionContentBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingPageLevels
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingSection
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.IFragmentWithScrollListeners
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.containers.ExchangeSportOrCompetitionContainerFragmentDirections
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event.RecyclerEventsAdapterGlobal
import com.android.xanadu.matchbook.featuresVerticals.exchange.utils.PageManagerExchange
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.ExchangeViewModel
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.SharedViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils
import com.android.xanadu.matchbook.featuresVerticals.shared.banners.Banner
import com.android.xanadu.matchbook.featuresVerticals.shared.banners.BannersManager
import com.android.xanadu.matchbook.featuresVerticals.shared.positions.PositionsManager
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import org.joda.time.DateTime
import java.util.Calendar
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask

class ExchangeSportOrCompetitionContentFragment : Fragment(), IFragmentWithScrollListeners {

    interface OnFragmentInteractionListener

    enum class SportOrCompetitionPageType {
        SPORT, COMPETITION
    }

    private val exchangeViewModel: ExchangeViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * The four lateinit fields are set only from the arguments that newInstance writes, and
     * onResume reads them, so the fragment must be created through newInstance.
     */
    private lateinit var currentSelection: BrowsingSection
    private lateinit var currentNavigationBranches: ArrayList<NavigationMetaTag>
    private lateinit var sportSelected: ListItem
    private lateinit var typeOfPage: SportOrCompetitionPageType

    /**
     * Non-null only between onCreateView and onDestroyView; timer and observer callbacks check
     * _binding rather than using binding, because they can run after the view is gone.
     */
    private var _binding: FragmentExchangeSportOrCompetitionContentBinding? = null
    private val binding get() = _binding!!

    /**
     * Null whenever no refresh is scheduled; startRefreshTimer uses that null check so repeated
     * loads never stack a second timer.
     */
    private var timer: Timer? = null
    /**
     * Chosen in loadBanner on each resume; when set, processAndShowEvents puts a header runner at
     * the top of the rows.
     */
    private var bannerCurrent: Banner? = null

    companion object {
        fun newInstance(
            section: BrowsingSection,
            navigationBranch: ArrayList<NavigationMetaTag>,
            typeOfPage: SportOrCompetitionPageType,
            sport: ListItem
        ): ExchangeSportOrCompetitionContentFragment {
            // The keys written here must match the ones read back in onCreate.
            return ExchangeSportOrCompetitionContentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("CURRENT_SECTION", section)
                    putSerializable("NAVIGATION", navigationBranch)
                    putSerializable("TYPE_OF_PAGE", typeOfPage)
                    putSerializable("SPORT", sport)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiUtils.hideKeyboard(requireActivity())
        val bundle = arguments
        if (bundle != null) {
            // A failed cast is caught, so the fields stay unset and the first read of them in
            // onResume throws UninitializedPropertyAccessException.
            try {
                currentSelection = bundle.getSerializable("CURRENT_SECTION") as BrowsingSection
                currentNavigationBranches = bundle.getSerializable("NAVIGATION") as ArrayList<NavigationMetaTag>
                typeOfPage = bundle.getSerializable("TYPE_OF_PAGE") as SportOrCompetitionPageType
                sportSelected = bundle.getSerializable("SPORT") as ListItem
            } catch (e: Exception) {
                // Missing or malformed arguments leave the page state unset
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentExchangeSportOrCompetitionContentBinding
        .inflate(inflater, container, false)
        .also { _binding = it }
        .root

    override fun attachScrollListeners(recyclerView: RecyclerView, activity: FragmentActivity) {
        super.attachScrollListeners(recyclerView, activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        timer?.run {
            cancel()
            purge()
            timer = null
        }
        BaseApplication.wssManager.unsubscribeAll()
    }

    override fun onResume() {
        super.onResume()
        // The banner is reloaded first because a new adapter receives it, and processAndShowEvents
        // checks it when adding the header row.
        loadBanner()
        // The adapter is built only once per view, so a resume that keeps the same view reuses it
        // and its rows.
        if (binding.contentList.adapter == null) {
            binding.contentList.adapter = RecyclerEventsAdapterGlobal(
                banner = bannerCurrent,
                sportMetaTag = sportSelected,
                currentSection = currentSelection,
                pageLevel = if (currentSelection.isSpecialsSection()) BrowsingPageLevels.GLOBAL_OUTRIGHT
                else BrowsingPageLevels.GLOBAL,
                items = emptyList(),
                activity = requireActivity(),
                updating = HashMap(),
                null,
                position = -1,
                callback = null
            ).apply {
                setHasStableIds(true)
                BaseApplication.wssManager.setAdapter(this)
                // The socket manager is pointed at this adapter with polling off; the refresh
                // timer handles the periodic reload.
                BaseApplication.wssManager.setPollingEnabled(false)
            }
        }
        // handleEventsData hides the progress bar again when the result arrives.
        binding.progressBar.visibility = View.VISIBLE
        requestEvents()
    }

    override fun onStop() {
        super.onStop()
        // The timer is cancelled here too, since a stop can happen without the pause path in some
        // lifecycles; onPause also unsubscribes the sockets.
        timer?.run {
            cancel()
            purge()
            timer = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // re-register with the next view.
        attachScrollListeners(binding.contentList, requireActivity())
        observeSelectedSport()
        observeEvents()
        observePositions()
    }

    private fun observeSelectedSport() {
        sharedViewModel.getSportTypeUpdates().observe(viewLifecycleOwner) { key ->
            applySelectedSport(key)
        }
    }

    private fun applySelectedSport(sportKey: String?) {
        (_binding?.contentList?.adapter as? RecyclerEventsAdapterGlobal)?.apply {
            // The sport key from the shared view model must be non-null; a null value throws here.
            setSportMetaTag(sportSelected.data, sportKey!!)
            notifyDataSetChanged()
        }
    }

    private fun observePositions() {
        PositionsManager.getInstance().getPositions()
            .observe(viewLifecycleOwner) { positions ->
                updatePositionsOnAdapter(positions)
            }
    }

    /**
     * Positions are passed to the adapter only when it exists; a null positions map throws.
     */
    private fun updatePositionsOnAdapter(positions: Map<*, *>?) {
        (_binding?.contentList?.adapter as? RecyclerEventsAdapterGlobal)
            ?.updatePositions(positions!!)
    }

    private fun observeEvents() {
        exchangeViewModel.eventsData.observe(viewLifecycleOwner) { eventsData ->
            handleEventsData(eventsData)
        }
    }

    private fun handleEventsData(eventsData: ExchangeViewModel.EventsData) {
        Log.d("SportOrCompetitionContentFragment", "eventsData")
        // The progress bar is hidden before checking the result, so it also disappears when
        // getEvents is null and nothing else happens.
        binding.progressBar.visibility = View.GONE
        val events = eventsData.getEvents ?: return
        val precanned = eventsData.getPrecannedBets
        // Left values go to the error dialog; a Right value is cast to SportEvent and handled as a
        // success.
        events.fold(
            fnLeft = ::showEventsError,
            fnRight = { event ->
                handleEventsSuccess(precanned, event as SportEvent)
            }
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleEventsSuccess(precanned: Either<*, *>, value: SportEvent) {
        // The filtering is done before the context and binding check, and the result is dropped if
        // the view has gone in the meantime.
        val sportEvents = DataUtils.filterSportEvents(value, false)
        if (context == null || _binding == null) return

        // Unless there is exactly one branch and exactly one event, the list is shown; a
        // logged-out user gets positions cleared so stale ones are not drawn.
        if (currentNavigationBranches.size != 1 || sportEvents.events.size != 1) {
            if (SessionManager.getInstance().isLoggedIn()) {
                exchangeViewModel.loadPositions()
            } else {
                val adapter = binding.contentList.adapter as? RecyclerEventsAdapterGlobal
                adapter?.clearPositions()
            }
            processAndShowEvents(
                sportEvents.events,
                if (precanned.isRight) precanned.getRightValue() as List<Any> else emptyList()
            )
        } else {
            val navigationDirections = ExchangeSportOrCompetitionContainerFragmentDirections
                .actionToExchangeEventContainerFragment(sportEvents.events[0].id)
            // popUpTo with inclusive false keeps any existing event container on the back stack
            // and removes the entries above it.
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.exchangeEventContainerFragment, false).build()
            NavHostFragment.findNavController(this@ExchangeSportOrCompetitionContentFragment)
                .navigate(navigationDirections, navOptions)
        }
    }

    private fun showEventsError(error: MBError) {
        UiErrorUtils.showError(requireActivity(), error)
    }

    /**
     * Called from onResume and from the refresh timer; the result reaches the fragment only
     * through the eventsData observer.
     */
    private fun requestEvents() {
        exchangeViewModel.loadEventsByUrlNames(
            tagUrlNames = getSelectionKey(),
            marketTypes = PageManagerExchange.getMarketTypes(sportSelected.data),
            before = getTimeFilter(),
            product = "EXCHANGE",
            precannedTagUrlsList = buildBranchFilter(),
            perTagUrlNames = when (typeOfPage) {
                // Competition and country sections on a sport page ask for 5 events per tag, since
                // each tag is a separate competition; every other case asks for 200.
                SportOrCompetitionPageType.SPORT ->
                    if (currentSelection.isCompetitionsSection() || currentSelection.isCountrySection()) 5 else 200
                else -> 200
            }
        )
    }

    /**
     * Upcoming gives a cut-off 18 hours ahead and short term gives 12, as Unix seconds; other
     * sections send no limit. For example, if the clock reads 1,700,000,000 seconds, upcoming
     * sends "1700064800".
     */
    private fun getTimeFilter(): String? {
        val hours = when {
            currentSelection.isUpcomingSection() -> 18
            currentSelection.isShortTermSection() -> 12
            else -> null
        }
        return hours?.let {
            Calendar.getInstance().apply { add(Calendar.HOUR, it) }
                .time.time.div(1000).toString()
        }
    }

    private fun processAndShowEvents(events: List<Event>, precanned: List<Any>) {
        // An empty list leaves the current rows untouched, subscribes nothing and starts no timer.
        if (events.isEmpty()) return

        val filtered = when (typeOfPage) {
            SportOrCompetitionPageType.SPORT -> {
                val selected = selectEventsForPage(events)
                // Only the upcoming section on a sport page gets the extra sort.
                if (currentSelection.isUpcomingSection()) {
                    selected.sortedWith(ExchangeSportOrCompetitionContentFragmentProcessAndShowEventsInlinedSortedByClosure())
                } else selected
            }
            else -> filterEventsBySection(events)
        }

        // The view may have gone while the filtering ran; requireContext is called below, so the
        // check comes first.
        if (context == null) return

        val recyclerEvents = ArrayList<Any>().apply {
            when (typeOfPage) {
                SportOrCompetitionPageType.SPORT -> {
                    // Specials build rows from each event's full market list, with the event index
                    // passed on to buildPage; other sections go through filterEventsForDisplay.
                    if (currentSelection.isSpecialsSection()) {
                        filtered.forEachIndexed { index, event ->
                            PageManagerExchange.apply {
                                setMarketTypeToOutright(event.markets.toMutableList())
                                // Position keys are turned into strings before
                                // keepPositionedRunners uses them.
                                keepPositionedRunners(event.markets, PositionsManager.getInstance().getPositions().value?.mapKeys { it.key.toString() })
                                addAll(
                                    buildPage(
                                        event.markets,
                                        currentSelection,
                                        BrowsingPageLevels.GLOBAL,
                                        false,
                                        true,
                                        index,
                                        requireContext()
                                    ).filterNotNull()
                                )
                            }
                        }
                    } else {
                        addAll(filterEventsForDisplay(filtered))
                    }
                }
                else -> addAll(filterEventsForDisplay(filtered))
            }
        }

        // With no rows the list is hidden and titleText is shown, and the method ends before
        // subscribing or scheduling refreshes.
        if (recyclerEvents.isEmpty()) {
            binding.titleText.visibility = View.VISIBLE
            binding.contentList.visibility = View.GONE
            return
        } else {
            binding.titleText.visibility = View.GONE
            binding.contentList.visibility = View.VISIBLE
        }

        // The header goes at index 0 only when a banner exists; the footer is always added last,
        // so a shown list has at least two rows once a banner is present.
        if (bannerCurrent != null) recyclerEvents.add(0, PageManagerExchange.createHeaderRunner()!!)
        recyclerEvents.add(PageManagerExchange.createFooterRunner()!!)

        (binding.contentList.adapter as? RecyclerEventsAdapterGlobal)?.updateEvents(
            recyclerEvents,
            PositionsManager.getInstance().getPositions().value ?: HashMap<Any, Any>(),
            precanned
        )

        // Markets come from every event passed in, not only the filtered ones, so socket updates
        // cover all loaded markets.
        val markets = mutableListOf<Market>().apply {
            events.forEach { addAll(it.markets) }
        }
        markets.forEach { BaseApplication.wssManager.subscribeMarket(it) }

        // Only the first successful load starts the timer; later loads find it already running.
        startRefreshTimer()
    }


    /**
     * In live betting the events are reduced and reordered first; then each remaining event
     * contributes at most one market, and the rows are built from those markets.
     */
    private fun filterEventsForDisplay(events: List<Event>): List<Any> {
        val filteredEvents = ArrayList(events).also { copy ->
            if (sportSelected.data == "live-betting") {
                // Keep the events starting within the next 12 hours, grouped by sport and competition
                val mainEvents = ArrayList<Event>()
                // Distinct sportMetaTag values are kept in the order first seen, and the urlName
                // pass below does the same; the nested loops then emit events grouped by these two
                // orders.
                val idEvent = LinkedList<String>()
                copy.forEach { event ->
                    event.sportMetaTag.data.takeIf { !idEvent.contains(it) }?.let(idEvent::add)
                }
                val sportUrlName = LinkedList<String>()
                copy.forEach { event ->
                    event.urlName.data.takeIf { !sportUrlName.contains(it) }?.let(sportUrlName::add)
                }
                val mainEventIds = ArrayList<String>()
                // Events starting 12 hours or more from now are left out; mainEventIds stops an
                // event from being added twice.
                val maxDate = DateTime.now().plusHours(12).toDate()
                idEvent.forEach { id ->
                    sportUrlName.forEach { url ->
                        copy.forEach { event ->
                            if (event.start.before(maxDate) &&
                                !mainEventIds.contains(event.id) &&
                                event.sportMetaTag.data == id &&
                                event.urlName.data == url
                            ) {
                                mainEvents.add(event)
                                mainEventIds.add(event.id)
                            }
                        }
                    }
                }
                // When no event qualifies, the unreduced copy is kept, so the page never goes
                // empty through this step.
                if (mainEvents.isNotEmpty()) {
                    copy.clear()
                    copy.addAll(mainEvents)
                }
            }
        }
        val marketType = PagesUtils.getMarketType(sportSelected.data)
        // Outside the main markets section, or for an outright sport, the first market of each
        // event is taken; otherwise the first one_x_two, money_line or to_qualify market, and
        // events without one are dropped.
        val selectedMarkets = filteredEvents.mapNotNull { event ->
            event.markets.firstOrNull { market ->
                when {
                    !currentSelection.isMainMarketsSection() -> true
                    marketType == "outright" -> true
                    else -> market.marketType in listOf("one_x_two", "money_line", "to_qualify")
                }
            }
        }
        val pageManager = PageManagerExchange

        pageManager.keepPositionedRunners(selectedMarkets, PositionsManager.getInstance().getPositions().value?.mapKeys { it.key.toString() })

        // The flag passed to buildPage is off for specials and for one_x_two or money_line sports
        // outside the main markets section; those sports' markets are switched to outright, as are
        // other sports' markets when the section does not keep market order.
        val showClickRow = when {
            currentSelection.isSpecialsSection() -> false
            marketType in listOf("one_x_two", "money_line") -> {
                if (!currentSelection.isMainMarketsSection()) {
                    pageManager.setMarketTypeToOutright(selectedMarkets.toMutableList())
                    false
                } else {
                    true
                }
            }
            else -> {
                if (!currentSelection.keepsMarketOrder()) {
                    pageManager.setMarketTypeToOutright(selectedMarkets.toMutableList())
                }
                true
            }
        }
        return pageManager.buildPage(
            selectedMarkets,
            currentSelection,
            BrowsingPageLevels.GLOBAL,
            showClickRow,
            true,
            -1,
            requireContext()
        ).filterNotNull()
    }

    /**
     * Overview and short-term keep events that are not specials and whose first market is not an
     * outright; specials keep only specials; other sections keep everything.
     */
    private fun filterEventsBySection(events: List<Event>): List<Event> =
        events.filter { event ->
            (when {
                currentSelection.isOverviewSection() || currentSelection.isShortTermSection() ->
                    !DataUtils.isSpecials(event) && !event.markets[0].marketType.contains("outright")

                currentSelection.isSpecialsSection() -> DataUtils.isSpecials(event)
                else -> true
            })
        }

    /**
     * Events with any outright market come first, then the rest in their original order; e.g. [A,
     * B(outright), C] becomes [B, A, C].
     */
    private fun moveOutrightsFirst(events: List<Event>): List<Event> =
        LinkedList<Event>().apply {
            addAll(events.filter { event ->
                event.markets.any { it.marketType.contains("outright") }
            })
            // contains is checked against the list being built, so events already moved to the
            // front are not added again.
            events.forEach { if (!contains(it)) add(it) }
        }

    private fun selectEventsForPage(events: List<Event>): List<Event> {
        // events is non-empty here because processAndShowEvents returns early on an empty list;
        // the first event's sport decides whether outrights are moved to the front.
        val orderedEvents = PagesUtils.getMarketType(events[0].sportMetaTag.data)
            .takeIf { it == "outright" }
            ?.let { moveOutrightsFirst(events) }
            ?: events

        // The branches are checked in order, so competition and country sections win over the
        // specials and upcoming checks.
        return when {
            currentSelection.isCompetitionsSection() ->
                filterEventsByCompetitions(
                    DataUtils.getCompetitionTags(
                        sportSelected.data,
                        currentNavigationBranches
                    ), orderedEvents
                )

            currentSelection.isCountrySection() ->
                filterEventsByCompetitions(
                    DataUtils.getCountryTags(
                        sportSelected.data,
                        currentSelection.urlName,
                        currentNavigationBranches
                    ), orderedEvents
                )
            !currentSelection.isUnfilteredSection() && currentSelection.isSpecialsSection() ->
                orderedEvents.filter(DataUtils::isSpecials)

            // The upcoming window here is 18 hours, matching getTimeFilter; in-running events are
            // kept whatever their start time.
            !currentSelection.isUnfilteredSection() && currentSelection.isUpcomingSection() -> {
                val end = DateTime.now().plusHours(18).millis
                orderedEvents.filter { it.inRunningFlag || DateTime(it.start).isBefore(end) }
            }

            else -> orderedEvents
        }
    }

    /**
     * Events are grouped in the order of metas, not the order of events; specials, to-qualify and
     * group-winner events are never added.
     */
    private fun filterEventsByCompetitions(metas: List<NavigationMetaTag>, events: List<Event>) =
        mutableListOf<Event>().apply {
            metas.forEach { meta ->
                for (event in events) {
                    if (event.urlName.data == meta.urlName) {
                        if (!DataUtils.isSpecials(event) &&
                            !DataUtils.isToQualify(event) &&
                            !DataUtils.isGroupWinner(event))
                        {
                            add(event)
                            // For outright sports the scan stops at the first match, so each meta
                            // adds at most one event; other sports add every match.
                            if (PagesUtils.getMarketType(event.sportMetaTag.data) == "outright") {
                                break
                            }
                        }
                    }
                }
            }
        }

    private fun loadBanner() {
        val bannerUrl = when (typeOfPage) {
            SportOrCompetitionPageType.SPORT -> sportSelected.data
            SportOrCompetitionPageType.COMPETITION -> {
                // The competition part of the key is the first branch itself when its parent is
                // the sport, otherwise the parent's urlName; it is appended to the sport with no
                // separator.
                val compName = if (currentNavigationBranches[0].parent?.urlName == sportSelected.data)
                    currentNavigationBranches[0].urlName
                else
                    currentNavigationBranches[0].parent?.urlName
                sportSelected.data + compName
            }
        }
        // The result may be null, and that leaves the page without a header row.
        bannerCurrent = BannersManager.requireInstance().pickBannerForUrl(bannerUrl)
    }

    private fun startRefreshTimer() {
        if (timer == null) {
            timer = Timer().apply {
                // Refresh the events every 10 seconds while the list is shown
                schedule(object : TimerTask() {
                    // Runs on the timer's background thread; requests are made only while the view
                    // and its adapter exist.
                    override fun run() {
                        _binding?.contentList?.adapter?.let {
                            refreshEvents()
                        }
                    }
                }, 100, 1000 * 10)
            }
        }
    }

    /**
     * Any exception from the request is swallowed so the timer thread keeps running; positions
     * reload only for logged-in users.
     */
    private fun refreshEvents() {
        try {
            if (context != null) {
                requestEvents()
                if (SessionManager.getInstance().isLoggedIn()) {
                    exchangeViewModel.loadPositions()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Gives the comma-separated tag url names to load. For example, with sport data "soccer" and a
     * country section named "england", the key is "soccer,england".
     */
    private fun getSelectionKey() = when (typeOfPage) {
        SportOrCompetitionPageType.SPORT -> when {
            currentSelection.isCompetitionsSection() || currentSelection.isUpcomingSection() -> sportSelected.data
            currentSelection.isCountrySection() -> "${sportSelected.data},${currentSelection.urlName}"
            else -> currentNavigationBranches.firstOrNull { it.urlName == currentSelection.urlName }
                ?.getUrlPath()?.joinToString(",").orEmpty()
        }

        SportOrCompetitionPageType.COMPETITION -> when {
            // The competition overview always uses the first branch's full url path.
            currentSelection.isOverviewSection() -> currentNavigationBranches[0].getUrlPath().joinToString(",")
            else -> currentNavigationBranches.firstOrNull { it.urlName == currentSelection.urlName }
                ?.getUrlPath()?.joinToString(",").orEmpty()
        }
    }

    /**
     * Gives the sport|tag pairs sent as precannedTagUrlsList. For example, competition tags "a"
     * and "b" under "soccer" give "soccer|a,soccer|b"; sport sections other than competitions and
     * country send null.
     */
    private fun buildBranchFilter() = when (typeOfPage) {
        SportOrCompetitionPageType.SPORT -> when {
            currentSelection.isCompetitionsSection() -> DataUtils
                .getCompetitionTags(sportSelected.data, currentNavigationBranches)
                .joinToString(",") { "${sportSelected.data}|${it.urlName}" }

            currentSelection.isCountrySection() -> DataUtils
                .getCountryTags(sportSelected.data, currentSelection.urlName, currentNavigationBranches)
                .joinToString(",") { "${sportSelected.data}|${it.urlName}" }
            else -> null
        }
        // A competition page uses only the last navigation branch, so currentNavigationBranches
        // must not be empty.
        SportOrCompetitionPageType.COMPETITION -> "${sportSelected.data}|${currentNavigationBranches.last().urlName}"
    }
}
