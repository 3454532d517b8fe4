/*
 * Drives the exchange home screen. When the fragment opens with a sport or event argument, it
 * forwards straight to that destination and clears its arguments. Otherwise it builds every home
 * section and listens for navigation requests posted to the activity-scoped shared view model.
 * onStart begins race-card polling and the refresh timer, which onStop ends. onResume registers
 * with the default EventBus, sets the toolbar, loads the account and the header banner, and
 * onPause undoes the bus registration. Footer links open either an in-app CMS screen chosen by a
 * contentlet name or an external site.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.android.sdk.event.SessionBeginEvent
import com.android.sdk.model.ListItem
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.databinding.FragmentExchangeHomepageBinding
import com.android.xanadu.matchbook.featuresCommon.cmsWebView.CmsSupportActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BaseExchangeNavigationInterface
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.ExchangeHomePageFragmentArgs
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.ExchangeHomePageFragmentDirections
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.ExchangeViewModel
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.SharedViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.banners.BannersManager
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.BaseBottomTabFragment
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import java.util.Timer
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses must supply setupSections, which runs after the click listeners are wired on a fresh
 * open.
 */
abstract class ExchangeCommonHomePageFragment: BaseBottomTabFragment(),
    BaseExchangeNavigationInterface {
    var sessionTimer: Timer? = null
    var refreshTimer: Timer? = null
    /**
     * Assigned in onCreateView and later read with !!, so touching it before the view exists
     * throws; only this class can replace it.
     */
    var binding: FragmentExchangeHomepageBinding? = null
        private set

    /**
     * Scoped to this fragment, so each home fragment instance keeps its own account-loading state.
     */
    val exchangeViewModel: ExchangeViewModel by viewModels()

    /**
     * Scoped to the activity, so another fragment in the same activity can post a ListItem here
     * and this fragment navigates to it.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()


    private fun openTermsAndConditions(v: View) {
        // The CMS screen picks its content from the contentletUrlName extra, here the terms page.
        startActivity(
            Intent(
                context,
                CmsSupportActivity::class.java
            ).putExtra("contentletUrlName", "terms-and-conditions")
        )
    }

    private fun openGamstop(v: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.gamstop.co.uk/")))
    }

    private fun openGamblingCommission(v: View) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://www.gamblingcommission.gov.uk/")
            )
        )
    }

    private fun openGamblingControl(v: View) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.gamblingcontrol.org/")
            )
        )
    }

    private fun openGamcare(v: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.gamcare.org.uk/")))
    }

    private fun openGamcareHelp(v: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.gamcare.org.uk/")))
    }

    private fun openUnderageGambling(v: View) {
        startActivity(
            Intent(
                requireActivity(),
                CmsSupportActivity::class.java
            ).putExtra("contentletUrlName", "underagegambling")
        )
    }

    private fun openBrandWebsite(v: View) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(BrandConfiguration.brandFamilyUrl)
            )
        )
    }

    private fun openPrivacyPolicy(v: View) {
        startActivity(
            Intent(
                context,
                CmsSupportActivity::class.java
            ).putExtra("contentletUrlName", "privacy-policy")
        )
    }

    /**
     * Does nothing when the binding is null; each footer view is wired by position to one
     * destination.
     */
    private fun setupClickListeners() {
        binding?.let {
            it.footerBinding.firstImage.setOnClickListener { v -> openGamstop(v) }
            it.footerBinding.secondImage.setOnClickListener { v -> openGamblingCommission(v) }
            it.footerBinding.thirdImage.setOnClickListener { v -> openGamblingControl(v) }
            it.footerBinding.fourthImage.setOnClickListener { v -> openGamcare(v) }
            it.footerBinding.fifthImage.setOnClickListener { v -> openGamcareHelp(v) }
            it.footerBinding.sixthImage.setOnClickListener { v -> openUnderageGambling(v) }
            it.footerBinding.firstText.setOnClickListener { v -> openBrandWebsite(v) }
            it.footerBinding.secondText.setOnClickListener { v -> openPrivacyPolicy(v) }
            it.footerBinding.thirdText.setOnClickListener { v -> openTermsAndConditions(v) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a container, so the root is not attached here and the system adds it to
        // the fragment's parent.
        binding = FragmentExchangeHomepageBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
        // Polling also stops here, not only in onStop, so it halts as soon as the screen leaves
        // the foreground.
        stopRaceCardPolling()
        // Balances the register call in onResume, so the fragment stays registered on the bus once
        // per resume.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        val toolbar = (requireActivity() as VerticalExchangeActivity).getToolbar()
        setUpToolbar(toolbar, "Exchange", true, false, null)
        // The account loads only with a live session; a session that starts later is handled by
        // onEvent.
        if(SessionManager.getInstance().isLoggedIn()) {
            exchangeViewModel.loadAccount()
        }
        EventBus.getDefault().register(this)

        try {
            // The banner is looked up in a coroutine tied to the fragment's lifecycle, so it is
            // cancelled when the fragment is destroyed.
            lifecycleScope.launch {
                val banners = BannersManager.requireInstance()
                val vertical = UiUtils.getVerticalOf(requireActivity())
                val currentBanner = banners.pickBanner(vertical)
                BannersManager.setUpBanner(currentBanner, requireActivity(), binding!!.headerBinding.homePageHeader, binding!!.headerBinding.headerIcon, binding!!.headerBinding.captionTile)
            }
            MbTrackingBasics.getInstance().trackScreen(
                MbTrackingBasics.ScreenClass.HOME,
                MbTrackingBasics.ScreenName.HOME
            )
        } catch (e: Exception) {
        }
    }
    /**
     * Runs before onResume, so sections refresh and timers start before the bus registration and
     * banner load.
     */
    override fun onStart() {
        super.onStart()
        refreshTopSports()
        startRaceCardPolling()
        startRefreshTimer()
        reloadQuickLinks()
    }

    override fun onStop() {
        super.onStop()
        stopRaceCardPolling()
        stopRefreshTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // Example: arguments {sport=X, id=null} contain a non-null value, so the fragment forwards
        // to the sport. openFromArguments then leaves {sport=null, id=null}, so a later view
        // recreation takes the setup branch instead.
        if (args != null && args.keySet().any { args.get(it) != null }) {
            openFromArguments()
        } else {
            setUpTopSports()
            setupRaceCard()
            setUpPrecannedBets()
            setupQuickLinks()
            setUpPopularEvents()
            setupClickListeners()
            setupSections()
            observeSharedState()
        }
    }

    abstract fun setupSections()

    /**
     * Open so subclasses can change how shared navigation requests are observed.
     */
    open fun observeSharedState() {
        // If the shared navigation is already cleared, no observer is attached for this view.
        if (sharedViewModel.isNavigationCleared()) {
            Log.d("NO", "NEED")
            return
        }

        // Bound to viewLifecycleOwner, so the observer is removed together with the view.
        sharedViewModel.getNavigationDestination().observe(viewLifecycleOwner) {
            handleListItem(it)
        }
    }


    private fun handleListItem(item: ListItem?) {
        if (item != null) {
            // Clears the shared request before navigating, through resetSharedState, which
            // subclasses may override.
            resetSharedState()
            // An empty eventId means the item is a sport or competition and the whole item is
            // passed; any other value opens that single event by its id.
            if (item.eventId == "") {
                val action =
                    ExchangeHomePageFragmentDirections.toSportOrCompetitionContainerFragment(item)
                findNavController().navigate(action)
            } else {
                val action =
                    ExchangeHomePageFragmentDirections.toEventContainerFragment(item.eventId)
                findNavController().navigate(action)
            }
        }
    }

    private fun openFromArguments() {
        // Both values come from the same argument bundle, read once per key.
        val sport = ExchangeHomePageFragmentArgs.fromBundle(requireArguments()).sport
        val event = ExchangeHomePageFragmentArgs.fromBundle(requireArguments()).id
        // Replaces the arguments with null values so the check in onViewCreated does not forward
        // again when the view is rebuilt.
        val bundle = Bundle().apply {
            putSerializable("sport", null)
            putSerializable("id", null)
        }
        arguments = bundle
        // A sport wins when both are set; with neither set, nothing navigates and no section is
        // built for this view.
        if (sport != null) {
            val action =
                ExchangeHomePageFragmentDirections.toSportOrCompetitionContainerFragment(sport)
            navigateTo(action)
        } else if (event != null) {
            val action = ExchangeHomePageFragmentDirections.toEventContainerFragment(event)
            navigateTo(action)
        }
    }

    /**
     * Open so subclasses can clear extra state along with the shared navigation request.
     */
    open fun resetSharedState() {
        sharedViewModel.clearNavigation()
    }

    /**
     * Delivered on the main thread, which the toolbar update needs; this fires only while the
     * fragment is registered, between onResume and onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SessionBeginEvent?) {
        if (event == null) {
            return
        }
        // Repeats the logged-in part of onResume, so a session that begins while the screen is
        // shown updates the toolbar and loads the account.
        if (SessionManager.getInstance().isLoggedIn()) {
            val toolbar = (requireActivity() as VerticalExchangeActivity).getToolbar()
            setUpToolbar(toolbar, "Exchange", true, false, null)
            exchangeViewModel.loadAccount()
        }
    }
}
