/*
 * Hosts a two-page tabbed pager whose page 0 builds multiples and page 1 shows active ones.
 * onViewCreated attaches the pager adapter and links tab titles through TabLayoutMediator.
 * onResume sets the toolbar and shows either the content or a signed-out layout based on the
 * session. While signed in and resumed, the fragment is registered on the default EventBus so a
 * placed-multiples event moves the pager to page 1; onPause unregisters it.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.multiples.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.sdk.event.MultiplesPlacedEvent
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentMultiplesContainerBinding
import com.android.xanadu.matchbook.featuresBottomNavigation.multiples.fragments.multiplesBuild.MultiplesBuildFragment
import com.android.xanadu.matchbook.featuresBottomNavigation.multiples.utils.MultiplesManager
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.BaseBottomTabFragment
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MultiplesContainerFragment : BaseBottomTabFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! calls only hold while the
     * view exists.
     */
    private var binding: FragmentMultiplesContainerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMultiplesContainerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Signed-out resumes never register, so this can run for an unregistered subscriber; any
        // exception is swallowed.
        try {
            EventBus.getDefault().unregister(this)
        } catch (_: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Any failure here, such as the cast to VerticalActivity failing or a null binding, is
        // swallowed, leaving the toolbar and layout unchanged.
        try {
            (requireActivity() as VerticalActivity).getToolbar().let {
                setUpToolbar(it, getString(R.string.btm_nav_multiples), true, false, null)
            }

            if (SessionManager.getInstance().isLoggedIn()) {
                showContent(binding!!.signInRequired, binding!!.header)
                // A pending change sends the pager back to the build page once; clearing the flag
                // keeps later resumes from jumping again.
                if(MultiplesManager.getInstance().getChanged()) {
                    binding!!.pager.setCurrentItem(0, true)
                    MultiplesManager.getInstance().setChanged(false)
                }
                // Placed-bet events are only listened for while signed in
                EventBus.getDefault().register(this)
            } else {
                showSignedOutLayout(
                    binding!!.signInRequired,
                    binding!!.header,
                    getString(R.string.btm_nav_multiples),
                    R.drawable.ic_multiples_signed_out
                )
            }
        } catch (_: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tabTitles =
            listOf(getString(R.string.multiples_section_0), getString(R.string.multiples_section_1))
        binding!!.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding!!.pager.clipToPadding = false
        // Passing this fragment makes each page a child fragment tied to this fragment's
        // lifecycle.
        binding!!.pager.adapter = SimpleFragmentPagerAdapter(this)
        // Titles are looked up by page position, so tabTitles needs one entry for each of the
        // adapter's two pages.
        TabLayoutMediator(
            binding!!.tabLayout,
            binding!!.pager,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                setTabText(tabTitles, tab, position)
            }).attach()

        MbAnalytics.logMultiplesEnterPage(requireActivity())
    }

    private fun setTabText(tabNames: List<String>, tab: TabLayout.Tab, position: Int) {
        tab.text = tabNames[position]
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(multiplesPlacedEvent: MultiplesPlacedEvent?) {
        if (multiplesPlacedEvent == null) {
            return
        }
        // The null-safe chain makes an event that arrives after the view is destroyed do nothing.
        binding?.pager?.setCurrentItem(1, true)
    }

    class SimpleFragmentPagerAdapter(fa: Fragment?) : FragmentStateAdapter(fa!!) {
        /**
         * Must match the two positions handled in createFragment and the two tab titles.
         */
        private val pageCount = 2

        override fun getItemCount(): Int {
            return pageCount
        }

        override fun createFragment(position: Int): Fragment {
            // With pageCount at 2 only positions 0 and 1 are requested; else just completes the
            // when.
            return when (position) {
                0 -> MultiplesBuildFragment.newInstance()
                1 -> MultiplesActiveFragment.newInstance()
                else -> Fragment()
            }
        }
    }
}
