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
import org.robolectric.annotation.Config

/** J21: an unmatched offer placed from an event shows in the betslip's active tab, and the user cancels it there. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BetSlipTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun anUnmatchedOfferIsListedAndCancelledFromTheBetslip() {
        val screen = BetFlow.signedInLanding()
        BetFlow.placeBet(screen, "Valdemoro CF vs Real Almendra", "23900000010021", "2.60", "3.0").dismiss()
        screen.findViewById<View>(R.id.nav_my_offers).performClick()
        val root = screen.window.decorView
        AppStart.idleUntil { BetFlow.textView(root, "Valdemoro CF") }
        val cancel = AppStart.idleUntil {
            BetFlow.views(root).firstOrNull { it.id == R.id.first_button && it.isShown }
        }
        cancel.performClick()
        AppStart.idleUntil { AppStart.backend.requests.any { it.startsWith("DELETE /edge/rest/v2/offers?offer-ids=") } }
        AppStart.idleUntil { BetFlow.textView(root, "Valdemoro CF") == null }
        assertTrue(AppStart.backend.requests.any { it.startsWith("GET /edge/rest/v2/offers") })
    }
}
