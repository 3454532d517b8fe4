/*
 * Shows a horizontal strip of horse racing events on the home page. A java.util.Timer polls the
 * view model for exchange horse racing events. The observer keeps UK, Ireland and USA meetings
 * starting before tomorrow, sorts them by start and hands them to the race card adapter. The timer
 * is shared state in sessionTimer: start creates it only when it is absent, and stop cancels and
 * clears it, so a later start builds a new one. Tapping a card navigates to the event container
 * for that event's id.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.model.foldAll
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.ExchangeHomePageFragmentDirections
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.RecyclerRaceCardAdapter
import com.android.xanadu.matchbook.featuresVerticals.exchange.utils.PageManagerExchange
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import java.util.Timer
import java.util.TimerTask

internal fun ExchangeCommonHomePageFragment.setupRaceCard() {
    setupRaceCardRecycler()
    observeRaceCards()
}

internal fun ExchangeCommonHomePageFragment.startRaceCardPolling() {
    if (sessionTimer == null) {
        sessionTimer = Timer().apply {
            // This runs at once and then every 25000 ms (25 s) on the timer's own thread, not the
            // main thread. A request is made only when the view and the race card adapter exist.
            schedule(object : TimerTask() {
                override fun run() {
                    binding?.let {
                        if (it.highlightsList.adapter != null) {
                            exchangeViewModel.loadEventsByUrlNames(
                                "horse-racing",
                                PageManagerExchange.getMarketTypes("horse-racing"),
                                product = "EXCHANGE"
                            )
                        }
                    }
                }
            }, 0, 25000)
        }
    }
}

private fun ExchangeCommonHomePageFragment.observeRaceCards() {
    exchangeViewModel.eventsData.observe(viewLifecycleOwner) { updateState ->
        updateState.getEvents?.foldAll(
            left = {
                UiErrorUtils.showError(requireActivity(), it)
                binding?.let { binding ->
                    binding.emptyText.visibility = View.GONE
                    binding.highlightsList.adapter?.let { adapter ->
                        (adapter as RecyclerRaceCardAdapter).setData(listOf<Any>())
                    }
                }
            },
            right = { result ->
                val weekHelper = org.joda.time.DateTime().withTimeAtStartOfDay().plusDays(1).withTimeAtStartOfDay()
                val rawEvents = DataUtils.filterSportEvents(result, true)
                    .events.filter { it.countryMetaTag.name in listOf("uk", "ireland", "uk-ireland", "usa") }
                    .filter { it.start < weekHelper.toDate() }
                    .sortedBy { it.start }

                binding?.let { binding ->
                    if (binding.highlightsList.adapter != null) {
                        binding.emptyText.visibility = if (rawEvents.isEmpty()) View.GONE else View.VISIBLE
                        binding.highlightsList.adapter?.let {
                            (it as RecyclerRaceCardAdapter).setData(rawEvents)
                        }
                    }
                }
            }
        )
    }
}

internal fun ExchangeCommonHomePageFragment.stopRaceCardPolling() {
    sessionTimer?.apply {
        cancel()
        // purge removes the cancelled task from the timer's queue, and clearing the field lets
        // startRaceCardPolling create a fresh timer.
        purge()
        this@stopRaceCardPolling.sessionTimer = null
    }
}

private fun ExchangeCommonHomePageFragment.setupRaceCardRecycler() {
    binding?.let {
        it.highlightsList.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        it.highlightsList.setHasFixedSize(true)
        it.highlightsList.isNestedScrollingEnabled = false
        val adapter = RecyclerRaceCardAdapter(requireActivity(), listOf<Any>())
        adapter.setItemClickListener(object : RecyclerRaceCardAdapter.ItemClickListener {
            override fun onItemClick(position: Int) {
                navigateTo(
                    ExchangeHomePageFragmentDirections.toEventContainerFragment(adapter.getItem(position).id)
                )
            }
        })
        it.highlightsList.adapter = adapter
    }
}
