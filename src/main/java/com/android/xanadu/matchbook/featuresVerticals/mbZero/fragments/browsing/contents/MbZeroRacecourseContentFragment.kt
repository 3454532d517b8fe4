/*
 * Shows one racecourse section of a racing browse page (ante-post entries, specials runners, or
 * the races of one day) and keeps the list current. onResume builds a comma-joined url name from
 * the navigation tags and requests events once; the result is routed by section to showAntePost,
 * showSpecials or showRaces, which each install a new adapter. showSpecials and showRaces also
 * subscribe markets on the shared socket manager and start a ten-second timer. Each timer tick
 * issues the polling request, whose result goes to handleSpecialsEvent and refreshes runners
 * inside the existing adapter instead of replacing it. EventBus notices for closed events and date
 * changes trigger a full reload, and matched bets are merged into the list when the user is logged
 * in.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.sdk.event.GREventClosedEvent
import com.android.sdk.event.HREventClosedEvent
import com.android.sdk.event.RacecourseDateChangedEvent
import com.android.sdk.model.Either
import com.android.sdk.model.ListItem
import com.android.sdk.model.LlGlobalTimeItem
import com.android.sdk.model.MBError
import com.android.sdk.model.NavigationMetaTag
import com.android.sdk.model.Offers
import com.android.sdk.model.fold
import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.model.sportEventsData.Market
import com.android.sdk.model.sportEventsData.Runner
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.databinding.FragmentMbZeroSportOrCompetitionContentBinding
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters.AntePostGlobalAdapter
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters.RecyclerEventsAdapterGlobal
import com.android.xanadu.matchbook.featuresVerticals.mbZero.utils.PageManagerMbZero
import com.android.xanadu.matchbook.featuresVerticals.mbZero.utils.PollingUtils
import com.android.xanadu.matchbook.featuresVerticals.mbZero.viewmodels.MbZeroSharedViewModel
import com.android.xanadu.matchbook.featuresVerticals.mbZero.viewmodels.MbZeroViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Content for selecting market in a browsing journey
 */
class MbZeroRacecourseContentFragment : Fragment() {
    /**
     * Scoped to the activity, so matched bets and lastUpdated are shared with other fragments of
     * the same activity.
     */
    private val sharedViewModel by activityViewModels<MbZeroSharedViewModel>()
    /**
     * Scoped to this fragment; it serves both the one-off event request and the polling request.
     */
    private val viewModel by viewModels<MbZeroViewModel>()
    /**
     * Section title from the arguments, such as "Ante Post", "Specials", "United Kingdom" or "UK &
     * Ireland"; it picks both the url name and the display mode.
     */
    private var section: String? = null
    private var navigation: List<NavigationMetaTag>? = null
    /**
     * Root list item of the first navigation tag; its data is compared with "horse-racing" and
     * "greyhound-racing" and used for the "UK & Ireland" url.
     */
    private var sectionItem: ListItem? = null
    /**
     * Empty until a RacecourseDateChangedEvent for this section arrives; while empty, applyEvents
     * picks the day by selectedDayIndex instead.
     */
    private var selectedDate = ""
    /**
     * Null whenever no refresh is scheduled; startRefreshTimer only creates a timer in that state,
     * and onPause or onStop set it back to null.
     */
    private var refreshTimer: Timer? = null
    private var selectedDayIndex = 0
    /**
     * Non-null only between onCreateView and onDestroyView, which is why the timer callback
     * reaches it through safe calls.
     */
    private var binding: FragmentMbZeroSportOrCompetitionContentBinding? = null

    /**
     * Handles each polling result by rebuilding the runner list and passing it to
     * PollingUtils.refreshRunners against the adapter already on screen, so rows update in place
     * instead of being rebuilt.
     */
    private fun handleSpecialsEvent(it: SportEvent) {
        // Filters with true here, while applyEvents filters the initial load with false.
        val filteredEvents = DataUtils.filterSportEvents(it, true)
        if (activity != null) {
            val groupedEvent = ArrayList<Market>()
            if (filteredEvents.events.isNotEmpty()) {


                val newPages = ArrayList<Runner>()
                // "Specials" takes every market of every event with eventPosition -1, matching
                // showSpecials; any other section takes only the first market of each event under
                // "All", so each event must have at least one market.
                if (section.equals(
                        "Specials",
                        true
                    )
                ) {

                    filteredEvents.events.forEach { event ->
                        val marketList = event.markets
                        val buildPage = PageManagerMbZero.buildRunnerList(
                            "none",
                            marketList,
                            section!!,
                            "racecourseGlobalPage",
                            filterOutRights = false,
                            shallCount = true,
                            eventPosition = -1
                        )
                        newPages.addAll(buildPage)
                    }
                } else {
                    filteredEvents.events.forEach { event ->
                        groupedEvent.add(event.markets[0])
                    }

                    val buildPage = PageManagerMbZero.buildRunnerList(
                        "none",
                        groupedEvent,
                        "All",
                        "racecourseGlobalPage",
                        filterOutRights = false,
                        shallCount = true,
                        eventPosition = 0
                    )
                    newPages.addAll(buildPage)
                }
                binding?.recyclerList?.let {
                    PollingUtils.refreshRunners(newPages, it, false, true, false)
                }
            }
            // Polling also refreshes matched bets, which reach applyOffers through observeOffers.
            if (SessionManager.getInstance().isLoggedIn()) {
                sharedViewModel.getMatchedBets()
            }
        }
    }

    /**
     * Runs on the Timer's background thread, not the main thread; any exception from building the
     * url or starting the request is swallowed so that one failed tick does not stop later ticks.
     */
    private fun refreshPage() {
        try {
            if (activity != null) {
                val urlName = buildUrlName()
                navigateToPage(urlName)
            }
        } catch (_: Exception) {

        }
    }

    private fun setupRecyclerList(recyclerList: RecyclerView) {
        recyclerList.layoutManager = LinearLayoutManager(requireActivity())
        // Fixed size lets the RecyclerView skip relayout when adapter contents change without
        // changing its own size.
        recyclerList.setHasFixedSize(true)
        // Change animations are turned off so rows refreshed in place by price updates don't
        // cross-fade; the cast relies on the animator being a SimpleItemAnimator, as the default
        // one is.
        if (recyclerList.itemAnimator != null) {
            (recyclerList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * Builds runners from the first market of each event, installs a new global adapter with the
     * day tabs in times and the selected tab in prevPosition, subscribes markets and starts the
     * refresh timer.
     */
    private fun showRaces(
        recyclerList: RecyclerView,
        events: List<Event>,
        times: List<LlGlobalTimeItem>,
        prevPosition: Int
    ) {
        if (activity != null) {

            val markets = ArrayList<Market>()
            events.forEach { event ->
                markets.add(event.markets[0])
            }
            val newPages: ArrayList<Runner> = ArrayList(
                PageManagerMbZero.buildRunnerList(
                    "none",
                    markets,
                    "Races",
                    "racecourseGlobalPage",
                    filterOutRights = false,
                    shallCount = true,
                    eventPosition = 0
                )
            )

            if (newPages.isEmpty()) {
                recyclerList.visibility = View.GONE
            } else {
                recyclerList.visibility = View.VISIBLE
                // addEmptyRunner is only applied to a non-empty list; an empty list hides the
                // RecyclerView instead.
                PageManagerMbZero.addEmptyRunner(newPages)
                val recyclerEventsAdapterGlobal = RecyclerEventsAdapterGlobal(null, section!!, "globalPage", newPages, requireContext(), times, "none", prevPosition, sharedViewModel.lastUpdated)
                recyclerEventsAdapterGlobal.setHasStableIds(true)
                recyclerList.adapter = recyclerEventsAdapterGlobal
                // The socket manager receives the same adapter instance so that its updates reach
                // the rows now on screen.
                BaseApplication.wssManager.setAdapter(recyclerEventsAdapterGlobal)
            }

            BaseApplication.wssManager.setPollingEnabled(false)
            // Only indices 0 to 4 are subscribed, so for eight races the first five markets get
            // socket updates and the other three rely on the timer.
            markets.forEachIndexed { index, market ->
                if (index < 5) {
                    BaseApplication.wssManager.subscribeMarket(market)
                }
            }

            startRefreshTimer()

            // The progress bar is hidden even when the list is empty and hidden.
            binding!!.progressBar.visibility = View.GONE
        }
    }

    /**
     * Same flow as showRaces, but every market of every event is turned into runners, no day tabs
     * are passed, and the adapter gets -1 as its position.
     */
    private fun showSpecials(recyclerList: RecyclerView, events: List<Event>) {
        if (activity != null) {

            var newPages: ArrayList<Runner> = ArrayList()
            events.forEach { event ->
                val marketList = event.markets
                val buildPage = PageManagerMbZero.buildRunnerList(
                    "none",
                    marketList,
                    section!!,
                    "racecourseGlobalPage",
                    filterOutRights = false,
                    shallCount = true,
                    eventPosition = -1
                )
                newPages.addAll(buildPage)
            }


            if (newPages.isEmpty()) {
                recyclerList.visibility = View.GONE
            } else {
                recyclerList.visibility = View.VISIBLE
                PageManagerMbZero.addEmptyRunner(newPages)
                val recyclerEventsAdapterGlobal = RecyclerEventsAdapterGlobal(null, section!!, "globalPage", newPages, requireContext(), null, "none", -1, sharedViewModel.lastUpdated)
                recyclerEventsAdapterGlobal.setHasStableIds(true)
                recyclerList.adapter = recyclerEventsAdapterGlobal
                BaseApplication.wssManager.setAdapter(recyclerEventsAdapterGlobal)
            }

            BaseApplication.wssManager.setPollingEnabled(false)
            // All markets are subscribed here, unlike the five-market cap in showRaces.
            events.forEach {
                it.markets.forEach { market ->
                    BaseApplication.wssManager.subscribeMarket(market)
                }
            }

            startRefreshTimer()

            binding!!.progressBar.visibility = View.GONE
        }
    }

    private fun startRefreshTimer() {
        // Set refresh timer
        if (refreshTimer == null) {
            // Because a timer is only created while none exists, repeated reloads reuse it; a new
            // one is made only after onPause or onStop has cancelled it.
            refreshTimer = Timer()
            // The first tick runs after 100 ms and later ticks every 10000 ms, and each tick only
            // refreshes once an adapter has been set.
            refreshTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    binding?.recyclerList?.let {
                        if (it.adapter != null) {
                            refreshPage()
                        }
                    }
                }
            }, 100, 10000)
        }
    }

    /**
     * Wraps each event in its own time item with an empty date and the event's url name as
     * racecourse; no markets are subscribed and no refresh timer is started from here.
     */
    private fun showAntePost(events: List<Event>) {
        if (activity != null) {
            val items = ArrayList<LlGlobalTimeItem>()
            events.forEach { event ->
                val timeItem = LlGlobalTimeItem()
                timeItem.events = ArrayList(listOf(event))
                timeItem.date = ""
                timeItem.racecourse = event.urlName
                items.add(timeItem)
            }

            val antePostGlobalAdapter = AntePostGlobalAdapter(requireActivity(), items)

            // Clicks go to onAntePostItemClick, which needs the adapter to resolve the item at the
            // clicked position.
            antePostGlobalAdapter.setItemClickListener { ref, position ->
                onAntePostItemClick(
                    antePostGlobalAdapter,
                    ref,
                    position
                )
            }

            binding!!.recyclerList.adapter = antePostGlobalAdapter
            binding!!.progressBar.visibility = View.GONE

        }
    }

    private fun onAntePostItemClick(adapter: AntePostGlobalAdapter, view: View?, position: Int) {
        // Only view type 0 navigates; other view types ignore the click.
        if (adapter.getItemViewType(position) == 0) {
            val bundle = Bundle()
            // Each item holds exactly one event, as built in showAntePost, so index 0 is the
            // clicked event.
            bundle.putString("id", adapter.getItem(position).events[0].id)
            Navigation.createNavigateOnClickListener(R.id.event_details_fragment, bundle).onClick(view)
        }
    }

    /**
     * Starts the polling request used by the refresh timer; reloadPage is the one-off twin with
     * the same argument logic.
     */
    private fun navigateToPage(urlName: String) {

        val urlSuffix = PageManagerMbZero.getPreferredMarketTypes(urlName)
        // When no preferred market types exist for the full url name, the filter is sent as null.
        if (urlSuffix == "") {
            viewModel.getSportEventsByUrlNameWithFilterPolling(
                urlName,
                null,
                null,
                "ZERO"
            )
        } else {
            // Otherwise the lookup is repeated on the text before the first comma, for example
            // "horse-racing,uk" gives "horse-racing", while the full url name is still sent as the
            // first argument.
            val cleanedUrl = if (urlName.contains(",")) {
                urlName.substring(0, urlName.indexOf(","))
            } else {
                urlName
            }
            viewModel.getSportEventsByUrlNameWithFilterPolling(
                urlName,
                PageManagerMbZero.getPreferredMarketTypes(cleanedUrl),
                null,
                "ZERO"
            )
        }

    }

    /**
     * Requests events once without polling; it is called from onResume and from every EventBus
     * handler.
     */
    private fun reloadPage(urlName: String) {
        val urlSuffix = PageManagerMbZero.getPreferredMarketTypes(urlName)
        if (urlSuffix == "") {
            viewModel.getSportEventsByUrlNameWithFilter(
                urlName,
                null,
                null,
                "ZERO"
            )
        } else {
            val cleanedUrl = if (urlName.contains(",")) {
                urlName.substring(0, urlName.indexOf(","))
            } else {
                urlName
            }

            viewModel.getSportEventsByUrlNameWithFilter(
                urlName,
                PageManagerMbZero.getPreferredMarketTypes(cleanedUrl),
                null,
                "ZERO"
            )
        }

    }

    /**
     * Finds the navigation tag for the current section and joins its url path with commas, so a
     * path of ["horse-racing", "uk"] becomes "horse-racing,uk"; returns an empty string when no
     * tag matches.
     */
    private fun buildUrlName(): String {
        // Create a new StringBuilder
        val urlNameBuilder = StringBuilder()

        // The checks run per item in order, so the first item that satisfies any branch decides
        // the result.
        for (item in navigation!!) {
            // United Kingdom uses the UK navigation item, Ireland the IE one
            if (section == "United Kingdom" && item.name.equals("UK", ignoreCase = true)) {
                // Iterate over the urlPath of the current item and append to StringBuilder
                for (i in item.getUrlPath().indices) {
                    // Every element except the last is followed by a comma, so no trailing comma
                    // is produced.
                    if (i < item.getUrlPath().size - 1) {
                        urlNameBuilder.append("%s,".format(item.getUrlPath()[i]))
                    } else {
                        urlNameBuilder.append(item.getUrlPath()[i])
                    }
                }
                return urlNameBuilder.toString()
            } else if (section.equals(
                    "Ireland",
                    ignoreCase = true
                ) && item.name.equals("IE", ignoreCase = true)
            ) {
                // Iterate over the urlPath of the current item and append to StringBuilder
                for (i in item.getUrlPath().indices) {
                    if (i < item.getUrlPath().size - 1) {
                        urlNameBuilder.append("%s,".format(item.getUrlPath()[i]))
                    } else {
                        urlNameBuilder.append(item.getUrlPath()[i])
                    }
                }
                return urlNameBuilder.toString()
            } else if (section.equals("UK & Ireland", ignoreCase = true)) {
                // Returns on the first item whatever its name, for example
                // "horse-racing,uk-ireland" when the root data is "horse-racing".
                return sectionItem!!.data + "," + "uk-ireland"
            }
            // Check if the name of the current item matches the section
            else if (item.name.equals(section, ignoreCase = true)) {
                // Iterate over the urlPath of the current item and append to StringBuilder
                for (i in item.getUrlPath().indices) {
                    if (i < item.getUrlPath().size - 1) {
                        urlNameBuilder.append("%s,".format(item.getUrlPath()[i]))
                    } else {
                        urlNameBuilder.append(item.getUrlPath()[i])
                    }
                }
                return urlNameBuilder.toString()
            }
        }

        return ""
    }

    private fun observeOffers() {
        // Failures show a short error through showError, and successes are merged into whatever
        // adapter is on screen.
        sharedViewModel.matchedBetsResult.observe(viewLifecycleOwner) { it ->
            it!!.fold(
                fnLeft = { showOffersError(it) },
                fnRight = { applyOffers(it) }
            )
        }
    }

    private fun applyOffers(it: Offers) {
        if (activity != null) {
            val offers = it.offers
            val recyclerView = binding!!.recyclerList
            val adapter = recyclerView.adapter
            if (adapter != null) {
                // Only the global events adapter takes matched offers; with the ante-post adapter
                // installed the offers are ignored.
                val globalOffersAdapter = adapter as? RecyclerEventsAdapterGlobal
                if (globalOffersAdapter != null) {
                    globalOffersAdapter.setMatchedOffers(offers)
                    // A full refresh is used because any row may gain or lose matched offers.
                    globalOffersAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun showOffersError(it: MBError) {
        UiErrorUtils.showError(requireActivity(), it)
    }

    private fun handleEventsEither(it: Either<MBError, SportEvent>?) {
        it!!.fold(
            fnLeft = { showEventsError(it) },
            fnRight = { applyEvents(it) }
        )
    }

    /**
     * Errors from the one-off load use a dialog, while polling and offer errors use showError.
     */
    private fun showEventsError(it: MBError) {
        UiErrorUtils.showErrorDialog(requireActivity(), it)
    }

    /**
     * Dispatches the one-off load by section: "Ante Post" and "Specials" show every filtered
     * event, and any other section groups events by date and shows a single day.
     */
    private fun applyEvents(it: SportEvent) {
        val filteredEvents = DataUtils.filterSportEvents(it, false)
        if (activity != null && binding != null) {
            if (filteredEvents.events.isNotEmpty()) {

                if (section.equals("Ante Post", ignoreCase = true)) {

                    showAntePost(filteredEvents.events)

                } else if (section.equals("Specials", ignoreCase = true)) {

                    val recyclerView: RecyclerView = binding!!.recyclerList
                    showSpecials(recyclerView, filteredEvents.events)

                } else {

                    // Grouping yields time items whose dates also become the day tabs passed to
                    // showRaces.
                    val groupedByDate = PageManagerMbZero.buildGlobalTimeItems(filteredEvents.events)
                    val groupedEvent = ArrayList<Event>()
                    val tempDate: String = selectedDate
                    if (selectedDate == "") {
                        // With no date chosen, selectedDayIndex must be below the number of
                        // groups; for groups dated [Today, Today, Tomorrow] and index 0, firstDate
                        // is Today and the events of the first two groups are collected.
                        var firstDate = groupedByDate[selectedDayIndex].date
                        groupedByDate.forEach { item ->
                            if (item.date == firstDate) {
                                groupedEvent.addAll(item.events)
                            }
                        }
                    } else {
                        groupedByDate.forEach { item ->
                            if (item.date == tempDate) {
                                groupedEvent.addAll(item.events)
                            }
                        }
                        // Used to display first event to be used in UI
                        if (tempDate != "Today") {
                            // The first event of the first group is inserted so the list has an
                            // item for the UI; because the list is then sorted by start, its final
                            // position follows its start time.
                            groupedEvent.add(
                                0,
                                groupedByDate[0].events[0]
                            )
                        }
                    }

                    val recyclerView: RecyclerView = binding!!.recyclerList
                    showRaces(
                        recyclerView,
                        groupedEvent.sortedBy { it.start },
                        groupedByDate,
                        selectedDayIndex
                    )

                }
            }

            // Matched bets are requested even when the filtered list is empty.
            if (SessionManager.getInstance().isLoggedIn()) {
                sharedViewModel.getMatchedBets()
            }
        }
    }

    /**
     * Receives results of the polling request.
     */
    private fun handleSpecialsEither(it: Either<MBError, SportEvent>?) {
        it!!.fold(
            fnLeft = { showSpecialsError(it) },
            fnRight = { handleSpecialsEvent(it) }
        )
    }

    private fun showSpecialsError(it: MBError) {
        UiErrorUtils.showError(requireActivity(), it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMbZeroSportOrCompetitionContentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be collected; callbacks that run later find null and
        // skip UI work.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Cancelling and nulling the timer stops refresh ticks while paused and lets the next show
        // call start a new one.
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
            refreshTimer!!.purge()
            refreshTimer = null
        }

        // Failures while disabling polling or unregistering are swallowed, for example when onStop
        // repeats this after onPause.
        try {
            BaseApplication.wssManager.setPollingEnabled(false)
            EventBus.getDefault().unregister(this)
        } catch (_: Exception) {

        }
    }

    override fun onResume() {
        super.onResume()

        // The progress bar stays visible until one of the show methods hides it.
        binding!!.progressBar.visibility = View.VISIBLE
        // Load the events for the current section
        reloadPage(buildUrlName())

        try {
            // Registration is also done in onCreate; when the fragment is already registered the
            // exception is swallowed, and after onPause this re-registers it.
            EventBus.getDefault().register(this)
        } catch (_: Exception) {

        }
    }

    /**
     * Repeats the onPause teardown; after a normal pause the timer is already null here.
     */
    override fun onStop() {
        super.onStop()
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
            refreshTimer!!.purge()
            refreshTimer = null
        }

        try {
            BaseApplication.wssManager.setPollingEnabled(false)
            EventBus.getDefault().unregister(this)
        } catch (_: Exception) {

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerList = binding!!.recyclerList
        setupRecyclerList(recyclerList)

        // One-off loads go to handleEventsEither, which installs adapters.
        viewModel.getSportEventsWithFilter().observe(
            viewLifecycleOwner,
            this::handleEventsEither
        )

        // Polling loads go to handleSpecialsEither, which only refreshes runners.
        viewModel.getSportEventsWithFilterPolling().observe(
            viewLifecycleOwner,
            this::handleSpecialsEither
        )

        observeOffers()

    }

    /**
     * Delivered on the main thread; a closed horse-racing event reloads the page only when this
     * fragment's root item is horse racing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: HREventClosedEvent?) {
        if (e != null) {
            if (sectionItem!!.data.equals("horse-racing", true)) {
                reloadPage(buildUrlName())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Keys match those written by newInstance.
            section = requireArguments().getString("CURRENT_SECTION")
            navigation = requireArguments().getSerializable("NAVIGATION") as List<NavigationMetaTag>?
        }

        // Requires a non-empty navigation list, since its first item becomes sectionItem.
        sectionItem = navigation!![0].toRootListItem()
        UiUtils.hideKeyboard(requireActivity())

        try {
            EventBus.getDefault().register(this)
        } catch (_: Exception) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: GREventClosedEvent?) {
        if (e != null) {
            // Same as the horse-racing handler, for greyhound pages.
            if (sectionItem!!.data.equals("greyhound-racing", true)) {
                reloadPage(buildUrlName())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: RacecourseDateChangedEvent?) {
        if (e != null) {
            // The event's date field is matched against this page's section, and its racecourse
            // field becomes selectedDate while day becomes selectedDayIndex for applyEvents.
            if (e.date == section) {
                // Date has changed for this page
                selectedDate = e.racecourse
                selectedDayIndex = e.day
                reloadPage(buildUrlName())
            }
        }

    }

    interface OnFragmentInteractionListener

    companion object {

        /**
         * Stores the section and navigation tags in the arguments so they survive recreation and
         * are read back in onCreate.
         */
        fun newInstance(
            section: String,
            navigation: List<NavigationMetaTag>
        ): MbZeroRacecourseContentFragment =
            MbZeroRacecourseContentFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "CURRENT_SECTION", section
                    )
                    // The cast needs the passed list to be Serializable; any other list type fails
                    // here with a ClassCastException.
                    putSerializable(
                        "NAVIGATION",
                        navigation as Serializable
                    )
                }
            }
    }
}
