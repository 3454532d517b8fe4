/*
 * Runs the exchange home page header: it observes the account from the view model, stores it in
 * the session manager, then sizes the app bar and wires section buttons that each start a separate
 * vertical activity in a cleared task. A listener on the app bar's offset sorts each offset into
 * an expanded, collapsed or idle state, and shows or hides the section titles only when that state
 * changes. Casino quick links are set up in onViewCreated and loaded in onStart, but only when
 * both the account and its status are active; otherwise their title and list are hidden. A
 * main-thread session-end event rebuilds the toolbar and header, and onResume rebuilds the header
 * whenever the user is logged out.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.android.sdk.event.SessionEndEvent
import com.android.sdk.model.MBError
import com.android.sdk.model.UserSession
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixLiveActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalVirtualsEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.home.ExchangeCommonHomePageFragment
import com.android.xanadu.matchbook.featuresVerticals.mbZero.VerticalMbZeroActivity
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.togglingOfFeatures.FeatureToggleManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExchangeHomePageFragment : ExchangeCommonHomePageFragment() {

    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Holds the state of the last offset seen. It starts as IDLE, so the first full expansion or
     * collapse always applies the title visibility.
     */
    private var currentState = State.IDLE


    /**
     * The error value is not used; the only effect is to keep the app bar visible.
     */
    private fun showError(error: MBError) {
        val binding = binding!!
        binding.appBar.visibility = View.VISIBLE
    }

    /**
     * The account is stored first because updateHeaderLayout, reached through setupAppBar, reads
     * the login and activity flags from SessionManager.
     */
    private fun onAccountReceived(account: UserSession.UserAccount) {
        SessionManager.getInstance().setUserAccount(account)
        setupAppBar()
    }

    private fun setupVerticalButtons() {

        val binding = binding!!

        binding.appBar.visibility = View.VISIBLE

        // Section 3 gets a click listener only under toggle one, and its visibility is left
        // unchanged, unlike sections 1, 2 and 4.
        if (FeatureToggleManager.isToggleOneEnabled()) {
            binding.section3Layout.setOnClickListener(this::openMbZero)
        }

        binding.section4Layout.visibility = View.VISIBLE
        binding.section4Layout.setOnClickListener(this::openVirtuals)

        binding.section1Layout.visibility = View.VISIBLE
        binding.section2Layout.visibility = View.VISIBLE

        binding.section1Layout.setOnClickListener(this::openCasino)
        binding.section2Layout.setOnClickListener(this::openLiveCasino)

    }

    private fun openMbZero(view: View) {
        val intent = Intent(requireActivity(), VerticalMbZeroActivity::class.java)
        // NEW_TASK with CLEAR_TASK replaces the whole task, so the activity hosting this fragment
        // is finished and Back does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)

    }

    private fun openVirtuals(view: View) {
        val intent =
            Intent(requireActivity(), VerticalVirtualsEveryMatrixActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)

    }

    private fun openCasino(view: View) {
        val intent =
            Intent(requireActivity(), VerticalCasinoEveryMatrixActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)

    }

    private fun openLiveCasino(view: View) {
        val intent =
            Intent(requireActivity(), VerticalCasinoEveryMatrixLiveActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)

    }

    /**
     * The observer is bound to viewLifecycleOwner, so it stops delivering results once the view is
     * destroyed.
     */
    override fun setupSections() {
        exchangeViewModel.getAccount().observe(viewLifecycleOwner) { either ->
            either.fold(
                fnLeft = { error ->
                    showError(error)
                },
                fnRight = { account ->
                    onAccountReceived(account)
                }
            )
        }

    }

    /**
     * Logged out gives a 66dp header with buttons. Logged in gives the same only when toggle one
     * is on and the account and status are both active; otherwise the height is 0 and the header
     * is collapsed away.
     */
    private fun updateHeaderLayout() {

        if (SessionManager.getInstance().isLoggedIn()) {

            if (FeatureToggleManager.isToggleOneEnabled() && SessionManager.getInstance().isAccountActive() && SessionManager.getInstance().isStatusActive()) {
                // toInt truncates the pixel value, so for example 181.5 becomes 181.
                val headerHeight =  UiUtils.dpToPx(requireContext(), 66f)
                val binding = binding!!
                binding.appBar.layoutParams.height = headerHeight.toInt()
                setupVerticalButtons()

            } else {
                val binding = binding!!
                binding.appBar.layoutParams.height = 0
            }
        } else {
            val headerHeight =  UiUtils.dpToPx(requireContext(), 66f)
            val binding = binding!!
            binding.appBar.layoutParams.height = headerHeight.toInt()
            setupVerticalButtons()

        }
    }


    private fun setupAppBar() {

        val binding = binding!!
        // Every offset change is forwarded; the state checks in onAppBarOffsetChanged limit title
        // updates to transitions.
        binding.appBar.addOnOffsetChangedListener(OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            this.onAppBarOffsetChanged(
                appBarLayout,
                verticalOffset
            )
        })

        updateHeaderLayout()
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

        // An offset of 0 means fully expanded, and offsets grow more negative as the bar scrolls
        // up. For example, with totalScrollRange 180, an offset of -180 is collapsed and -90 is
        // idle.
        if (verticalOffset == 0) {
            // Expanded
            if (currentState != State.EXPANDED) {
                val binding = binding!!
                binding.section4Title.visibility = View.VISIBLE
                binding.section1Title.visibility = View.VISIBLE
                binding.section2Title.visibility = View.VISIBLE
                binding.section3Title.visibility = View.VISIBLE
            }
            // The state is set even when it is unchanged, so repeated offsets of 0 do not touch
            // the titles again.
            currentState = State.EXPANDED

        } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            // Collapsed
            if (currentState != State.COLLAPSED) {
                val binding = binding!!
                binding.section4Title.visibility = View.GONE
                binding.section1Title.visibility = View.GONE
                binding.section2Title.visibility = View.GONE
                binding.section3Title.visibility = View.GONE
            }
            currentState = State.COLLAPSED
        } else {
            // Somewhere in between
            currentState = State.IDLE
        }
    }


    override fun onResume() {
        super.onResume()

        // Logged-in users get their header from the account observer in setupSections instead.
        if (!SessionManager.getInstance().isLoggedIn()) {
            setupAppBar()
        }

    }

    override fun onStart() {
        super.onStart()

        // Results arrive through the observer that setupCasinoQuickLinks registers in
        // onViewCreated.
        if (SessionManager.getInstance().isAccountActive() && SessionManager.getInstance().isStatusActive()) {
            exchangeViewModel.loadCasinoQuickLinks()
        } else {
            val binding = binding!!
            binding.titleText.visibility = View.GONE
            binding.competitionList.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (SessionManager.getInstance().isAccountActive() && SessionManager.getInstance().isStatusActive()) {
            setupCasinoQuickLinks()
        } else {
            val binding = binding!!
            binding.titleText.visibility = View.GONE
            binding.competitionList.visibility = View.GONE
        }
    }

    /**
     * A null event is ignored. The cast requires the host activity to be a
     * VerticalExchangeActivity and throws otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(err: SessionEndEvent?) {
        err?.let {
            val parentActivity = requireActivity() as VerticalExchangeActivity
            setUpToolbar(parentActivity.getToolbar(), "Exchange", true, false, null) //update tool bar
            setupAppBar() // update toggle buttons
        }
    }

}
