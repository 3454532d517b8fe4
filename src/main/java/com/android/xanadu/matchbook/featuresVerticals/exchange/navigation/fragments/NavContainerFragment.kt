/*
 * Hosts the Exchange menu as two swipeable tabs, the navigation list and the info-and-contacts
 * page, linked to a TabLayout by TabLayoutMediator. Each resume records a menu screen view and
 * sets up the host's toolbar, which requires the host to be VerticalExchangeActivity. For the
 * fragment's lifetime, back presses are taken over and sent to the navigation controller's
 * navigateUp.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentVerticalMenuContainerBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.mbZero.navigation.fragments.InfoAndContactsFragment
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.BaseBottomTabFragment
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The Exchange vertical's menu (its copy of the verticals' nav container): sports and verticals, then help and contacts. */
class NavContainerFragment : BaseBottomTabFragment() {
    class SimpleFragmentPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * Must match the two tab titles in onViewCreated. Any position past 1 would get a blank
         * Fragment.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> NavExchangeFragment()
            1 -> InfoAndContactsFragment()
            else -> Fragment()
        }
    }

    private var binding: FragmentVerticalMenuContainerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVerticalMenuContainerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        MbTrackingBasics.requireInstance().trackScreen(MbTrackingBasics.ScreenClass.MENU, MbTrackingBasics.ScreenName.MENU)
        // The cast throws if the fragment is hosted by any other activity.
        val activity = requireActivity() as VerticalExchangeActivity
        setUpToolbar(activity.getToolbar(), activity.getScreenTitle(), true, false, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabs = listOf(getString(R.string.nav_nav_title), getString(R.string.nav_info_title))
        binding!!.let {
            it.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
            it.viewPager.clipToPadding = false
            it.viewPager.adapter = SimpleFragmentPagerAdapter(this)
            // tabs[position] depends on the pager having exactly the two pages listed here.
            TabLayoutMediator(it.tabLayout, it.viewPager) { tab, position -> tab.text = tabs[position] }.attach()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this fragment as owner, the callback is removed when the fragment is destroyed.
        // Passing true means it handles each back press while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    // Any exception from finding the controller or navigating up is caught and
                    // ignored, so the back press is still consumed.
                    NavHostFragment.findNavController(this@NavContainerFragment).navigateUp()
                } catch (ex: Exception) {
                }
            }
        })
    }
}
