/*
 * Sets up the exchange navigation screen's shortcut containers and help header, showing each one
 * only when the site configuration and the session or feature toggle allow it. onViewCreated wires
 * the header once per view. onResume rechecks the shortcut buttons and records a sports tracking
 * event each time the screen comes back. Each shortcut opens a separate vertical activity in a
 * fresh task, while the header moves within the current navigation graph to the Colossus screen.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixLiveActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalVirtualsEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.tracking.Tracker
import com.android.xanadu.matchbook.featuresVerticals.mbZero.VerticalMbZeroActivity
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.togglingOfFeatures.FeatureToggleManager

class NavExchangeFragment : NavExchangeCommonFragment() {
    /**
     * Every binding access here uses !!, so this throws if binding is null when it is called.
     */
    private fun setupButtons() {
        if (
            BrandConfiguration.siteConfiguration.isMbZeroAllowed()
            && FeatureToggleManager.isToggleOneEnabled()
        ) {
            binding!!.searchResultContainerThree.setOnClickListener { view ->
                launchMbZero(this@NavExchangeFragment, view)
            }
        } else binding!!.searchResultContainerThree.visibility = View.GONE

        // Virtuals need an active status, so a session that has become inactive hides this
        // container on the next resume.
        if (BrandConfiguration.siteConfiguration.isVirtualsAllowed() && SessionManager.getInstance().isStatusActive()) {
            binding!!.searchResultContainerFour.visibility = View.VISIBLE
            binding!!.searchResultContainerFour.setOnClickListener { view ->
                launchVirtuals(this@NavExchangeFragment, view)
            }
        } else binding!!.searchResultContainerFour.visibility = View.GONE

        // Casino needs an active account. Both casino containers share this one check, and a click
        // on either opens its own activity.
        if (
            BrandConfiguration.siteConfiguration.isCasinoAllowed()
            && SessionManager.getInstance().isAccountActive()
        ) {
            binding!!.searchResultContainer.visibility = View.VISIBLE
            binding!!.searchResultContainerTwo.visibility = View.VISIBLE

            binding!!.searchResultContainer.setOnClickListener { view ->
                launchCasino(this@NavExchangeFragment, view)
            }
            binding!!.searchResultContainerTwo.setOnClickListener { view ->
                launchCasinoLive(this@NavExchangeFragment, view)
            }
        }
    }

    private fun setupHelpButton() {
        if (BrandConfiguration.siteConfiguration.isColossusAllowed) {
            binding?.let {
                it.headerTitleContainer.visibility = View.VISIBLE
                it.headerTitleContainer.setOnClickListener { view ->
                    navigateToColossus(this@NavExchangeFragment, view)
                }
            }
        } else {
            binding?.headerTitleContainer?.visibility = View.GONE
        }
    }

    /**
     * Running setupButtons again here lets visibility follow session and toggle changes made while
     * the fragment was in the background.
     */
    override fun onResume() {
        super.onResume()
        setupButtons()
        Tracker.trackSports()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per created view, so the help header reflects the site configuration at that
        // moment and does not follow later changes.
        setupHelpButton()
    }

    /**
     * These helpers take the fragment as an explicit argument and use it for the context and to
     * start activities. The view argument is never read.
     */
    companion object {
        private fun launchMbZero(
            fragmentContext: NavExchangeFragment,
            view: View,
        ) {
            // NEW_TASK with CLEAR_TASK clears the existing task and makes the vertical activity
            // the root of a new one, so going back from it does not return to this screen.
            fragmentContext.startActivity(Intent(fragmentContext.requireContext(), VerticalMbZeroActivity::class.java)
                .apply {
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            )
        }

        private fun launchVirtuals(
            fragmentContext: NavExchangeFragment,
            view: View,
        ) {
            fragmentContext.startActivity(Intent(fragmentContext.requireContext(), VerticalVirtualsEveryMatrixActivity::class.java)
                .apply {
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            )
        }

        private fun launchCasino(
            fragmentContext: NavExchangeFragment,
            view: View,
        ) {
            fragmentContext.startActivity(Intent(fragmentContext.requireContext(), VerticalCasinoEveryMatrixActivity::class.java)
                .apply {
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            )
        }

        private fun launchCasinoLive(
            fragmentContext: NavExchangeFragment,
            view: View,
        ) {
            fragmentContext.startActivity(Intent(fragmentContext.requireContext(), VerticalCasinoEveryMatrixLiveActivity::class.java)
                .apply {
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            )
        }

        /**
         * Unlike the launch helpers, this stays inside the current navigation host instead of
         * starting an activity.
         */
        private fun navigateToColossus(
            fragmentContext: NavExchangeFragment,
            view: View,
        ) {
            val destination = NavContainerFragmentDirections.actionToColossusFragment("")
            // Tracking runs only after navigate returns, so a navigation that throws records no
            // Colossus event.
            NavHostFragment.findNavController(fragmentContext).navigate(destination)
            Tracker.trackColossus()
        }
    }
}
