/*
 * Places a matched bet through BetFlow, then cashes it out from My Offers. The cash-out dialog's
 * quote is fetched, its texts are checked and the quote is accepted, after which the result
 * appears as a dialog over it. The backend is started once for the class.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting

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
import org.robolectric.shadows.ShadowDialog

/** A matched bet is cashed out from the betslip: the quote is shown and the accepted cash-out reaches the exchange. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CashOutDialogTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun aMatchedBetIsCashedOutFromTheBetslip() {
        val screen = BetFlow.signedInLanding()
        // The bet's response dialog is dismissed so the bottom navigation can take the click.
        BetFlow.placeBet(screen, "T. Marlow vs J. Okafor", "23900000010031", "1.72", null).dismiss()
        screen.findViewById<View>(R.id.nav_my_offers).performClick()
        val root = screen.window.decorView
        val cashOut = AppStart.idleUntil {
            // The offer row's cash-out button, the shown view with id thirdButton.
            BetFlow.views(root).firstOrNull { it.id == R.id.thirdButton && it.isShown }
        }
        cashOut.performClick()
        val dialog = AppStart.idleUntil {
            screen.supportFragmentManager.fragments.filterIsInstance<CashOutDialog>().firstOrNull()
        }
        // The quote's GET must be recorded before the dialog's texts and buttons are read.
        AppStart.idleUntil { AppStart.backend.requests.any { it.startsWith("GET /edge/rest/v1/cashouts") } }
        // The accept button carries the id cancel_button; it is used once it has a listener.
        val accept = AppStart.idleUntil { dialog.view?.findViewById<View>(R.id.cancel_button)?.takeIf { it.hasOnClickListeners() } }
        assertTrue(AppStart.visibleTexts(dialog.requireView()).containsAll(listOf("T. Marlow", "Match Odds", "T. Marlow vs J. Okafor", "Payout:", "Profit:")))
        accept.performClick()
        // Accepting posts the cash-out to the exchange.
        AppStart.idleUntil { AppStart.backend.requests.any { it.startsWith("POST /edge/rest/v1/cashouts") } }
        // the cash-out's result is shown over the dialog
        AppStart.idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.different_status_container) != null } }
    }
}
