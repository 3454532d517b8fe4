/*
 * Shows precanned bets in liveList, beneath subtitleText, drawn from the same popular-events
 * LiveData that feeds the popular-events lists. An error, or a result with no precanned bets,
 * hides both the list and its subtitle. Otherwise both are made visible and the list's
 * PrecannedBetsAdapter receives the bets.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.home

import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.precannedBets.PrecannedBetsAdapter
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.data.uiModels.UIPopularEventData
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import android.view.View

fun ExchangeCommonHomePageFragment.setUpPrecannedBets() {
    observePrecannedBets()
    setUpPrecannedRecycler()
}

private fun ExchangeCommonHomePageFragment.observePrecannedBets() {
    exchangeViewModel.getPopularEvents().observe(viewLifecycleOwner)
    { eventCategories -> handlePrecannedBetsResult(eventCategories) }
}

private fun ExchangeCommonHomePageFragment.handlePrecannedBetsResult(
    result: Either<MBError, UIPopularEventData>
) {
    result.fold(
        { showPrecannedBetsError(it) },
        { updatePrecannedBets(it) }
    )
}

private fun ExchangeCommonHomePageFragment.showPrecannedBetsError(error: MBError) {
    // The error message is shown, and the section is then hidden entirely rather than left showing
    // stale bets.
    UiErrorUtils.showError(requireActivity(), error)
    binding!!.liveList.visibility = View.GONE
    binding!!.subtitleText.visibility = View.GONE
}

private fun ExchangeCommonHomePageFragment.updatePrecannedBets(
    popularEventsData: UIPopularEventData
) {

    // Nothing is updated while the fragment has no context.
    context?.let {
        val precannedBets = popularEventsData.precannedBets
        if (precannedBets.isEmpty()) {
            binding!!.liveList.visibility = View.GONE
            binding!!.subtitleText.visibility = View.GONE
        } else {
            binding!!.subtitleText.visibility = View.VISIBLE
            binding!!.liveList.visibility = View.VISIBLE
            // If the adapter has not been attached yet, the views become visible but receive no
            // bets.
            binding?.liveList?.adapter?.let {
                val adapter = binding!!.liveList.adapter as PrecannedBetsAdapter
                adapter.setPrecannedBets(precannedBets)
            }
        }
    }
}

private fun ExchangeCommonHomePageFragment.setUpPrecannedRecycler() {
    binding?.let {
        binding!!.liveList.setHasFixedSize(true)
        binding!!.liveList.isNestedScrollingEnabled = false
        // The adapter starts empty; setPrecannedBets in updatePrecannedBets is the only path here
        // that fills it.
        binding!!.liveList.adapter = PrecannedBetsAdapter(requireActivity())
    }
}
