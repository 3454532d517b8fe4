package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import android.view.View
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BetFlow
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BettingModalDialog
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
        AppStart.idleUntil { buttonOfRow(root, "Valdemoro CF", R.id.first_button) }.performClick()
        AppStart.idleUntil { AppStart.backend.requests.any { it.startsWith("DELETE /edge/rest/v2/offers?offer-ids=") } }
        AppStart.idleUntil { BetFlow.textView(root, "Valdemoro CF") == null }
        assertTrue(AppStart.backend.requests.any { it.startsWith("GET /edge/rest/v2/offers") })
    }

    /** Editing an unmatched offer: the modal opens on the offer's odds, and the new odds go to the exchange as an edit. */
    @Test
    fun anUnmatchedOfferIsEditedFromTheBetslip() {
        val screen = BetFlow.signedInLanding()
        BetFlow.placeBet(screen, "Valdemoro CF vs Real Almendra", "23900000010023", "2.90", "4.0").dismiss()
        screen.findViewById<View>(R.id.nav_my_offers).performClick()
        val root = screen.window.decorView
        AppStart.idleUntil { buttonOfRow(root, "Real Almendra", R.id.second_button) }.performClick()
        val modal = AppStart.idleUntil {
            screen.supportFragmentManager.fragments.filterIsInstance<BettingModalDialog>().firstOrNull { it.binding != null && it.isResumed }
        }
        assertEquals("4.0", modal.binding!!.oddsInput.text.toString())
        modal.binding!!.oddsInput.setText("4.5")
        AppStart.idleUntil { modal.binding!!.sixthRow.isClickable }
        modal.binding!!.sixthRow.performClick()   // review the edit
        AppStart.idleUntil { true }
        modal.binding!!.sixthRow.performClick()   // and confirm it
        AppStart.idleUntil { AppStart.backend.requests.any { it.matches(Regex("PUT /edge/rest/v2/offers/[^/?]+.*")) } }
    }

    /** Settled bets: the settled tab lists the exchange's settled bet; another period asks for the bets from an earlier date. */
    @Test
    fun settledBetsAreListedForThePickedPeriod() {
        val screen = BetFlow.signedInLanding()
        screen.findViewById<View>(R.id.nav_my_offers).performClick()
        val root = screen.window.decorView
        AppStart.idleUntil { root.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(2) }.select()
        AppStart.idleUntil { BetFlow.textView(root, "Northbridge FC") }
        val settled = { AppStart.backend.requests.filter { it.startsWith("GET /edge/rest/reports/v2/bets/settled") } }
        val before = settled().size
        AppStart.idleUntil { BetFlow.textView(root, screen.getString(R.string.last_7_days)) }.performClick()
        AppStart.idleUntil { true }
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<BottomUpSpinnerDialog>().single()
        BetFlow.tap(AppStart.idleUntil { BetFlow.textView(dialog.dialog!!.window!!.decorView, screen.getString(R.string.last_30_days)) })
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))   // the picker acts after 100 ms
        AppStart.idleUntil { settled().size > before }
        val after = { request: String -> Regex("after=([^&]+)").find(request)!!.groupValues[1] }
        assertTrue(after(settled().last()) < after(settled()[before - 1]))
    }

    /** The shown button [id] of the betslip row that shows [text]. */
    private fun buttonOfRow(root: View, text: String, id: Int): View? =
        generateSequence(BetFlow.textView(root, text) as View?) { it.parent as? View }
            .firstNotNullOfOrNull { row -> BetFlow.views(row).firstOrNull { it.id == id && it.isShown } }
}
