/*
 * Drives a signed-in landing from BetFlow to the my-offers tab and waits for the no-active-bets
 * text, then checks that an offers request went out and that the empty-state layout is shown.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import android.view.View
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BetFlow
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** With nothing placed, the betslip's active tab asks the exchange for offers and shows its empty state. */
@RunWith(RobolectricTestRunner::class)
class EmptyBetSlipTest {

    companion object {
        /**
         * One backend serves every test of the class; it is stopped after the last one.
         */
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun theBetslipIsEmptyWhenNothingIsPlaced() {
        val screen = BetFlow.signedInLanding()
        screen.findViewById<View>(R.id.nav_my_offers).performClick()
        val root = screen.window.decorView
        // Waiting first means both checks below see the settled screen.
        AppStart.idleUntil { BetFlow.textView(root, screen.getString(R.string.betslip_no_active_bets)) }
        // startsWith matches the offers call whatever query it carries.
        assertTrue(AppStart.backend.requests.any { it.startsWith("GET /edge/rest/v2/offers") })
        assertTrue(root.findViewById<View>(R.id.emptyStateLayout).isShown)
    }
}
