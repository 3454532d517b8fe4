/*
 * Builds the home page quick links list. The recycler and its empty adapter are set up first. The
 * view model's quick links result is then observed, filtered for platform, session and login
 * state, sorted, and pushed into the adapter. Tapping a row hands that link's url to the links
 * manager as a deep link. Reloading only asks the view model again, and the observer that is
 * already registered delivers the new list.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.home

import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.model.Contentlet
import com.android.sdk.model.foldAll
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.RecyclerQuickLinksAdapter
import com.android.xanadu.matchbook.linksManagement.LinksManager
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.session.SessionManager

internal fun ExchangeCommonHomePageFragment.setupQuickLinks() {
    // This runs before the observer so that a result delivered at once finds an adapter; when no
    // adapter is set, the observer drops the data.
    initQuickLinksList()
    observeQuickLinks()
}

/**
 * Keeps the links meant for mobile and for the current session, ordered so that links
 * with an image come first, then by order, then by title.
 */
internal fun ExchangeCommonHomePageFragment.filterQuickLinks(contentlets: List<Contentlet>): List<Contentlet> {
    // Logged-in users keep only links whose excludedUsers is "loggedout" or "nobody", and
    // logged-out users keep only "loggedin" or "nobody"; any other value drops the link. The three
    // sorts are stable and applied in reverse priority, so the last one decides first. It puts
    // imageAvailable == 1 ahead of every other value, and ties keep the order and title ordering
    // from the earlier sorts.
    return contentlets.filter { it.platform == "all" || it.platform == "mobile" }
        .filter { !SessionManager.getInstance().isStatusActive() || it.product != "Virtuals" }
        .filterNot { if (SessionManager.getInstance().isLoggedIn()) it.excludedUsers != "loggedout" && it.excludedUsers != "nobody" else it.excludedUsers != "loggedin" && it.excludedUsers != "nobody" }
        .sortedWith { item1, item2 -> compareValues(item1.title, item2.title) }
        .sortedWith { item1, item2 ->
            compareValues(
                item1.order,
                item2.order
            )
        }
        .sortedWith { item1, item2 -> (item2.imageAvailable == 1).compareTo(item1.imageAvailable == 1) }
}

internal fun ExchangeCommonHomePageFragment.reloadQuickLinks() {
    exchangeViewModel.loadQuickLinks()
}

private fun ExchangeCommonHomePageFragment.observeQuickLinks() {
    // Errors go to the shared error display. A success is applied only while the view binding and
    // its adapter both exist.
    exchangeViewModel.quickLinks.observe(viewLifecycleOwner) { result ->
        result.foldAll(
            left = { UiErrorUtils.showError(requireActivity(), it) },
            right = { response ->
                binding?.let { binding -> 
                    if (binding.favouritesList.adapter != null) {
                        this@observeQuickLinks.binding!!.favouritesList.adapter.let { adapter ->
                            (adapter as RecyclerQuickLinksAdapter).setData(
                                filterQuickLinks(response.contentlets)
                            )
                        }
                    }
                }
            }
        )
    }
}

private fun ExchangeCommonHomePageFragment.initQuickLinksList() {
    binding?.let {
        it.favouritesList.layoutManager = LinearLayoutManager(requireActivity())
        it.favouritesList.setHasFixedSize(true)
        it.favouritesList.isNestedScrollingEnabled = false
        // The adapter starts empty and is filled later by the observer; a click looks up the item
        // at that position in the same adapter instance.
        val adapter = RecyclerQuickLinksAdapter(requireContext(), emptyList<Contentlet>())
        adapter.setItemClickListener(object : RecyclerQuickLinksAdapter.ItemClickListener {
            override fun onItemClick(position: Int) {
                openQuickLink(adapter.getItem(position))
            }
        })
        it.favouritesList.adapter = adapter
    }
}

private fun ExchangeCommonHomePageFragment.openQuickLink(clickedLink: Contentlet) {
    val linksManager = LinksManager(requireActivity())
    // The deep link is handled only while the fragment still has a context.
    if (context != null) {
        linksManager.handleDeepLink(clickedLink.url)
    }
}
