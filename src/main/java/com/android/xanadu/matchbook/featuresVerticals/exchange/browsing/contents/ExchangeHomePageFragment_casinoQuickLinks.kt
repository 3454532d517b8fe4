/*
 * Adds casino quick links to the exchange home page: a two-column grid whose adapter starts empty,
 * an observer that filters incoming contentlets down to casino, live-casino and virtuals items and
 * passes them to the adapter, and a click handler that turns a contentlet into a deep-link path.
 * setupCasinoQuickLinks must run while the binding exists, because updateQuickLinks only feeds an
 * adapter that is already installed.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.android.sdk.model.Contentlet
import com.android.sdk.model.ContentletList
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.RecyclerCasinoQuickLinksAdapter
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.home.ExchangeCommonHomePageFragment
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.home.filterQuickLinks
import com.android.xanadu.matchbook.linksManagement.LinksManager
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils

fun ExchangeCommonHomePageFragment.openQuickLink(clickedLink: Contentlet) {
    val linksManager = LinksManager(requireActivity())

    // Fall back to the second type when the first one is empty
    var linkType = clickedLink.type1
    // For example, if type1 is empty, type is "live-casino" and urlTitle is "x", the path becomes
    // "/live-casino/x".
    if (linkType.isEmpty()) {
        linkType = clickedLink.type
    }

    val path = when (linkType) {
        "casino" -> "/casino/${clickedLink.urlTitle}"
        "live-casino" -> "/live-casino/${clickedLink.urlTitle}"
        "virtuals" -> "/virtuals/${clickedLink.urlTitle}"
        else -> null
    }

    // Any other type maps to null, so the click opens nothing.
    if (activity != null && path != null) {
        linksManager.handleDeepLink(path)
    }
}

fun ExchangeHomePageFragment.setupCasinoQuickLinks() {
    setupQuickLinksRecycler()

    observeQuickLinks()
}

private fun ExchangeHomePageFragment.observeQuickLinks() {

    exchangeViewModel.getCasinoQuickLinks().observe(viewLifecycleOwner) { either ->
        either.fold(
            fnLeft = { error ->
                showQuickLinksError(error)
            },
            fnRight = { list ->
                updateQuickLinks(list)
            }
        )
    }
}

private fun ExchangeHomePageFragment.showQuickLinksError(error: MBError) {
    // show generic error
    UiErrorUtils.showError(requireActivity(), error)
}

/**
 * Does nothing when the binding is null, as it is after the view is gone.
 */
private fun ExchangeHomePageFragment.updateQuickLinks(list: ContentletList) {
    this.binding?.let { binding ->
        // Keep only casino, live-casino and virtuals quick links
        val listVal =
            filterQuickLinks(list.contentlets)
                .filter {
                    // An item is kept if either type field matches, so it survives even when only
                    // one of them is set.
                    val listTypes = listOf(it.type, it.type1)
                    listTypes.any { listType -> listType in listOf("casino", "live-casino", "virtuals") }
                }

        // This branch only hides the title and list; a later non-empty result updates the adapter
        // but does not make them visible again.
        if (listVal.isNullOrEmpty()) {
            binding.titleText.visibility = View.GONE
            binding.competitionList.visibility = View.GONE
        } else if (binding.competitionList.adapter != null) {
            val recyclerAdapter = binding.competitionList.adapter as RecyclerCasinoQuickLinksAdapter
            recyclerAdapter.setData(listVal)
        }
    }
}

private fun ExchangeHomePageFragment.setupQuickLinksRecycler() {
    binding?.let { binding ->
        binding.competitionList.layoutManager = GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false)
        binding.competitionList.setHasFixedSize(true)
        binding.competitionList.isNestedScrollingEnabled = false

        val recyclerAdapter = RecyclerCasinoQuickLinksAdapter(requireActivity(), listOf<Any>())
        recyclerAdapter.setItemClickListener(object : RecyclerCasinoQuickLinksAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The item is looked up at click time, so it reflects the data most recently
                // passed to setData.
                val clickedLink = recyclerAdapter.getItem(position)
                openQuickLink(clickedLink)
            }
        })
        binding.competitionList.adapter = recyclerAdapter
    }
}
