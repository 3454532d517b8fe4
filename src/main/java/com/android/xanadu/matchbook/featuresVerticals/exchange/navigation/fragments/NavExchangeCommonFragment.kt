/*
 * Builds the exchange sports menu from two four-column grids and fixed shortcut panels. The grids
 * hold top sports and all sports. Every tap becomes a ListItem handed to the activity-scoped
 * SharedViewModel for navigation. onViewCreated wires adapters and listeners, then attaches
 * observers, then asks the NavigationViewModel to load, so results arrive in adapters that already
 * exist. The observers find their adapters by casting each RecyclerView's adapter, so setupLists
 * must run first. The binding lives only between onCreateView and onDestroyView, and observers use
 * viewLifecycleOwner so they stop with the view.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.android.sdk.model.ListItem
import com.android.sdk.model.NavigationMetaTag
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentVerticalMenuExchangeBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.GridRecyclerTopSportsAdapter
import com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.adapters.GridRecycleAllSportsAdapter
import com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.data.Converters
import com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.tracking.Tracker
import com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.viewmodels.NavigationViewModel
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.SharedViewModel
import com.android.xanadu.matchbook.misc.ui.applyLinkSpans
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import androidx.core.content.ContextCompat

open class NavExchangeCommonFragment : Fragment() {

    /**
     * Fragment-scoped, so loaded data is tied to this fragment, while sharedViewModel is the
     * activity's instance that receives navigation requests.
     */
    private val viewModel: NavigationViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Public read with private write; null outside the view lifecycle, which is why most methods
     * go through binding?. or an early return.
     */
    var binding: FragmentVerticalMenuExchangeBinding? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerticalMenuExchangeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding views after they are
        // destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLists()
        setupClickListeners()
        setupLinkText()
        observeTopSports()
        observeNavigation()

        // Loading comes last so both observers are registered before any result is posted.
        loadData()
    }

    private fun loadData() {
        viewModel.loadTopSports()
        viewModel.loadNavigation()
    }

    private fun navigateTo(item: ListItem) {
        sharedViewModel.navigateTo(item)
    }

    private fun setEnhancedSpecialVisible(visible: Boolean) {
        binding?.helperSecondContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setupLists() {
        binding?.let { b ->
            b.scrollViewEventsList.layoutManager = GridLayoutManager(requireActivity(), 4)
            // Starts empty and is filled later by observeTopSports through setData.
            val topSportsAdapter = GridRecyclerTopSportsAdapter(requireActivity(), R.layout.item_top_sport, emptyList<Any>())
            topSportsAdapter.setItemClickListener(object : GridRecyclerTopSportsAdapter.ItemClickListener {
                override fun onItemClick(position: Int) {
                    // The slug serves as both data and the single path segment, e.g. slug "tennis"
                    // gives data "tennis" and path ["tennis"].
                    val item = ListItem()
                    item.name = topSportsAdapter.getItem(position).name
                    item.data = topSportsAdapter.getItem(position).slug
                    item.path = listOf(topSportsAdapter.getItem(position).slug)
                    navigateTo(item)
                    Tracker.trackTopSport()
                }
            })
            b.scrollViewEventsList.adapter = topSportsAdapter

            b.eventsList.layoutManager = GridLayoutManager(requireActivity(), 4)
            // Keeps this grid from running its own nested scroll.
            b.eventsList.isNestedScrollingEnabled = false
            val allSportsAdapter = GridRecycleAllSportsAdapter(requireActivity(), emptyList())
            allSportsAdapter.setItemClickListener(object : GridRecycleAllSportsAdapter.ItemClickListener {
                override fun onItemClick(position: Int) {
                    val item = ListItem()
                    item.name = allSportsAdapter.getItem(position).name
                    item.data = allSportsAdapter.getItem(position).urlName
                    // Unlike top sports, the path comes from getUrlPath and may hold more than one
                    // segment.
                    item.path = allSportsAdapter.getItem(position).getUrlPath()
                    navigateTo(item)
                    Tracker.trackSport()
                }
            })
            b.eventsList.adapter = allSportsAdapter
        }
    }

    private fun setupClickListeners() {
        val b = binding ?: return
        // Each shortcut panel builds a one-segment ListItem from string resources, and all three
        // record the tap with trackSport.
        b.helperContainer.setOnClickListener {
            navigateTo(ListItem().apply {
                name = getString(R.string.onboarding_get_started)
                data = getString(R.string.exchange_open_bets)
                path = listOf(getString(R.string.exchange_open_bets))
            })
            Tracker.trackSport()
        }

        b.helperSecondContainer.setOnClickListener {
            navigateTo(ListItem().apply {
                name = getString(R.string.exchange_enhanced_odds)
                data = getString(R.string.exchange_path_enhanced_odds)
                path = listOf(getString(R.string.exchange_path_enhanced_odds))
            })
            Tracker.trackSport()
        }

        b.headerFilterContainer.setOnClickListener {
            navigateTo(ListItem().apply {
                name = getString(R.string.exchange_coupons)
                data = getString(R.string.exchange_path_coupon)
                path = listOf(getString(R.string.exchange_path_coupon))
            })
            Tracker.trackSport()
        }
    }

    private fun setupLinkText() {
        // Uses binding!! and so depends on running from onViewCreated, after onCreateView has set
        // the binding.
        applyLinkSpans(requireContext(), binding!!.helperText, getString(R.string.exchange_terms))
        binding!!.helperText.setLinkTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.mb_primary
            )
        )
    }

    private fun observeNavigation() {
        viewModel.getNavigation().observe(viewLifecycleOwner) { navList ->
            val b = binding ?: return@observe
            // An empty list leaves both the grid and the enhanced-odds panel as they were.
            if (navList.isNotEmpty()) {
                val tempNavList = mutableListOf<NavigationMetaTag>()
                // Keeps only items whose type is "sport" in any case, and drops the enhanced-odds
                // entry, which instead drives the panel. For example, [Soccer/sport,
                // Cups/competition, enhanced-odds/sport] keeps only Soccer.
                navList.forEach { item ->
                    if (!item.type.equals(
                            "sport",
                            ignoreCase = true
                            ) || item.urlName == getString(R.string.exchange_path_enhanced_odds)
                    ) return@forEach
                    tempNavList.add(item)
                }
                // Sorting on the lowercased name gives case-blind order, so "tennis" and
                // "Basketball" come out as Basketball, tennis.
                val sortedList = tempNavList.sortedBy { it.name.lowercase() } as MutableList<NavigationMetaTag>
                (b.eventsList.adapter as GridRecycleAllSportsAdapter).setData(sortedList)
                // Checks the unfiltered list, so the panel shows whenever the enhanced-odds entry
                // exists, whatever its type.
                val hasMatch = navList.any { it.urlName == getString(R.string.exchange_path_enhanced_odds) }
                setEnhancedSpecialVisible(hasMatch)
            }
        }
    }

    private fun observeTopSports() {
        // The result is an either-style value: the left side is an error shown to the user, and
        // the right side carries the sports response.
        viewModel.getTopSports().observe(viewLifecycleOwner) { result ->
            result.fold(
                fnLeft = { error -> UiErrorUtils.showError(requireActivity(), error) },
                fnRight = { response ->
                    val b = binding ?: return@fold
                    if (response.sports.isNotEmpty()) {
                        // Converts the response's sport records into the item type the top-sports
                        // grid displays.
                        val adapterList = Converters.topSportsConverter.toGridItems(response.sports)
                        (b.scrollViewEventsList.adapter as GridRecyclerTopSportsAdapter)
                            .setData(adapterList)
                    }
                }
            )
        }
    }
}
