/*
 * Builds the top-sports grid: a five-column GridLayoutManager backed by a
 * GridRecyclerTopSportsAdapter. Clicking a cell navigates to the sport or competition container
 * and logs a carousel interaction. The view model's popular-sports LiveData fills the grid with up
 * to four sports followed by a fixed live-betting entry, while an error only shows a message.
 * refreshTopSports asks the view model to reload, and the resulting update reaches the grid
 * through the observer registered in setUpTopSports.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.home

import androidx.recyclerview.widget.GridLayoutManager
import com.android.sdk.model.Either
import com.android.sdk.model.ListItem
import com.android.sdk.model.MBError
import com.android.sdk.model.TopSports
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.ExchangeHomePageFragmentDirections
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.GridRecyclerTopSportsAdapter
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics

fun ExchangeCommonHomePageFragment.refreshTopSports() {
    exchangeViewModel.loadPopularSports()
}

fun ExchangeCommonHomePageFragment.setUpTopSports() {
    setUpSportsGrid()
    observeTopSports()
}

private fun ExchangeCommonHomePageFragment.observeTopSports() {
    exchangeViewModel.getPopularSports().observe(viewLifecycleOwner)
    { sports -> handleTopSportsResult(sports) }
}

private fun ExchangeCommonHomePageFragment.handleTopSportsResult(
    result: Either<MBError, TopSports>
) {
    result.fold(
        { showTopSportsError(it) },
        { updateTopSports(it) }
    )
}

private fun ExchangeCommonHomePageFragment.showTopSportsError(error: MBError) {
    UiErrorUtils.showError(requireActivity(), error)
}

private fun ExchangeCommonHomePageFragment.updateTopSports(
    data: TopSports
) {
    // An empty sports list, a missing binding or a missing adapter leaves whatever the grid
    // already shows unchanged.
    if (data.sports.isNotEmpty()) binding?.let {
        it.sportsList.adapter?.let {
            val adapter = binding!!.sportsList.adapter as GridRecyclerTopSportsAdapter
            // For example, seven sports become the first four plus live betting, giving five cells
            // that fill one five-column row. Two sports become three cells.
            val finalList = data.sports.take(4).toMutableList()
            finalList.add(
                TopSports.Sport(
                    "410468520880009",
                    getString(R.string.menu_live_betting),
                    "live-betting",
                    "OTHER"
                )
            )
            adapter.setData(finalList)
        }
    }
}

private fun ExchangeCommonHomePageFragment.setUpSportsGrid() {
    binding?.let {
        binding!!.sportsList.layoutManager = GridLayoutManager(requireActivity(), 5)
        val adapter = GridRecyclerTopSportsAdapter(
            requireActivity(),
            R.layout.item_row_top_sports,
            listOf<Any>()
        )
        adapter.setItemClickListener(object : GridRecyclerTopSportsAdapter.ItemClickListener {
            override fun onItemClick(position: Int) {
                // Exceptions from the item lookup, navigation or logging are caught and dropped,
                // leaving the click with no effect. Logging runs only after navigation returns
                // without throwing.
                try {
                    val item = ListItem()
                    item.name = adapter.getItem(position).name
                    item.data = adapter.getItem(position).slug
                    // The path holds the clicked sport's slug as its single element, the same
                    // value stored in data.
                    item.path = listOf(adapter.getItem(position).slug)

                    navigateTo(
                        ExchangeHomePageFragmentDirections
                            .toSportOrCompetitionContainerFragment(item)
                    )

                    MbAnalytics.logCarouselInteraction(
                        requireActivity(),
                        "exchange",
                        adapter.getItem(position).slug,
                        "none"
                    )
                } catch (exception: Exception) {
                }
            }
        })
        binding!!.sportsList.adapter = adapter
    }
}
