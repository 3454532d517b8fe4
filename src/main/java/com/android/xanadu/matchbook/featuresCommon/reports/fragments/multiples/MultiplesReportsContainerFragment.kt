/*
 * Hosts a two-page pager with tabs for active and settled multiples reports, beneath the account
 * activity's toolbar. Tab labels come from string resources and are bound to pager positions by
 * TabLayoutMediator, and the nested adapter creates the page fragments. The fragment subscribes to
 * EventBus so that a MultiplesPlacedEvent switches the pager to the settled page. It registers in
 * both onCreateView and onResume and unregisters in onPause, and exceptions from these calls are
 * ignored.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.fragments.multiples

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.sdk.event.MultiplesPlacedEvent
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentReportsMultiplesContainerBinding
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.ToolbarFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MultiplesReportsContainerFragment : ToolbarFragment() {

    private var binding: FragmentReportsMultiplesContainerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentReportsMultiplesContainerBinding.inflate(inflater, container, false).apply {
            // The label order must match createFragment positions: index 0 is active and index 1
            // is settled.
            val tabNames = ArrayList<String>()
            tabNames.add(getString(R.string.account_report_multiples_tab_actives))
            tabNames.add(getString(R.string.account_report_multiples_tab_settled))

            tabs.tabGravity = TabLayout.GRAVITY_FILL
            pager.clipToPadding = false
            pager.adapter = SimpleFragmentPagerAdapter(this@MultiplesReportsContainerFragment)

            TabLayoutMediator(tabs, pager) { tab: TabLayout.Tab, position: Int ->
                tab.text = tabNames[position]
            }.attach()
        }

        // On first display, onResume registers again. EventBus throws for a subscriber that is
        // already registered, and the catch in onResume absorbs that.
        EventBus.getDefault().register(this)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()

        // The catch covers the case where the fragment is not registered when it pauses.
        try {
            EventBus.getDefault().unregister(this)
        } catch (ignore: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // This cast assumes the host is AccountActivity; any other host throws ClassCastException.
        val accountActivity = requireActivity() as AccountActivity
        setUpToolbar(
            accountActivity.toolbar,
            getString(R.string.account_report_multiples_toolbar),
            false, true, null
        )

        try {
            EventBus.getDefault().register(this)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Delivery happens on the main thread so the pager can be changed directly. Because binding is
     * accessed null-safely, an event after onDestroyView does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: MultiplesPlacedEvent?) {
        //move to settled tab

        if (e != null) {
            binding?.run {
                // Position 1 maps to the settled page in createFragment, and true makes the move a
                // smooth scroll.
                pager.setCurrentItem(1, true)
            }
        }
    }

    /**
     * The pager has a fixed two pages, so positions 0 and 1 are the only ones requested.
     */
    class SimpleFragmentPagerAdapter(f: Fragment) : FragmentStateAdapter(f) {
        /**
         * Return the total number of pages.
         */
        private val pageCount = 2

        override fun getItemCount(): Int {
            return pageCount
        }

        /**
         * FragmentStateAdapter calls this when a page is needed, for example position 0 gives the
         * active list. Any other position would get an empty Fragment.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> MultiplesReportsActiveFragment.newInstance()
                1 -> MultiplesReportsSettledFragment.newInstance()
                else -> Fragment()
            }
        }
    }

}
