/*
 * Builds the tab strip and pager for an event screen from the event's markets. setUpEventTabs
 * binds the header, records a screen view, then picks the tabs: one per distinct market name for
 * golf, an overview tab for five or fewer markets, and otherwise main markets followed by fixed
 * market-type tabs and an other-markets tab. It then chooses the starting tab from the pending
 * sport anchor via matchesAnchor, or from the kept selectedTab, and rebuilds the adapter and
 * mediator. The tab listener is detached for the whole rebuild and re-added last, and bindTabTitle
 * labels each tab by its position.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.containers.event

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.configurationsManager.ConfigurationsManager
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingPageLevels
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingSection
import com.android.xanadu.matchbook.featuresVerticals.exchange.streaming.isRacingOrAmericanFootball
import com.android.xanadu.matchbook.featuresVerticals.exchange.utils.PageManagerExchange
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Locale
import kotlin.math.max

/**
 * Does nothing at all when either viewBinding or currentEvent is null.
 */
fun ExchangeEventContainerFragment.setUpEventTabs() {
    viewBinding?.let { binding ->
        currentEvent?.let { event ->
            bindEventHeader(event)
            binding.header.statsAndStatusBox.setWithEvent(event)
            if (event.isRacingOrAmericanFootball()) exchangeViewModel.loadStreamingInfo(event.id)
            // Any failure while tracking the screen view is swallowed, so tab setup still runs.
            try {
                MbTrackingBasics.requireInstance()
                    .trackScreenView(MbTrackingBasics.ScreenClass.EVENT, event.name)
            } catch (ignored: Exception) {
            }
            // An event with no markets shows a red error snackbar and leaves the screen; the
            // return stops before any tab, adapter or listener is touched.
            if (event.markets.isEmpty()) {
                UiUtils.showSnackbar(
                    requireActivity(),
                    binding.topView,
                    getString(R.string.message_error_data_loading),
                    "", "red"
                ).show()
                NavHostFragment.findNavController(this).popBackStack()
                return
            }

            val markets = event.markets
            // Used below for exact-equality checks on market types, unlike the substring checks in
            // the golf branch.
            val availableMarketTypes = markets.map { it.marketType }.toList()
            val tabSections = mutableListOf<BrowsingSection>()

            if (event.sportMetaTag.data == "golf") {
                // contains is a substring match, so any market type holding "outright" or "place"
                // goes in this first group; distinctBy keeps only the first market per name, so
                // markets sharing a name give one tab.
                val outrightsMarkets = event.markets
                    .filter { it.marketType.contains("outright") || it.marketType.contains("place") }
                    .distinctBy { it.name }
                tabSections.addAll(
                    outrightsMarkets.map {
                        // The market name doubles as the anchor, so a requested anchor equal to
                        // the name can select this tab.
                        BrowsingSection.createSection(it.name, marketType = it.marketType, anchor = it.name)
                    }
                )
                val marketsList = event.markets
                    .filter { !it.marketType.contains("outright") && !it.marketType.contains("place") }
                    .distinctBy { it.name }
                tabSections.addAll(
                    marketsList.map {
                        BrowsingSection.createSection(it.name, marketType = it.marketType, anchor = it.name)
                    }
                )
            } else if (markets.size <= 5) {
                // Five or fewer markets give a single overview tab, e.g. 5 markets take this
                // branch and 6 take the next.
                tabSections.add(BrowsingSection.createOverview(requireContext()))
                // The bet builder tab needs both a bet builder configuration and the view model
                // reporting it available.
                if (ConfigurationsManager.getInstance().betBuilderConfiguration != null && exchangeViewModel.isBetBuilderAvailable())
                    tabSections.add(BrowsingSection.createBetBuilder(requireContext()))
            } else {
                tabSections.add(BrowsingSection.createMainMarkets(requireContext(), false))
                if (ConfigurationsManager.getInstance().betBuilderConfiguration != null && exchangeViewModel.isBetBuilderAvailable())
                    tabSections.add(BrowsingSection.createBetBuilder(requireContext()))
                // Each known type adds its tab in this fixed order, but only when some market has
                // exactly that type.
                if (availableMarketTypes.contains("handicap"))
                    tabSections.add(
                        BrowsingSection.createSection(
                            getString(R.string.market_type_label_handicap),
                            marketType = "handicap"
                        )
                    )
                if (availableMarketTypes.contains("total"))
                    tabSections.add(
                        BrowsingSection.createSection(
                            getString(R.string.market_type_label_total),
                            marketType = "total"
                        )
                    )
                if (availableMarketTypes.contains("correct_score"))
                    tabSections.add(
                        BrowsingSection.createSection(
                            getString(R.string.market_type_label_correct_score),
                            marketType = "correct_score"
                        )
                    )
                if (availableMarketTypes.contains("first_goalscorer"))
                    tabSections.add(
                        BrowsingSection.createSection(
                            getString(R.string.market_type_label_first_goalscorer),
                            marketType = "first_goalscorer"
                        )
                    )
                if (availableMarketTypes.contains("half_time_full_time"))
                    tabSections.add(
                        BrowsingSection.createSection(
                            getString(R.string.market_type_label_half_time_full_time),
                            marketType = "half_time_full_time"
                        )
                    )
                // Without an "other" market type, the other-markets tab is added only when
                // PageManagerExchange builds a non-empty page from all markets at DETAILS level.
                if (availableMarketTypes.contains("other"))
                    tabSections.add(BrowsingSection.createOtherMarkets(requireContext()))
                else {
                    val pmTabs = PageManagerExchange.buildPage(
                        event.markets,
                        BrowsingSection.createOtherMarkets(requireContext()),
                        BrowsingPageLevels.DETAILS, false, true, -1, requireContext()
                    )
                    if (pmTabs.isNotEmpty()) tabSections.add(
                        BrowsingSection.createOtherMarkets(
                            requireContext()
                        )
                    )
                }
            }

            // Several tabs show a 40dp strip; a single tab sets height 0 so the strip takes no
            // space, and reassigning layoutParams applies the change.
            if (tabSections.size > 1) {
                val tabLayoutParams = binding.tabLayout.layoutParams
                tabLayoutParams.height =
                    UiUtils.dpToPx(activity, 40f).toInt()
                binding.tabLayout.layoutParams = tabLayoutParams
            } else {
                val tabLayoutParams = binding.tabLayout.layoutParams
                tabLayoutParams.height = 0
                binding.tabLayout.layoutParams = tabLayoutParams
            }

            if (sport != null) {
                // select the tab matching the requested anchor, falling back to the first one
                val marketTabPosition =
                    tabSections.indexOfFirst { it.matchesAnchor(sport) }
                // indexOfFirst gives -1 when no tab matches, which max turns into 0; e.g. anchor
                // "total" on the fourth tab gives index 3.
                selectedTab = max(0, marketTabPosition)
                // Cleared so later rebuilds keep the user's selectedTab instead of matching the
                // anchor again.
                sport = null
            } else if (selectedTab == null)
                // A selectedTab from an earlier call is kept; it only defaults to the first tab
                // when it was never set.
                selectedTab = 0

            // Detached while the adapter and current item change, so those steps do not reach the
            // listener; it is re-added at the end.
            binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)

            // The old adapter is cleared before the new one, which is built with the chosen start
            // tab, is set.
            binding.viewPager.adapter = null
            tabsAdapter =
                TabsPagerAdapter(
                    this@setUpEventTabs,
                    event, tabSections,
                    this@setUpEventTabs.selectedTab!!
                )
            binding.viewPager.adapter = tabsAdapter
            binding.secondProgressBar.visibility = View.GONE

            TabLayoutMediator(
                binding.tabLayout, binding.viewPager
            ) { tab: TabLayout.Tab, position: Int ->
                bindTabTitle(tabSections, tab, position)
            }.attach()
            // ViewPager2 keeps this many pages on each side of the current one, e.g. selectedTab 2
            // gives limit 3, so pages 0 through 2 stay loaded.
            this@setUpEventTabs.viewBinding!!.viewPager.offscreenPageLimit =
                selectedTab!! + 1
            this@setUpEventTabs.viewBinding!!.viewPager.currentItem = selectedTab!!

            binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        }
    }
}

private fun bindTabTitle(
    tabSections: MutableList<BrowsingSection>,
    tab: TabLayout.Tab,
    position: Int
) {
    // Positions come from the adapter built with the same list, so each index falls within
    // tabSections.
    tab.setText(tabSections[position].title)
}

/**
 * A null anchor never matches. Only the incoming anchor is lowercased with Locale.ROOT.
 * "competitions" and "in-play" match sections flagged that way, and any other anchor must equal
 * this section's anchor or marketType exactly, e.g. "TOTAL" matches marketType "total".
 */
private fun BrowsingSection.matchesAnchor(anchor: String?): Boolean {
    if (anchor == null) return false
    val pLower = anchor.lowercase(Locale.ROOT)
    if (isCompetitions && pLower == "competitions") return true
    if (isInPlay && pLower == "in-play") return true
    if (this.anchor == pLower) return true
    if (marketType == pLower) return true
    return false
}
