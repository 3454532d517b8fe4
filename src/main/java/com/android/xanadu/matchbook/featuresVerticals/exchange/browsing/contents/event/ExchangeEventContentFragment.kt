/*
 * Shows the markets of one event for one browsing section and keeps their prices current. Each
 * resume asks ExchangeViewModel for the event; handleEvent filters it, builds rows with
 * PageManagerExchange, installs a new RecyclerEventsAdapterGlobal, registers it with the websocket
 * manager along with one subscription per market, and starts a 10-second polling timer. Each poll
 * result goes to handlePolledEvent, which rebuilds the rows and hands them to PollingUtils for the
 * installed list. Positions and price-type changes are observed and pushed into whichever adapter
 * is installed. onPause stops the timer and unsubscribes the websocket, so every resume starts
 * again from a full load.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.sdk.model.Either
import com.android.sdk.model.ListItem
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.model.sportEventsData.Market
import com.android.sdk.model.sportEventsData.Runner
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.databinding.FragmentExchangeEventContentBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingPageLevels
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingSection
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.IFragmentWithScrollListeners
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event.RecyclerEventsAdapterGlobal
import com.android.xanadu.matchbook.featuresVerticals.exchange.utils.PageManagerExchange
import com.android.xanadu.matchbook.featuresVerticals.exchange.utils.PollingUtils
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.ExchangeViewModel
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.SharedViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.featuresVerticals.shared.positions.PositionsManager
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.session.SessionManager
import java.util.Timer
import java.util.TimerTask

/** One tab of an event: the markets of its [BrowsingSection], with prices kept up to date. */
class ExchangeEventContentFragment : Fragment(), IFragmentWithScrollListeners {

    /**
     * viewModels is scoped to this fragment and activityViewModels to the host activity, so
     * price-type updates come from state shared with other screens of that activity.
     */
    private val exchangeViewModel: ExchangeViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Null outside the view's lifetime; callbacks that can arrive late check it before touching
     * views.
     */
    private var binding: FragmentExchangeEventContentBinding? = null

    private var eventId: String? = null
    private lateinit var currentSection: BrowsingSection
    private var league: ListItem? = null
    private var selectedFilters: ArrayList<ListItem>? = null
    private var timer: Timer? = null

    /**
     * Holds the last event shown or polled. A poll that finds no event leaves it unchanged.
     */
    internal var event: Event? = null
    internal var runnerIdForBet: String? = null
    internal var sideForBet: String? = null
    internal var stakeForBet: Float? = null
    internal var preselectedGroupName: String? = null
    internal var preselectedGroupLine: String? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            eventId = it.getString(ARG_EVENT_ID)
            // The section is cast without a null check, so arguments lacking it throw here.
            // newInstance always writes it.
            currentSection = it.getSerializable(ARG_SECTION) as BrowsingSection
            selectedFilters = it.getSerializable(ARG_FILTERS) as ArrayList<ListItem>?
            league = it.getSerializable(ARG_LEAGUE) as ListItem?
            runnerIdForBet = it.getString(ARG_BET_RUNNER_ID)
            sideForBet = it.getString(ARG_BET_SIDE)
            // The stake is read only if its key exists, so a missing stake stays null instead of
            // becoming 0f. This matches newInstance, which writes it only when non-null.
            stakeForBet = if (it.containsKey(ARG_BET_STAKE)) it.getFloat(ARG_BET_STAKE) else null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentExchangeEventContentBinding
        .inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turning off change animations stops rows from flashing on each price redraw.
        binding!!.eventList.layoutManager = LinearLayoutManager(requireActivity())
        (binding!!.eventList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        attachScrollListeners(binding!!.eventList, requireActivity())

        // These observers stop with the view lifecycle. The positions and price-type observers act
        // only once an adapter has been installed.
        exchangeViewModel.eventById.observe(viewLifecycleOwner) { handleEvent(it) }
        exchangeViewModel.eventByIdPolling.observe(viewLifecycleOwner) { handlePolledEvent(it) }
        PositionsManager.getInstance().getPositions().observe(viewLifecycleOwner) { positions ->
            (binding?.eventList?.adapter as? RecyclerEventsAdapterGlobal)?.updatePositions(positions)
        }
        sharedViewModel.getSportTypeUpdates().observe(viewLifecycleOwner) { priceType ->
            (binding?.eventList?.adapter as? RecyclerEventsAdapterGlobal)?.apply {
                // The sport name comes from the last loaded event. Before one has loaded, nothing
                // is stored, but the list is still redrawn.
                event?.let { updateFilter(it.sportMetaTag.name, priceType) }
                notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume shows the spinner and reloads the whole event, and handleEvent hides it
        // again. eventId!! requires the fragment to have been built through newInstance.
        binding?.progressBar?.visibility = View.VISIBLE
        exchangeViewModel.loadEventById(eventId!!, PRODUCT)
    }

    override fun onPause() {
        super.onPause()
        // Undoes what handleEvent starts, so polling and live updates run only while the tab is
        // resumed. unsubscribeAll is called on the shared websocket manager, not per market.
        stopPolling()
        BaseApplication.wssManager.unsubscribeAll()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun handleEvent(result: Either<MBError, SportEvent?>) {
        binding?.progressBar?.visibility = View.GONE
        result.fold(
            { error -> UiErrorUtils.showError(requireActivity(), error) },
            { sportEvent ->
                val found = sportEvent?.let { DataUtils.filterSportEvents(it, false).events.firstOrNull() }
                // An event that filters to nothing, or a view already destroyed, both lead to the
                // no-prices message, which does nothing without a view. Neither case starts
                // polling.
                if (found == null || binding == null) {
                    showMessage()
                } else {
                    event = found
                    showEvent(found)
                    linkToBet()
                    // startPolling makes a timer only when none exists, so repeated loads never
                    // stack timers.
                    startPolling()
                }
            }
        )
    }

    private fun handlePolledEvent(result: Either<MBError, SportEvent?>) {
        result.fold(
            { error -> UiErrorUtils.showError(requireActivity(), error) },
            { sportEvent ->
                val polled = sportEvent?.let { DataUtils.filterSportEvents(it, false).events.firstOrNull() }
                // A poll that lands after the view is gone is dropped. If the poll filters to no
                // event, the last event is kept but an empty list is still passed to PollingUtils.
                val recyclerView = binding?.eventList ?: return@fold
                event = polled ?: event
                PollingUtils.updateAdapterRunners(
                    polled?.let { buildRunners(it) } ?: emptyList<Runner>(),
                    recyclerView, false, true
                )
            }
        )
    }

    /**
     * Builds the detailed rows for this section. In handicap and total sections the builder's
     * headers are dropped, the runners are grouped, and withGroupHeaders adds one header per
     * group.
     */
    private fun buildRunners(event: Event): List<Runner> {
        val runners = PageManagerExchange.buildPage(
            event.markets.toMutableList<Market?>(),
            currentSection,
            BrowsingPageLevels.DETAILS,
            false,
            false,
            0,
            requireContext()
        ).filterNotNull()
        return if (currentSection.isHandicapSection() || currentSection.isTotalSection()) {
            withGroupHeaders(
                PageManagerExchange.groupRunners(
                    runners.filter { !it.isHeader }.toMutableList(),
                    preselectedGroupName,
                    preselectedGroupLine
                )
            )
        } else runners
    }

    /** Puts a header row, with the group's line selector, before the runners of each handicap or total group. */
    private fun withGroupHeaders(grouped: List<Runner>): List<Runner> = grouped.flatMap { runner ->
        if (!runner.isFirstInHandicapTotalGroup) listOf(runner)
        else listOf(
            Runner().apply {
                // The header copies the event, market and line data of its group's first runner.
                // Its id is "-" plus the market name, so market "Total Goals" gives "-Total
                // Goals". The runner then loses its first-in-group flag, so only the header maps
                // to the group-header type in the adapter.
                event = runner.event
                market = runner.market
                id = "-" + runner.market.name
                isHeader = true
                isInHandicapTotalGroup = true
                isFirstInHandicapTotalGroup = true
                linesOfGroup = runner.linesOfGroup
                lineSelectedForGroup = runner.lineSelectedForGroup
            },
            runner.apply { isFirstInHandicapTotalGroup = false }
        )
    }

    private fun showEvent(event: Event) {
        val binding = binding ?: return
        // Each full load builds a fresh adapter instead of reusing the old one. It is handed to
        // the websocket manager so live prices reach it.
        val runners = buildRunners(event)
        if (runners.isEmpty()) {
            showMessage()
            return
        }
        binding.messageText.visibility = View.GONE
        binding.eventList.visibility = View.VISIBLE
        val positions = HashMap<String, com.android.sdk.model.Positions.Position>()
        // Copies the current positions, keyed by toString, into a new map that the adapter keeps
        // as its matchedOffers.
        PositionsManager.getInstance().getPositions().value?.forEach { (key, value) -> positions[key.toString()] = value }
        // A league from the arguments names the sport tag, otherwise the event's urlName is used.
        // Race names are null, so the adapter's race list starts empty.
        val adapter = RecyclerEventsAdapterGlobal(
            banner = null,
            sportMetaTag = league ?: event.urlName,
            currentSection = currentSection,
            pageLevel = BrowsingPageLevels.DETAILS,
            items = runners,
            activity = requireActivity(),
            updating = positions,
            null,
            position = -1
        )
        // Stable ids let RecyclerView keep row views across the full redraws that updates trigger.
        adapter.setHasStableIds(true)
        binding.eventList.adapter = adapter
        BaseApplication.wssManager.setAdapter(adapter)
        event.markets.forEach { BaseApplication.wssManager.subscribeMarket(it) }
        // Positions are requested only for a logged-in session.
        if (SessionManager.getInstance().isLoggedIn()) exchangeViewModel.loadPositions()
    }

    private fun showMessage() {
        binding?.apply {
            eventList.visibility = View.GONE
            messageText.text = getString(R.string.no_prices_for_this_market)
            messageText.visibility = View.VISIBLE
        }
    }

    // Polls the event every 10 s while the tab is shown
    private fun startPolling() {
        // The first run comes one period after scheduling, so the first poll follows the initial
        // load by 10 s. run executes on the timer's own thread and skips the request once the
        // fragment is detached or no adapter is installed.
        if (timer == null) {
            timer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        if (activity != null && binding?.eventList?.adapter != null) {
                            exchangeViewModel.loadEventByIdPolling(eventId!!, PRODUCT)
                        }
                    }
                }, REFRESH_PERIOD, REFRESH_PERIOD)
            }
        }
    }

    private fun stopPolling() {
        // cancel stops future runs and purge drops the cancelled task. Clearing the field lets
        // startPolling make a new timer, since a cancelled java.util.Timer cannot be scheduled
        // again.
        timer?.run {
            cancel()
            purge()
        }
        timer = null
    }

    companion object {
        private const val PRODUCT = "EXCHANGE"
        /**
         * Polling period in milliseconds: 10000 ms is 10 s.
         */
        private const val REFRESH_PERIOD = 10000L

        private const val ARG_EVENT_ID = "EVENT_ID"
        private const val ARG_SECTION = "CURRENT_SECTION"
        private const val ARG_FILTERS = "FILTERS"
        private const val ARG_LEAGUE = "LEAGUE"
        private const val ARG_BET_RUNNER_ID = "BET_RUNNER_ID"
        private const val ARG_BET_SIDE = "BET_SIDE"
        private const val ARG_BET_STAKE = "BET_STAKE"

        /**
         * Fills the arguments that onCreate reads. A null stake is left out of the bundle, so
         * onCreate can tell it from a real value.
         */
        fun newInstance(
            eventId: String,
            section: BrowsingSection,
            selectedFilters: ArrayList<ListItem>?,
            league: ListItem?,
            runnerIdForBet: String?,
            sideForBet: String?,
            stakeForBet: Float?
        ) = ExchangeEventContentFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_EVENT_ID, eventId)
                putSerializable(ARG_SECTION, section)
                putSerializable(ARG_FILTERS, selectedFilters)
                putSerializable(ARG_LEAGUE, league)
                putString(ARG_BET_RUNNER_ID, runnerIdForBet)
                putString(ARG_BET_SIDE, sideForBet)
                stakeForBet?.let { putFloat(ARG_BET_STAKE, it) }
            }
        }
    }
}
