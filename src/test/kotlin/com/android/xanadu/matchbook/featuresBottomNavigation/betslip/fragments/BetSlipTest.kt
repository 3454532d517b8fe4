package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BetFlow
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BettingModalDialog
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** An unmatched offer placed from an event shows in the betslip's active tab, and the user cancels it there. Each test bets on its own runners (the stand-in lives for the class). */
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
        // Each test bets on its own runner id, so offers from earlier tests of the class don't get
        // in its way.
        BetFlow.placeBet(screen, "Valdemoro CF vs Real Almendra", "23900000010021", "2.60", "3.0").dismiss()
        screen.findViewById<View>(R.id.nav_my_offers).performClick()
        val root = screen.window.decorView
        // The first button of the row cancels it; the wait also scrolls the list until the row
        // shows.
        AppStart.idleUntil { buttonOfRow(root, "Valdemoro CF", R.id.first_button) }.performClick()
        // The cancel goes to the exchange as a DELETE naming the offer ids.
        AppStart.idleUntil { AppStart.backend.requests.any { it.startsWith("DELETE /edge/rest/v2/offers?offer-ids=") } }
        // The row goes once the list has been loaded again.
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
        // The second button of the row opens the offer for editing.
        AppStart.idleUntil { buttonOfRow(root, "Real Almendra", R.id.second_button) }.performClick()
        val modal = AppStart.idleUntil {
            // Binding set and resumed: the modal's views exist and it is on screen.
            screen.supportFragmentManager.fragments.filterIsInstance<BettingModalDialog>().firstOrNull { it.binding != null && it.isResumed }
        }
        // The modal opens on the odds the offer was placed at, 4.0.
        assertEquals("4.0", modal.binding!!.oddsInput.text.toString())
        modal.binding!!.oddsInput.setText("4.5")
        // Waits until the changed odds have made the row clickable.
        AppStart.idleUntil { modal.binding!!.sixthRow.isClickable }
        modal.binding!!.sixthRow.performClick()   // review the edit
        // Lets the review step come up before confirming.
        AppStart.idleUntil { true }
        modal.binding!!.sixthRow.performClick()   // and confirm it
        // The edit goes as a PUT to one offer's path.
        AppStart.idleUntil { AppStart.backend.requests.any { it.matches(Regex("PUT /edge/rest/v2/offers/[^/?]+.*")) } }
    }

    /** Settled bets: the settled tab lists the exchange's settled bet with its date; another period asks for the bets from an earlier date. */
    @Test
    fun settledBetsAreListedForThePickedPeriod() {
        val screen = BetFlow.signedInLanding()
        screen.findViewById<View>(R.id.nav_my_offers).performClick()
        val root = screen.window.decorView
        // Tab 2 is the settled tab; the tabs exist only after the click, hence the wait.
        AppStart.idleUntil { root.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(2) }.select()
        AppStart.idleUntil { BetFlow.textView(root, "Northbridge FC") }
        // its date as the app's other bet dates, not as it came ("2026-12-05T14:00:00.000Z")
        assertTrue(AppStart.visibleTexts(root).any { it.matches(Regex("\\d{2}-\\w{3}-\\d{4} \\d{2}:\\d{2}")) })
        assertTrue(AppStart.visibleTexts(root).none { it.contains(Regex("\\d{4}-\\d{2}-\\d{2}T")) })
        // A lambda, so each call reads the requests made so far.
        val settled = { AppStart.backend.requests.filter { it.startsWith("GET /edge/rest/reports/v2/bets/settled") } }
        // Settled requests before the period changes; the new period must add at least one.
        val before = settled().size
        AppStart.idleUntil { BetFlow.textView(root, screen.getString(R.string.last_7_days)) }.performClick()
        AppStart.idleUntil { true }
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<BottomUpSpinnerDialog>().single()
        BetFlow.tap(AppStart.idleUntil { BetFlow.textView(dialog.dialog!!.window!!.decorView, screen.getString(R.string.last_30_days)) })
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))   // the picker acts after 100 ms
        AppStart.idleUntil { settled().size > before }
        // Compared as text, which orders dates only while both use the same fixed-width format.
        val after = { request: String -> Regex("after=([^&]+)").find(request)!!.groupValues[1] }
        // The first load made a request, so before ≥ 1; the wider period must ask from an earlier
        // date than it.
        assertTrue(after(settled().last()) < after(settled()[before - 1]))
    }

    /**
     * Average-price splitter: two open offers on one runner are listed as one at their average price; its edit lists
     * the offers apart, and the one picked opens in the betting modal at its own odds.
     */
    @Test
    fun anOfferAtTheAveragePriceIsSplitForEditing() {
        val screen = BetFlow.signedInLanding()
        // Two offers on one runner, at 3.0 and 3.4, which the betslip lists as one row at their
        // average.
        BetFlow.placeBet(screen, "Northbridge FC vs Eastport Rovers", "23900000010011", "2.10", "3.0").dismiss()
        screen.onBackPressedDispatcher.onBackPressed()
        BetFlow.placeBet(screen, "Northbridge FC vs Eastport Rovers", "23900000010011", "2.10", "3.4").dismiss()
        screen.findViewById<View>(R.id.nav_my_offers).performClick()
        AppStart.idleUntil { buttonOfRow(screen.window.decorView, "Northbridge FC", R.id.second_button) }.performClick()
        // The splitter opens as a bottom sheet; wait until it shows.
        val splitter = AppStart.idleUntil { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing }?.window?.decorView }
        // Picks the 3.4 offer, which the splitter shows with two decimals.
        BetFlow.tap(AppStart.idleUntil { BetFlow.textView(splitter, "3.40") })
        val modal = AppStart.idleUntil {
            screen.supportFragmentManager.fragments.filterIsInstance<BettingModalDialog>().firstOrNull { it.binding != null && it.isResumed }
        }
        assertEquals("3.4", modal.binding!!.oddsInput.text.toString())
    }

    /** Filters: with the "Unmatched" status picked, the active tab lists the open offer and no longer the matched one. */
    @Test
    fun theStatusFilterListsOnlyTheUnmatchedOffers() {
        val screen = BetFlow.signedInLanding()
        BetFlow.placeBet(screen, "Northbridge FC vs Eastport Rovers", "23900000010012", "3.45", null).dismiss()   // matched
        screen.onBackPressedDispatcher.onBackPressed()
        BetFlow.placeBet(screen, "Northbridge FC vs Eastport Rovers", "23900000010013", "3.90", "5.0").dismiss()   // left open
        screen.findViewById<View>(R.id.nav_my_offers).performClick()
        // Waits until both offers are listed, so that the filter's effect can be seen.
        val active = AppStart.idleUntil {
            AppStart.fragments(screen.supportFragmentManager).filterIsInstance<ActiveFragment>().firstNotNullOfOrNull { it.view }
                ?.takeIf { BetFlow.textView(it, "Draw") != null && BetFlow.textView(it, "Eastport Rovers") != null }
        }
        // This button opens the status filter's picker.
        active.findViewById<View>(R.id.firstButton9).performClick()
        AppStart.idleUntil { true }
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<BottomUpSpinnerDialog>().single()
        BetFlow.tap(AppStart.idleUntil { BetFlow.textView(dialog.dialog!!.window!!.decorView, screen.getString(R.string.unmatched)) })
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))   // the picker acts after 100 ms
        // The matched offer on the draw leaves the list; the open one on Eastport Rovers stays.
        AppStart.idleUntil { BetFlow.textView(active, "Draw") == null }
        assertTrue(BetFlow.textView(active, "Eastport Rovers") != null)
        // The filter is sent to the server as status=open.
        assertTrue(AppStart.backend.requests.any { it.startsWith("GET /edge/rest/v2/offers?status=open") })
    }

    /** The Bet Builder tab lists the user's active Bet Builder bet with its legs. */
    @Test
    fun theBetBuilderTabListsTheActiveBetBuilderBet() {
        val screen = BetFlow.signedInLanding()
        val root = screen.window.decorView
        // The bet is placed at 5.50, the odds the tab is then expected to show.
        BetFlow.placeBetBuilderBet(screen, BetFlow.betBuilderOdds(root, "5.50")).dismiss()
        screen.findViewById<View>(R.id.nav_my_offers).performClick()
        // Tab 1 is the Bet Builder tab.
        AppStart.idleUntil { root.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(1) }.select()
        val tab = AppStart.idleUntil { AppStart.fragments(screen.supportFragmentManager).filterIsInstance<ActiveBetbuilderFragment>().firstNotNullOfOrNull { it.view } }
        AppStart.idleUntil { BetFlow.textView(tab, "Northbridge FC to win") }
        assertTrue(AppStart.visibleTexts(tab).containsAll(listOf("Northbridge FC vs Eastport Rovers", "5.50")))
    }

    /** The shown button [id] of the betslip row that shows [text]; the list is scrolled down until that row is on screen. */
    private fun buttonOfRow(root: View, text: String, id: Int): View? =
        BetFlow.views(root).filter { it is TextView && it.isShown && it.text.toString() == text }.firstNotNullOfOrNull { shown ->
            generateSequence(shown) { (it.parent as? View)?.takeIf { parent -> parent !is RecyclerView } }
                .firstNotNullOfOrNull { row -> BetFlow.views(row).firstOrNull { it.id == id && it.isShown } }
        } ?: null.also { BetFlow.scrollDown(root) }
}
