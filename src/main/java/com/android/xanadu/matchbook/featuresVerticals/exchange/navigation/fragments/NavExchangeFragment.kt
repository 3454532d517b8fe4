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
    private fun setupButtons() {
        if (
            BrandConfiguration.siteConfiguration.isPanelThreeEnabled
            && FeatureToggleManager.isToggleOneEnabled()
        ) {
            binding!!.mbZeroButton.setOnClickListener { view ->
                launchMbZero(this@NavExchangeFragment, view)
            }
        } else binding!!.mbZeroButton.visibility = View.GONE

        if (BrandConfiguration.siteConfiguration.isPanelFourEnabled && SessionManager.getInstance().isStatusActive()) {
            binding!!.virtualsButton.visibility = View.VISIBLE
            binding!!.virtualsButton.setOnClickListener { view ->
                launchVirtuals(this@NavExchangeFragment, view)
            }
        } else binding!!.virtualsButton.visibility = View.GONE

        if (
            BrandConfiguration.siteConfiguration.isPanelOneEnabled
            && SessionManager.getInstance().isAccountActive()
        ) {
            binding!!.casinoButton.visibility = View.VISIBLE
            binding!!.casinoLiveButton.visibility = View.VISIBLE

            binding!!.casinoButton.setOnClickListener { view ->
                launchCasino(this@NavExchangeFragment, view)
            }
            binding!!.casinoLiveButton.setOnClickListener { view ->
                launchCasinoLive(this@NavExchangeFragment, view)
            }
        }
    }

    private fun setupHelpButton() {
        if (BrandConfiguration.siteConfiguration.isHelpButtonEnabled) {
            getBinding()?.let {
                it.colossusButton.visibility = View.VISIBLE
                it.colossusButton.setOnClickListener { view ->
                    navigateToColossus(this@NavExchangeFragment, view)
                }
            }
        } else {
            getBinding()?.colossusButton?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        setupButtons()
        Tracker.trackSports()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHelpButton()
    }

    companion object {
        private fun launchMbZero(
            fragmentContext: NavExchangeFragment,
            view: View,
        ) {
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

        private fun navigateToColossus(
            fragmentContext: NavExchangeFragment,
            view: View,
        ) {
            val destination = NavContainerFragmentDirections.actionToColossusFragment("")
            NavHostFragment.findNavController(fragmentContext).navigate(destination)
            Tracker.trackColossus()
        }
    }
}
