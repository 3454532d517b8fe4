/*
 * Builds the bet slip screen: a tab strip over a three-page pager showing active, bet builder and
 * settled bets. The view binding is created in onCreateView, used to wire the pager in
 * onViewCreated and cleared in onDestroyView, so each binding!! access must fall between those
 * calls. Each resume sets the toolbar title and shows either the tabs or a sign-in prompt,
 * depending on login state.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentBetslipContainerBinding
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.BaseBottomTabFragment
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class BetSlipContainerFragment : BaseBottomTabFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView, so the fragment does not keep a
     * destroyed view.
     */
    private var binding: FragmentBetslipContainerBinding? = null

    class BetslipPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Must match the pages in createFragment and the three titles in setTabTitle, or a page is
         * blank or the title lookup throws.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> ActiveFragment()
                1 -> ActiveBetbuilderFragment()
                2 -> SettledFragment()
                else -> Fragment()
            }
        }
    }

    private fun setUpTabsAndPager() {
        // Old tabs and adapter are cleared first so a rebuilt view starts from an empty tab strip.
        binding!!.tabLayout.removeAllTabs()
        binding!!.viewPager.adapter = null;

        binding!!.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding!!.viewPager.clipToPadding = false

        // Passing this fragment makes the pages children of it, tied to its lifecycle.
        val adapter = BetslipPagerAdapter(this)

        binding!!.viewPager.adapter = adapter
        // attach needs the adapter already set; it then makes one tab per page, each named by
        // setTabTitle.
        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager)
        { tab, tabPosition -> setTabTitle(this, tab, tabPosition) }.attach();
    }

    companion object {
        private fun setTabTitle(
            fragment: BetSlipContainerFragment,
            tab: TabLayout.Tab,
            tabPosition: Int
        ) {
            val tabTitles = listOf(
                fragment.getString(R.string.active),
                fragment.getString(R.string.betbuilder),
                fragment.getString(R.string.settled)
            )
            // tabPosition runs 0 to 2, matching the order of the pager pages.
            tab.text = tabTitles[tabPosition]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBetslipContainerBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Any exception here, including a failed cast of the host activity, is caught and ignored.
        try {
            val activity: VerticalActivity = requireActivity() as VerticalActivity;
            setUpToolbar(
                activity.getToolbar(), getString(R.string.betSlip), true, false, null
            )

            // Read on every resume, so signing in or out elsewhere updates the screen on return.
            if (SessionManager.getInstance().isLoggedIn()) {
                showContent(binding!!.signInRequired, binding!!.tabsContainer)
            } else {
                showSignedOutLayout(
                    binding!!.signInRequired,
                    binding!!.tabsContainer,
                    getString(R.string.betSlip),
                    R.drawable.mb_bet_slip
                )
            }
        }
        catch (e:Exception){}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context != null) {
            setUpTabsAndPager()

            // Logged once per view creation, with "footer" as the source.
            MbAnalytics.logMyBets(requireActivity(), "footer")
        }
    }
}
