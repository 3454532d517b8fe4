/*
 * Shows the markets of one event as a scrolling list and keeps them current while the screen is
 * visible. onResume requests the event, and handleEventResult filters it and hands it to
 * populateList, which builds the adapter and subscribes each market on the socket manager. It then
 * starts a Timer whose ticks request a polling fetch; that observer rebuilds the pages and passes
 * them to PollingUtils.refreshRunners over the existing adapter. Matched bets from the
 * activity-scoped view model are pushed into the same adapter. onPause and onStop stop the timer,
 * and onPause also drops every socket subscription and the EventBus registration.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents


import org.greenrobot.eventbus.EventBus

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.android.sdk.model.Either
import com.android.sdk.model.ListItem
import com.android.sdk.model.MBError
import com.android.sdk.model.Offers
import com.android.sdk.model.fold
import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.model.sportEventsData.Market
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.databinding.FragmentMbZeroEventContentBinding
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters.RecyclerEventsAdapterGlobal
import com.android.xanadu.matchbook.featuresVerticals.mbZero.utils.PageManagerMbZero
import com.android.xanadu.matchbook.featuresVerticals.mbZero.utils.PollingUtils
import com.android.xanadu.matchbook.featuresVerticals.mbZero.viewmodels.MbZeroSharedViewModel
import com.android.xanadu.matchbook.featuresVerticals.mbZero.viewmodels.MbZeroViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.google.android.material.snackbar.Snackbar

import java.util.Timer
import java.util.TimerTask

class MbZeroEventContentFragment : Fragment() {

    /**
     * Used as the filter key in filterMarkets and passed to page building and the adapter; it is
     * dereferenced with !!, so it must be present in the arguments.
     */
    private var currentSection: String? = null
    private var league: ListItem? = null
    /**
     * Required: onResume and every timer tick dereference it with !!.
     */
    private var eventId: String? = null
    /**
     * Non-null only while polling is scheduled; stopPolling resets it so the next load can
     * schedule again.
     */
    private var timer: Timer? = null
    /**
     * The event last taken from a load or poll result; filterMarkets reads this field rather than
     * its argument.
     */
    private var event: Event? = null

    /**
     * Set in onCreateView and also read by the timer task on its background thread.
     */
    private lateinit var binding: FragmentMbZeroEventContentBinding

    /**
     * Scoped to the activity, so matched bets and lastUpdated are shared with other screens in it.
     */
    private val sharedViewModel: MbZeroSharedViewModel by activityViewModels()
    private val viewModel: MbZeroViewModel by viewModels()

    // ─────────────────────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────────────────────

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMbZeroEventContentBinding.inflate(inflater, container, false)
        setupRecyclerView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first one, so markets unsubscribed in onPause are
        // subscribed again once this result reaches populateList.
        viewModel.getEventById(eventId!!, "ZERO")

        // Any exception from registering, such as a second registration, is ignored.
        try {
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
        }

    }

    override fun onPause() {
        super.onPause()
        stopPolling()

        // Drops every subscription on the shared socket manager, including ones made by other
        // screens.
        BaseApplication.wssManager.unsubscribeAll()

        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
            Log.d("TEST", e.message!!)
        }
    }


    override fun onStop() {
        super.onStop()
        // Both onPause and onStop call this; the second call does nothing because timer is already
        // null.
        stopPolling()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModels()
        observeSharedOffers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so it needs only the activity.
        UiUtils.hideKeyboard(requireActivity())

        arguments?.let {
            currentSection = it.getString("CURRENT_SECTION")
            // The nullable cast leaves league null when the key is absent instead of throwing.
            league = it.getSerializable("LEAGUE") as ListItem?
            eventId = it.getString("EVENT_ID")
        }
    }

    // ─────────────────────────────────────────────────────────────
    // ViewModel / polling
    // ─────────────────────────────────────────────────────────────

    private fun observeViewModels() {
        // The first load and later polls arrive on separate LiveData: only the first load builds
        // the adapter and starts the timer.
        viewModel.getEventById().observe(viewLifecycleOwner) { either -> handleEventResult(either) }
        viewModel.getEventByIdPolling().observe(viewLifecycleOwner) {
            // On error the list is refreshed from an empty market list, with false as the second
            // argument instead of true.
            it.fold(
                fnLeft = { error ->
                    UiErrorUtils.showError(requireActivity(), error)
                    val nullArray = arrayListOf<Market>()
                    val pages = PageManagerMbZero.buildRunnerList(
                        "none",
                        nullArray,
                        currentSection!!,
                        "detailPage",
                        filterOutRights = false,
                        shallCount = false,
                        eventPosition = -1
                    )
                    PollingUtils.refreshRunners(pages, binding.recyclerList, false, false, true)
                },
                fnRight = {
                    val sportEvent = DataUtils.filterSportEvents(it, false)
                    if (activity != null) {
                        // An empty result is still refreshed, using an empty market list, so the
                        // rows are not left showing stale prices.
                        if (sportEvent.events.isNotEmpty()) {
                            event = sportEvent.events[0]
                            // event is assigned first because filterMarkets reads that field to
                            // decide how to filter.
                            filterMarkets(event!!.markets)
                            val pages = PageManagerMbZero.buildRunnerList(
                                "none",
                                event!!.markets,
                                currentSection!!,
                                "detailPage",
                                filterOutRights = false,
                                shallCount = false,
                                eventPosition = -1
                            )
                            PollingUtils.refreshRunners(pages, binding.recyclerList, true, false, true)
                        } else {
                            val nullArray = arrayListOf<Market>()
                            val pages = PageManagerMbZero.buildRunnerList(
                                "none",
                                nullArray,
                                currentSection!!,
                                "detailPage",
                                filterOutRights = false,
                                shallCount = false,
                                eventPosition = -1
                            )
                            PollingUtils.refreshRunners(pages, binding.recyclerList, true, false, true)
                        }
                        if (SessionManager.getInstance().isLoggedIn()) {
                            // Matched bets are requested again after each poll; the answer returns
                            // through observeSharedOffers.
                            sharedViewModel.getMatchedBets()
                        }
                    }
                }
            )
        }
    }

    private fun handleEventResult(either: Either<MBError, SportEvent>) {
        either.fold(
            fnLeft = { error ->
                UiErrorUtils.showError(requireActivity(), error)
                showErrorSnackbar()
            },
            fnRight = { sportEvent ->
                val sportEvents = DataUtils.filterSportEvents(sportEvent, false)

                if (activity != null) {
                    // firstOrNull avoids an index error when filtering leaves no events; a null
                    // result takes the error path below.
                    event = sportEvents.events.firstOrNull()
                    if (event == null) {
                        // The snackbar closes the screen when dismissed, so the user never sees an
                        // empty list.
                        showErrorSnackbar()
                    } else {
                        populateList(binding.recyclerList, event!!)
                        // The timer starts only after an adapter exists, and only when a valid
                        // event was found.
                        startPolling()
                    }
                    if (SessionManager.getInstance().isLoggedIn()) {
                        sharedViewModel.getMatchedBets()
                    }
                }
            }
        )
    }

    /**
     * Shows an error for a failure; a success reaches the list only if its adapter is a
     * RecyclerEventsAdapterGlobal, and is otherwise dropped.
     */
    private fun handleOffers(either: Either<MBError, Offers>) {
        either.fold(
            fnLeft = { error -> UiErrorUtils.showError(requireActivity(), error) },
            fnRight = { updatedOffers ->
                if (activity != null) {
                    val offers = updatedOffers.offers
                    val adapter = binding.recyclerList.adapter
                    if (adapter != null) {
                        (adapter as? RecyclerEventsAdapterGlobal)?.let {
                            it.setMatchedOffers(offers)
                            // Redraws every row, since any of them may have new matched amounts.
                            it.notifyDataSetChanged()
                        }
                    }
                }
            }
        )
    }

    private fun observeSharedOffers() {
        sharedViewModel.matchedBetsResult.observe(viewLifecycleOwner) { handleOffers(it) }
    }

    // ─────────────────────────────────────────────────────────────
    // UI
    // ─────────────────────────────────────────────────────────────

    private fun setupRecyclerView() {
        binding.recyclerList.layoutManager =
            LinearLayoutManager(requireActivity())
        // Treats the list's own size as independent of its contents, so updates to the data do not
        // trigger a relayout of the list itself.
        binding.recyclerList.setHasFixedSize(true)
        val itemAnimator = binding.recyclerList.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            // Turning off change animations stops rows from cross-fading each time the polling and
            // socket updates rewrite their prices.
            itemAnimator.supportsChangeAnimations = false

        }

    }

    private fun showErrorSnackbar() {
        // Shows the general error text in red on the overlay view.
        val snackBar = UiUtils.showSnackbar(
            requireActivity(),
            binding.overlayView,
            getString(R.string.error_general),
            "",
            "red"
        )

        snackBar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(snackbar: Snackbar, event: Int) {
                try {
                    // Leaving the screen when the snackbar closes; any failure, such as the
                    // fragment no longer being attached, is ignored.
                    NavHostFragment.findNavController(this@MbZeroEventContentFragment).popBackStack()
                } catch (e: Exception) {
                }
            }

            override fun onShown(snackbar: Snackbar) {}
        })
        snackBar.show()
    }

    // ─────────────────────────────────────────────────────────────
    // Polling
    // ─────────────────────────────────────────────────────────────

    // Polls the event every 10 s, starting 5 s after the first load
    private fun startPolling() {
        // Stops a second timer from starting when another load result arrives while this one is
        // still scheduled.
        if (timer == null) {
            timer = Timer()
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    // The adapter is only set when populateList found pages, so for an event with
                    // no prices every tick does nothing.
                    if (binding.recyclerList.adapter != null) {
                        try {
                            // The task runs off the main thread and can still fire while the
                            // fragment is detaching; the activity check and the empty catch stop
                            // that from crashing it.
                            if (activity != null) {
                                viewModel.getEventByIdPolling(eventId!!, "ZERO")
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }, 5000, 10000)
        }
    }

    private fun stopPolling() {
        timer?.let {
            // cancel stops future runs and purge removes the cancelled task from the timer's
            // queue.
            it.cancel()
            it.purge()
            timer = null
        }
    }

    // ─────────────────────────────────────────────────────────────
    // List population / filtering
    // ─────────────────────────────────────────────────────────────

    private fun populateList(recyclerList: RecyclerView, nEvent: Event) {
        if (activity != null) {
            // Filters in place, so the same reduced markets are used both for the pages and for
            // the socket subscriptions below.
            filterMarkets(nEvent.markets)

            val pages = PageManagerMbZero.buildRunnerList(
                "none",
                nEvent.markets,
                currentSection!!,
                "detailPage",
                filterOutRights = false,
                shallCount = false,
                eventPosition = 0
            )

            // No pages means nothing to price, so the list is hidden and a message is shown
            // instead.
            if (pages.isEmpty()) {
                recyclerList.visibility = View.GONE
                binding.messageText.text = getString(R.string.no_prices_for_this_market)
                binding.messageText.visibility = View.VISIBLE
            } else {
                recyclerList.visibility = View.VISIBLE
                binding.messageText.visibility = View.GONE

                // Only adds a runner when pages is not empty, and before the adapter receives the
                // list.
                PageManagerMbZero.addEmptyRunner(pages)

                val adapter: RecyclerView.Adapter<*> =
                    RecyclerEventsAdapterGlobal(
                        league,
                        currentSection!!,
                        "detailPage",
                        pages,
                        requireContext(),
                        null,
                        "none",
                        -1,
                        sharedViewModel.lastUpdated
                    )

                // Must come before the adapter is attached: RecyclerView rejects setHasStableIds
                // once the adapter has observers.
                adapter.setHasStableIds(true)
                recyclerList.adapter = adapter
                // Gives the socket manager the adapter it updates when prices arrive on a socket.
                BaseApplication.wssManager.setAdapter(adapter)
            }
        }

        // This runs even when the activity is gone or no pages were built, so subscriptions do not
        // depend on the list being shown.
        BaseApplication.wssManager.setPollingEnabled(true)
        for (market in nEvent.markets) {
            BaseApplication.wssManager.subscribeMarket(market)
        }

        // Hidden in both the list and the message case, so loading never stays visible.
        binding.progressBar.visibility = View.GONE
    }

    private fun filterMarkets(markets: MutableList<Market>) {
        // Does nothing when event is null; for sports other than racing and golf the markets are
        // left untouched.
        event?.let { currentEvent ->
            if (currentEvent.isRacing()) {
                // For racing only markets whose name matches the section are kept, ignoring case;
                // with section "Win", a market named "WIN" stays and one named "Place" is removed.
                markets.retainAll { market -> market.name.equals(currentSection, ignoreCase = true) }
            } else if (currentEvent.sportMetaTag.name.equals("golf", ignoreCase = true)) {
                if (currentSection.equals("Others", ignoreCase = true)) {
                    // The golf "Others" section keeps every market whose type contains neither
                    // "outright" nor "place"; this check is case-sensitive, unlike the name match.
                    markets.retainAll { market ->
                        !market.marketType.contains("outright") &&
                                !market.marketType.contains("place")
                    }
                } else {
                    markets.retainAll { market -> market.name.equals(currentSection, ignoreCase = true) }
                }
            }
        }
    }

    // ─────────────────────────────────────────────────────────────
    // Companion
    // ─────────────────────────────────────────────────────────────

    companion object {

        /**
         * All three values go into the arguments as given; a null section or event id is only
         * noticed later, when it is dereferenced with !!.
         */
        fun createInstance(eId: String?, section: String?, selectedUrlName: ListItem?) =
            MbZeroEventContentFragment().apply {
                this.arguments = Bundle().apply {
                    putString("CURRENT_SECTION", section)
                    putString("EVENT_ID", eId)
                    putSerializable("LEAGUE", selectedUrlName)
                }
            }
    }

    /**
     * Declares no members, and nothing in this class implements or calls it.
     */
    interface OnFragmentInteractionListener
}
