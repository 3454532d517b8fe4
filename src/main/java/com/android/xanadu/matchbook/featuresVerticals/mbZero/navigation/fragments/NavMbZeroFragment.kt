/*
 * Shows a menu with a two-column grid of sport entries and buttons that open other verticals. Once
 * the view exists, it observes the navigation data and then asks for it to load. Rows of type
 * sport are sorted by name and shown in the grid. A tap turns the entry into a ListItem that goes
 * to the view model shared with the activity. On every resume, the section buttons are shown or
 * hidden from site configuration and session state. The binding lives only from onCreateView to
 * onDestroyView, and every `!!` access assumes the view exists.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.navigation.fragments

import android.content.Intent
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
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.brandAndSiteConfiguration.BrandConfigurations
import com.android.xanadu.matchbook.databinding.FragmentVerticalMenuMbZeroBinding
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixLiveActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalVirtualsEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.adapters.GridRecycleAllSportsAdapter
import com.android.xanadu.matchbook.featuresVerticals.mbZero.navigation.viewmodels.NavigationViewModel
import com.android.xanadu.matchbook.featuresVerticals.mbZero.viewmodels.MbZeroSharedViewModel
import com.android.xanadu.matchbook.session.SessionManager

class NavMbZeroFragment : Fragment() {

    /**
     * Cleared in onDestroyView so the fragment does not keep a destroyed view hierarchy.
     */
    private var binding: FragmentVerticalMenuMbZeroBinding? = null
    private val navigationViewModel: NavigationViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so navigateTo reaches whatever observes that shared instance
     * there.
     */
    private val sharedViewModel: MbZeroSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerticalMenuMbZeroBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so button visibility and listeners follow the current session; for
        // example, an account that became active while away now shows the casino sections.
        updateButtonVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the load is requested.
        observeNavigation()
        navigationViewModel.loadNavigation()
    }

    private fun observeNavigation() {
        binding!!.listView.layoutManager = GridLayoutManager(requireContext(), 2);
        navigationViewModel.getNavigation().observe(viewLifecycleOwner) { rows: List<NavigationMetaTag> ->
            val sports: MutableList<NavigationMetaTag> = ArrayList()
            for (block in rows) {
                // The match ignores case, so "Sport" and "SPORT" both count.
                if (block.type.equals("sport", ignoreCase = true)) {
                    sports.add(block)
                }
            }
            // With no sport rows, no adapter is set, and the grid keeps whatever it showed before.
            if (sports.isNotEmpty()) {
                // Sorts ascending by name and keeps the original row order for equal names.
                val sportsSorted = sports.sortedBy { it.name } as MutableList<NavigationMetaTag>
                val navAdapter = GridRecycleAllSportsAdapter(requireContext(), sportsSorted)
                navAdapter.setItemClickListener(object : GridRecycleAllSportsAdapter.ItemClickListener {
                    override fun onItemClick(position: Int) {
                        val item = ListItem()
                        // Copies the display name, urlName and URL path of the tapped entry into
                        // the item that drives navigation.
                        item.name = navAdapter.getItem(position).name
                        item.data = navAdapter.getItem(position).urlName
                        item.path = navAdapter.getItem(position).getUrlPath()
                        selectItem(item)
                    }
                })
                // Checks the binding before writing to the view.
                if (binding != null) {
                    binding!!.listView.adapter = navAdapter
                    binding!!.listView.isNestedScrollingEnabled = false
                }
            }
        }
    }

    private fun updateButtonVisibility() {
        val brand: BrandConfigurations = BrandConfiguration
        // When exchange is allowed, only the listener is set, and visibility stays as the layout
        // defines it.
        if (brand.siteConfiguration.isExchangeAllowed()) {
            binding!!.sectionThree.setOnClickListener {
                val intent = Intent(requireContext(), VerticalExchangeActivity::class.java)
                // CLEAR_TASK with NEW_TASK replaces the current task, so the opened vertical
                // becomes its root and Back does not return to this menu.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        } else {
            binding!!.sectionThree.visibility = View.GONE
        }

        // Casino needs both site permission and an active account. Otherwise this method leaves
        // sections one and two at their current visibility. Listeners set here replace those from
        // earlier resumes.
        if (brand.siteConfiguration.isCasinoAllowed() && SessionManager.getInstance().isAccountActive()) {
            binding!!.sectionOne.visibility = View.VISIBLE
            binding!!.sectionTwo.visibility = View.VISIBLE
            binding!!.sectionOne.setOnClickListener {
                val intent = Intent(requireContext(), VerticalCasinoEveryMatrixActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
            binding!!.sectionTwo.setOnClickListener {
                val intent =
                    Intent(requireContext(), VerticalCasinoEveryMatrixLiveActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }
        // Virtuals checks isStatusActive, unlike casino, which checks isAccountActive.
        if (brand.siteConfiguration.isVirtualsAllowed() && SessionManager.getInstance().isStatusActive()) {
            binding!!.sectionFour.visibility = View.VISIBLE
            binding!!.sectionFour.setOnClickListener {
                val intent = Intent(requireContext(), VerticalVirtualsEveryMatrixActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        } else {
            binding!!.sectionFour.visibility = View.GONE
        }
    }

    private fun selectItem(item: ListItem) {
        // Navigation itself is handled by the shared view model's observers.
        sharedViewModel.navigateTo(item)
    }
}
