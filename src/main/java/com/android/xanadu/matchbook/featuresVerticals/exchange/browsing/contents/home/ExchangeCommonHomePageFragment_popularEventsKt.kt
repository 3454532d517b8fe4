/*
 * Drives the home page's popular-events block, which is made of two RecyclerViews, marketsList and
 * eventsList, each backed by a RecyclerPopularEventsAdapter. The fragment observes the view
 * model's popular-events LiveData. An error hides both lists. A success splits the event groups at
 * the remote-config casinoWidgetPosition: groups before that index go to marketsList and the rest
 * go to eventsList. A Timer kept in the fragment's refreshTimer field asks the view model to
 * reload every 10 seconds, from startRefreshTimer until stopRefreshTimer cancels it and clears the
 * field.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.home.RecyclerPopularEventsAdapter
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.data.uiModels.UIPopularEventData
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.data.uiModels.UIPopularEventsRow
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import java.util.Timer
import java.util.TimerTask

/**
 * Adapters are attached before the observer is registered, because updatePopularEvents leaves a
 * list untouched while its adapter is null.
 */
fun ExchangeCommonHomePageFragment.setUpPopularEvents() {
    setUpPopularEventsRecyclers()
    observePopularEvents()
}

fun ExchangeCommonHomePageFragment.startRefreshTimer() {
    // Guards against starting a second timer; stopRefreshTimer resets the field to null so that a
    // later call can start a new one.
    if (refreshTimer == null) {
        refreshTimer = Timer()
        // The first run happens immediately (delay 0) and then every 10000 ms, on the Timer's
        // background thread.
        refreshTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // The reload is skipped once the view binding is gone or while highlightsList has
                // no adapter.
                if (binding != null && binding!!.highlightsList.adapter != null) {
                    exchangeViewModel.loadPopularEvents()
                }
            }
        }, 0, 10000)
    }
}

private fun ExchangeCommonHomePageFragment.observePopularEvents() {
    exchangeViewModel.getPopularEvents().observe(viewLifecycleOwner)
    { eventCategories -> handlePopularEventsResult(eventCategories) }
}

private fun ExchangeCommonHomePageFragment.handlePopularEventsResult(
    result: Either<MBError, UIPopularEventData>
) {
    result.fold(
        { showPopularEventsError(it) },
        { updatePopularEvents(it) }
    )
}

private fun ExchangeCommonHomePageFragment.showPopularEventsError(error: MBError) {
    UiErrorUtils.showError(requireActivity(), error)
    binding!!.marketsList.visibility = View.GONE
    binding!!.eventsList.visibility = View.GONE
}

private fun ExchangeCommonHomePageFragment.updatePopularEvents(
    popularEventsData: UIPopularEventData
) {
    context?.let {
        val groupsOfEvents = popularEventsData.groupsOfEvents
        val eventCount = popularEventsData.groupsOfEvents.size
        // Example: with position 2 and groups [g0, g1, g2], rows from g0 and g1 fill firstHalf and
        // rows from g2 fill secondHalf. With position 5 and three groups, the position is reset to
        // 0 and every group goes to secondHalf. A position equal to the group count sends every
        // group to firstHalf.
        var splitIndex = AppConfigAndConst.remoteConfig.casinoWidgetPosition
        if (splitIndex > eventCount) {
            splitIndex = 0
        }
        val firstHalf = mutableListOf<UIPopularEventsRow>()
        val secondHalf = mutableListOf<UIPopularEventsRow>()

        groupsOfEvents.forEachIndexed { index, group ->
            if (index < splitIndex) {
                firstHalf.addAll(group)
            } else {
                secondHalf.addAll(group)
            }
        }

        binding?.marketsList?.let {
            it.adapter?.let {
                // An empty half hides its list instead of showing an empty recycler.
                if (firstHalf.isNullOrEmpty()) {
                    binding!!.marketsList.visibility = View.GONE
                } else {
                    val adapter = binding!!.marketsList.adapter as RecyclerPopularEventsAdapter
                    adapter.setEvents(firstHalf)
                    binding!!.marketsList.visibility = View.VISIBLE
                }

            }
        }
        binding?.eventsList?.let {
            it.adapter?.let {
                if (secondHalf.isNullOrEmpty()) {
                    binding!!.eventsList.visibility = View.GONE
                } else {
                    val adapter = binding!!.eventsList.adapter as RecyclerPopularEventsAdapter
                    adapter.setEvents(secondHalf)
                    binding!!.eventsList.visibility = View.VISIBLE
                }
            }
        }
    }
}

private fun ExchangeCommonHomePageFragment.setUpPopularEventsRecyclers() {
    binding?.let {
        it.marketsList.layoutManager = LinearLayoutManager(requireActivity())
        it.marketsList.setHasFixedSize(true)
        it.marketsList.isNestedScrollingEnabled = false
        // Both lists start with empty adapters; rows arrive only through setEvents in
        // updatePopularEvents.
        it.marketsList.adapter = RecyclerPopularEventsAdapter(requireActivity(), listOf())

        it.eventsList.layoutManager = LinearLayoutManager(requireActivity())
        it.eventsList.setHasFixedSize(true)
        it.eventsList.isNestedScrollingEnabled = false
        it.eventsList.adapter = RecyclerPopularEventsAdapter(requireActivity(), listOf())
    }
}

fun ExchangeCommonHomePageFragment.stopRefreshTimer() {
    if (refreshTimer != null) {
        // cancel stops any further runs and purge drops the cancelled task. Nulling the field lets
        // startRefreshTimer create a fresh Timer, since a cancelled Timer cannot schedule again.
        refreshTimer!!.cancel()
        refreshTimer!!.purge()
        refreshTimer = null
    }
}
