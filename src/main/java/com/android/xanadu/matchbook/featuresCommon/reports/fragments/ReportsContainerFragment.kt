/*
 * Hosts the reports screen as a tabbed pager inside the account activity. The view binding is
 * created in onCreateView and cleared in onDestroyView. onViewCreated attaches a pager adapter
 * that builds one content fragment per position. A TabLayoutMediator then labels each tab from a
 * string list by that same position. It may also jump to a tab index taken from the navigation
 * arguments.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentReportsContainerBinding
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.ToolbarFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ReportsContainerFragment : ToolbarFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, which every binding!! access relies
     * on.
     */
    private var binding: FragmentReportsContainerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReportsContainerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Throws ClassCastException if the host activity is not an AccountActivity.
        val actionBar = (requireActivity() as AccountActivity).toolbar
        val title = getString(R.string.REPORTS)
        setUpToolbar(actionBar, title, false, true, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Label order must match the positions in createFragment, because the mediator picks each
        // label by position index.
        val tabs = ArrayList<String>().apply {
            add(getString(R.string.ACCOUNT_ACTIVITY))
            add(getString(R.string.CURRENT_BETS))
            add(getString(R.string.SETTLED_BETS))
            add(getString(R.string.TRANSACTIONS))
        }

        binding!!.tabs.tabGravity = TabLayout.GRAVITY_FILL
        binding!!.pager.clipToPadding = false
        // With four pages, a limit of 4 keeps every page in range of the current one, so all stay
        // built while swiping.
        binding!!.pager.offscreenPageLimit = 4
        binding!!.pager.adapter = SimpleFragmentPagerAdapter(this)
        TabLayoutMediator(binding!!.tabs, binding!!.pager) { tab: TabLayout.Tab, position: Int ->
            setTabText(tabs, tab, position)
        }.attach()
        if (arguments != null) {
            // Passing false jumps straight to the requested tab with no scroll animation.
            binding!!.pager.setCurrentItem(ReportsContainerFragmentArgs.fromBundle(requireArguments()).tab, false)
        }
    }

    class SimpleFragmentPagerAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            return when(position) {
                0 -> AccountActivityContentFragment()
                1 -> CurrentBetsContentFragment()
                2 -> SettledBetsContentFragment()
                3 -> TransactionsContentFragment()
                else -> Fragment()
            }
        }

        override fun getItemCount(): Int {
            // Must equal the number of createFragment branches and tab labels.
            return 4
        }

    }

    companion object {
        private fun setTabText(list: List<String>, tab: TabLayout.Tab, position: Int) {
            // Throws IndexOutOfBoundsException if the list holds fewer labels than the pager has
            // pages.
            tab.text = list[position]
        }
    }
}
