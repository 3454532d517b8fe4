/*
 * Shows the signed-in user's "my markets" events on the exchange and keeps them current.
 * onViewCreated builds the RecyclerEventsAdapterGlobal and starts observing the view model's
 * events. Each onResume triggers a load. Every events result flows through handleEventsResult into
 * showEvents, which rebuilds the rows in updateRunners and then wires the sport-type filter, the
 * positions observer, a positions load and a 10-second timer. The same positions map is passed to
 * the adapter at construction and again through setPositions. onPause and onStop cancel the timer,
 * and onPause also drops every socket market subscription.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.event.BetPlacedEvent
import com.android.sdk.model.Either
import com.android.sdk.model.ListItem
import com.android.sdk.model.MBError
import com.android.sdk.model.Positions
import com.android.sdk.model.fold
import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.model.sportEventsData.Market
import com.android.sdk.model.sportEventsData.Runner
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.databinding.FragmentExchangeMyMarketsContentBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingPageLevels
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingSection
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.IFragmentWithScrollListeners
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event.RecyclerEventsAdapterGlobal
import com.android.xanadu.matchbook.featuresVerticals.exchange.utils.PageManagerExchange
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.ExchangeViewModel
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.SharedViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

class ExchangeMyMarketsContentFragment : Fragment(), IFragmentWithScrollListeners {

    companion object {
        fun newInstance(): ExchangeMyMarketsContentFragment {
            return ExchangeMyMarketsContentFragment()
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; the timer task and the result handlers
     * check it for null before touching views.
     */
    private var binding: FragmentExchangeMyMarketsContentBinding? = null
    /**
     * Non-null only while a refresh schedule exists; startAutoRefresh checks it so repeated
     * showEvents calls never start a second timer.
     */
    private var refreshTimer: Timer? = null
    /**
     * Keyed by runnerId and rebuilt from scratch on each positions result; a duplicate runnerId in
     * one response keeps the later entry.
     */
    private val positions: HashMap<String, Positions.Position> = LinkedHashMap()
    private val exchangeViewModel by viewModels<ExchangeViewModel>()
    /**
     * Activity-scoped, so a sport type chosen elsewhere in the same activity reaches this
     * fragment.
     */
    private val sharedViewModel by activityViewModels<SharedViewModel>()

    private fun observeEvents() {
        // Bound to viewLifecycleOwner, so results are delivered only while the view exists and the
        // observer is dropped with the view.
        exchangeViewModel.myMarketsEvents.observe(viewLifecycleOwner, Observer { result ->
            handleEventsResult(result)
        })
    }

    private fun handleEventsResult(result: Either<MBError, SportEvent>) {
        result.fold({ error ->
            showEventsError(error)
        }, { sportEvent ->
            showEvents(sportEvent)
        })
    }

    private fun showEventsError(error: MBError) {
        UiErrorUtils.showError(requireActivity(), error)
        // On failure the filter/empty layout replaces the list and the spinner stops.
        binding!!.filterLayout.visibility = View.VISIBLE
        binding!!.progressBar.visibility = View.GONE
        binding!!.marketsList.visibility = View.GONE
        UiUtils.showSnackbar(
            requireActivity(),
            (requireActivity() as VerticalActivity).getAnchorView(),
            getString(R.string.error_navigating_to_events),
            "",
            "red"
        ).show()
    }

    private fun showEvents(sportEvent: SportEvent) {

        var sportEvent = sportEvent

        // The filtered copy replaces the parameter, so every later step sees only the filtered
        // events.
        sportEvent = DataUtils.filterSportEvents(sportEvent, false)

        if (context != null) {
            if (binding != null) {
                if (sportEvent.events.isNotEmpty()) {
                    binding!!.marketsList.visibility = View.VISIBLE
                    binding!!.filterLayout.visibility = View.GONE
                    updateRunners(sportEvent.events)
                } else {
                    // An empty result still goes through updateRunners, so the adapter path and
                    // spinner handling stay the same as for a non-empty result.
                    updateRunners(listOf())
                    binding!!.marketsList.visibility = View.GONE
                    binding!!.filterLayout.visibility = View.VISIBLE
                }
                binding!!.progressBar.visibility = View.GONE
            }
        }
        // This runs on every events result, including each timed refresh. The observers are
        // removed before being re-added, so only one of each remains. Because LiveData hands its
        // latest value to a new observer, the sport filter is reapplied after every rebuild.
        observeMarketFilter()
        observePositions()
        refreshPositions()
        startAutoRefresh()
    }

    private fun observePositions() {
        exchangeViewModel.positions.removeObservers(viewLifecycleOwner)
        exchangeViewModel.positions.observe(viewLifecycleOwner, Observer { result ->
            @Suppress("UNCHECKED_CAST")
            handlePositionsResult(result as Either<MBError, Positions>)
        })
    }

    private fun handlePositionsResult(result: Either<MBError, Positions>) {
        result.fold({ error ->
            showPositionsError(error)
        }, { positions ->
            showPositions(positions)
        })
    }

    private fun showPositions(response: Positions) {
        // Clearing first makes runners missing from the new response lose their position.
        positions.clear()
        response.positions.forEach { position ->
            positions[position.runnerId] = position
        }
        if (binding?.marketsList != null) {
            // Layout state is saved before notifyDataSetChanged and restored after it, so a
            // refresh does not jump the scroll position.
            val recyclerState = binding?.marketsList?.layoutManager?.onSaveInstanceState()
            val marketsAdapter = binding?.marketsList?.adapter as? RecyclerEventsAdapterGlobal
            if (marketsAdapter != null) {
                marketsAdapter.setPositions(positions)
                marketsAdapter.notifyDataSetChanged()
            }
            if (recyclerState != null) {
                binding?.marketsList?.layoutManager?.onRestoreInstanceState(recyclerState)
            }
        }
    }

    private fun showPositionsError(error: MBError) {
        UiErrorUtils.showError(requireActivity(), error)
        // A positions failure empties both the map and the adapter's items.
        positions.clear()
        if (binding != null) {
            if (binding!!.marketsList.adapter is RecyclerEventsAdapterGlobal) {
                val adapter = binding!!.marketsList.adapter as RecyclerEventsAdapterGlobal
                adapter.clearItems()
            }
        }
    }

    private fun observeMarketFilter() {
        val recyclerView = binding?.marketsList
        if (recyclerView != null) {
            sharedViewModel.getSportTypeUpdates().removeObservers(viewLifecycleOwner)
            sharedViewModel.getSportTypeUpdates().observe(viewLifecycleOwner) {
                applyMarketFilter(recyclerView, it)
            }
        }
    }

    /**
     * The adapter's filter is set to the "my markets" label plus the chosen sport type, with
     * scroll state kept as in showPositions.
     */
    private fun applyMarketFilter(recyclerView: RecyclerView, sportType: String) {
        val recyclerState = recyclerView.layoutManager?.onSaveInstanceState()
        val adapter = recyclerView.adapter as? RecyclerEventsAdapterGlobal
        adapter?.apply {
            this.setFilter(getString(R.string.my_markets), sportType)
            notifyDataSetChanged()
        }
        if (recyclerState != null) {
            recyclerView.layoutManager?.onRestoreInstanceState(recyclerState)
        }
    }

    private fun refreshPositions() {
        exchangeViewModel.loadPositions()
    }

    /**
     * The adapter starts with an empty item list and is filled later by updateRunners.
     */
    private fun setupAdapter(recyclerView: RecyclerView) {
        val listItem = ListItem().apply {
            name = getString(R.string.exchange)
            data = getString(R.string.my_markets)
            path = listOf(getString(R.string.my_markets))
        }
        val browsingSection = BrowsingSection.create()
        val browsingLevel = BrowsingPageLevels.MY_MARKETS
        val adapter = RecyclerEventsAdapterGlobal(
            null,
            listItem,
            browsingSection,
            browsingLevel,
            listOf(),
            requireActivity(),
            positions,
            null,
            false,
            null,
            -1,
            null,
            null
        )
        // RecyclerView rejects setHasStableIds once observers are registered, so it must be called
        // before the adapter is attached.
        adapter.setHasStableIds(true)
        recyclerView.adapter = adapter

        // Registering with wssManager lets socket updates reach this adapter.
        BaseApplication.wssManager.setAdapter(adapter)
        attachScrollListeners(binding!!.marketsList, requireActivity())
    }

    private fun startAutoRefresh() {
        if (refreshTimer == null) {
            refreshTimer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        // run() executes on the Timer's own background thread: first after 10 s,
                        // then every 10 s (10 s, 20 s, 30 s, …) until the timer is cancelled.
                        if (binding != null && binding!!.marketsList.adapter != null)
                            refreshIfActive()
                    }
                }, 10_000L, 10_000L)
            }
        }
    }

    /**
     * Reloads events and, only for a logged-in session, positions. Any exception is caught and
     * ignored, so nothing propagates out of run() and ends the Timer thread.
     */
    private fun refreshIfActive() {
        try {
            if (context != null) {
                exchangeViewModel.loadMyMarketsEvents()
                // Refresh positions para obtener los últimos cambios.
                if (SessionManager.getInstance().isLoggedIn()) refreshPositions()
            }
        } catch (exc: Exception) {
        }
    }

    /**
     * Flattens every event's markets, subscribes each one on the socket, and builds the rows
     * through PageManagerExchange. It then merges the new runner ids into the adapter's current
     * order so that existing rows keep their places.
     */
    private fun updateRunners(events: List<Event>) {
        if (context != null) {
            val recyclerView = binding?.marketsList
            if (recyclerView != null) {
                // Recolecta todos los markets de todos los eventos.
                val markets = ArrayList<Market>()
                for (event in events) {
                    markets.addAll(event.markets)
                }
                for (market in markets) {
                    // Subscribes on every call; subscriptions are only released in onPause.
                    BaseApplication.wssManager.subscribeMarket(market)
                }
                val pageManager = PageManagerExchange
                val items = pageManager.getOpenMarketsPage(
                    markets.toMutableList<Market?>(), BrowsingSection.fromContext(requireContext())
                ).filterNotNull().toMutableList()

                for (runner in items) {
                    runner.isMyMarkets = true
                }

                // With no rows the list is hidden, and the adapter keeps whatever items it already
                // had.
                if (items.isEmpty()) {
                    recyclerView.visibility = View.GONE
                    binding!!.filterLayout.visibility = View.VISIBLE
                } else {
                    val recyclerState = recyclerView.layoutManager?.onSaveInstanceState()
                    val adapter = recyclerView.adapter as? RecyclerEventsAdapterGlobal
                    if (adapter != null) {
                        // itemsIds is the current on-screen order, excluding id "0" and ids
                        // beginning with "-"; it becomes the ordering reference for the new items.
                        val itemsIds = adapter.items.filter {
                            it.id != "0" && !it.id.startsWith("-")
                        }.map { it.id }.toMutableList()
                        // Example: itemsIds [a1,a2,b1]. A new a3 in market A finds last A row a2
                        // at index 1, which is not the end, so it is inserted at 2, giving
                        // [a1,a2,a3,b1]. A new b2 finds b1 at the last index and is appended.
                        // Headers are skipped, and ids of markets not yet shown are never added.
                        for (newItem in items) {
                            if (newItem.isHeader) continue
                            val oldIndexOnId = itemsIds.indexOf(newItem.id)
                            if (oldIndexOnId == -1) {
                                // No tenemos ese id en nuestra lista; buscamos un runner
                                // del mismo market en la lista del adapter.
                                if (adapter.items.isNullOrEmpty()) continue
                                val copyOfMarket =
                                    adapter.items.firstOrNull { it.marketId == newItem.marketId }

                                if (copyOfMarket != null) {
                                    val lastOfMarket = adapter.items.lastOrNull {
                                        it.marketId == newItem.marketId && itemsIds.contains(it.id)
                                    }
                                    // If no row of that market is in itemsIds, the index falls to
                                    // the end and the id is appended.
                                    var index = if (lastOfMarket != null) itemsIds.indexOf(lastOfMarket.id) else itemsIds.size - 1
                                    if (index == itemsIds.size - 1) {
                                        itemsIds.add(newItem.id)
                                    } else {
                                        index++
                                        itemsIds.add(index, newItem.id)
                                    }
                                }
                            }
                        }

                        // The comparator receives the merged itemsIds; a single item needs no
                        // sorting.
                        if (items.size > 1) {
                            items.sortWith(
                                ExchangeMyMarketsContentFragmentUpdateRunnersLambdaLambdaInlinedSortByClosure25x23x1<Runner>(itemsIds)
                            )
                        }
                        // El footer se agrega siempre al final.
                        items.add(pageManager.createFooterRunner()!!)
                        // Items are replaced wholesale, so notifyDataSetChanged redraws
                        // everything; the saved layout state restores the scroll position
                        // afterwards.
                        adapter.setItems(items)
                        adapter.notifyDataSetChanged()
                    }

                    recyclerState?.let { recyclerView.layoutManager?.onRestoreInstanceState(recyclerState) }
                    recyclerView.visibility = View.VISIBLE
                }
            }
        }
        // Reached whether or not the list was updated, so the spinner always stops after an
        // update.
        binding!!.progressBar.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        binding = FragmentExchangeMyMarketsContentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Cancel and purge stop the schedule, and resetting to null lets startAutoRefresh build a
        // new timer after the next load.
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
            refreshTimer!!.purge()
            refreshTimer = null
        }
        // After resuming, the next events result makes updateRunners subscribe the markets again.
        BaseApplication.wssManager.unsubscribeAll()
    }

    override fun onResume() {
        super.onResume()
        // The spinner stays visible until showEvents or showEventsError hides it.
        binding!!.progressBar.visibility = View.VISIBLE
        exchangeViewModel.loadMyMarketsEvents()
    }

    override fun onStop() {
        super.onStop()
        // Usually onPause has already cleared the timer; the null check makes this a no-op then.
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
            refreshTimer!!.purge()
            refreshTimer = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before events are observed, because updateRunners only fills rows
        // when an adapter is present.
        setupAdapter(binding!!.marketsList)
        observeEvents()
    }

    /**
     * Delivered on the main thread; each placed bet triggers a positions reload so the rows show
     * the new exposure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BetPlacedEvent?) {
        if (event != null) refreshPositions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keyboard is hidden as soon as the fragment is created.
        UiUtils.hideKeyboard(requireActivity())
    }
}
