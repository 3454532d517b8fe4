/*
 * Hosts the casino and virtuals navigation menu as two swipeable tabs: games and help. A
 * ViewPager2 and TabLayout are linked through TabLayoutMediator. On each resume it logs a menu
 * screen view and sets the toolbar title from the host activity type. Back presses are sent to the
 * navigation controller.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.navigation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.xanadu.matchbook.databinding.FragmentVerticalMenuContainerBinding
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixLiveActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalVirtualsEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.mbZero.navigation.fragments.InfoAndContactsFragment
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.BaseBottomTabFragment
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class NavContainerFragment : BaseBottomTabFragment() {

    private var binding: FragmentVerticalMenuContainerBinding? = null

    /**
     * Position 0 is the games menu and position 1 is info and contacts. The else branch is
     * unreachable while getItemCount returns 2.
     */
    class SimpleFragmentPagerAdapter(f: Fragment) :
        FragmentStateAdapter(f) {

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> NavCasinoEveryMatrixFragment()
                1 -> InfoAndContactsFragment()
                else -> Fragment()
            }
        }

        override fun getItemCount(): Int {
            return 2
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerticalMenuContainerBinding.inflate(
            inflater,
            container,
            false
        )
        val root: View = binding!!.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupToolbar() {
        // The host's toolbar is found by trying casts to the three activity types in turn. A
        // failed cast throws, which moves on to the next type. If the host is none of them, the
        // last cast's exception propagates.
        val toolbar = try {
            (requireActivity() as VerticalCasinoEveryMatrixActivity).getToolbar()
        } catch (e: Exception){
            try {
                (requireActivity() as VerticalCasinoEveryMatrixLiveActivity).getToolbar()
            } catch (ex: Exception){
                (requireActivity() as VerticalVirtualsEveryMatrixActivity).getToolbar()
            }
        }
        // The title reads "Casino Navigation" for either casino activity, and "Virtuals
        // Navigation" in every other case.
        setUpToolbar(
            toolbar,
            if (requireActivity() is VerticalCasinoEveryMatrixActivity || requireActivity() is VerticalCasinoEveryMatrixLiveActivity){
                "Casino Navigation"
            } else "Virtuals Navigation",
            true,
            false,
            null
        )
    }

    override fun onResume() {
        super.onResume()
        MbTrackingBasics.requireInstance().trackScreen(MbTrackingBasics.ScreenClass.MENU, MbTrackingBasics.ScreenName.MENU)
        setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order must match the adapter positions, because titles are looked up by tab index.
        val tabLayoutItemTitles = ArrayList<String>()
        tabLayoutItemTitles.add("Games")
        tabLayoutItemTitles.add("Help & Support")

        binding!!.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding!!.viewPager.clipToPadding = false

        val adapter = SimpleFragmentPagerAdapter(this)
        binding!!.viewPager.adapter = adapter
        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager) { tab, position ->
            setTabTitle(tabLayoutItemTitles, tab, position)
        }.attach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it only intercepts back while the
        // fragment is started. Any exception from navigateUp is swallowed, including the one
        // thrown when no NavController is found, and then the press does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    try {
                        NavHostFragment.findNavController(this@NavContainerFragment).navigateUp()
                    } catch (e: Exception){}
                }
            }
        )
    }

    companion object {
        /**
         * Indexes the title list by tab position; the adapter's two pages fit the two-entry list.
         */
        private fun setTabTitle(tabLayoutItemTitles: List<String>, tab: TabLayout.Tab, position: Int) {
            tab.text = tabLayoutItemTitles[position]
        }
    }
}
