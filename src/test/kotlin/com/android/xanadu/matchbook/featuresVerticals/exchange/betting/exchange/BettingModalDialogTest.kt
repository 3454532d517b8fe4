package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.betbuilder.BetBuilderBettingModalDialog
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.betbuilder.BetbuilderBetResponseDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Signed in, the user opens an event from the landing page, taps a back price and places the bet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BettingModalDialogTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun aBackBetPlacedFromAnEventIsMatchedAtTheShownPrice() {
        val screen = BetFlow.signedInLanding()
        val response = BetFlow.placeBet(screen, "Northbridge FC vs Eastport Rovers", "23900000010011", "2.10", null)
        val shown = AppStart.idleUntil { response.dialog?.window?.decorView?.let { AppStart.visibleTexts(it) }?.takeIf { "Bet matched" in it } }
        assertTrue(shown.containsAll(listOf("Northbridge FC", "Match Odds", "2.1", "matched")))
        // the screen is restored (a turn of the phone) while the response shows: it comes back with the bet
        val restored = AppStart.restored(screen) as AppCompatActivity
        val again = AppStart.idleUntil { restored.supportFragmentManager.fragments.filterIsInstance<BetResponseDialogFragment>().firstOrNull()?.dialog?.window?.decorView?.let { AppStart.visibleTexts(it) } }
        assertTrue(again.toString(), again.containsAll(listOf("Bet matched", "Northbridge FC", "2.1")))
    }

    /** The lay price 2.12 only matches as a lay: a back at 2.12 is over the best back price (2.10) and would stay open. */
    @Test
    fun aLayBetPlacedFromAnEventIsMatchedAtTheLayPrice() {
        val screen = BetFlow.signedInLanding()
        val response = BetFlow.placeBet(screen, "Northbridge FC vs Eastport Rovers", "23900000010011", "2.12", null)
        val shown = AppStart.idleUntil { response.dialog?.window?.decorView?.let { AppStart.visibleTexts(it) }?.takeIf { "Bet matched" in it } }
        assertTrue(shown.containsAll(listOf("Northbridge FC", "Match Odds", "2.12", "matched")))
    }

    /** Free funds granted to the account, used for a back bet: the placed bet's dialog says the bonus was applied. */
    @Test
    fun aBackBetUsingTheFreeFundsBonusSaysItIsApplied() {
        val screen = BetFlow.signedInLanding()
        AppStart.backend.grantFreeFunds(5.0, "Soccer")
        val modal = BetFlow.openModal(screen, "Northbridge FC vs Eastport Rovers", "23900000010011", "2.10")
        AppStart.idleUntil { modal.binding!!.checkBox.takeIf { it.isShown } }.isChecked = true
        BetFlow.confirm(modal)
        val response = AppStart.idleUntil { screen.supportFragmentManager.fragments.filterIsInstance<BetResponseDialogFragment>().firstOrNull() }
        val shown = AppStart.idleUntil { response.dialog?.window?.decorView?.let { AppStart.visibleTexts(it) }?.takeIf { "Bet matched" in it } }
        assertTrue(shown.toString(), "Bonus applied" in shown)
    }

    @Test
    fun aStakeTypedOnTheKeypadBeyondTheFreeFundsIsRefused() {
        val screen = BetFlow.signedInLanding()
        val modal = BetFlow.openModal(screen, "Northbridge FC vs Eastport Rovers", "23900000010011", "2.10")
        val keypad = modal.binding!!.keyboard
        listOf(R.id.key_5, R.id.key_0, R.id.key_0).forEach { keypad.findViewById<View>(it).performClick() }
        assertEquals("500", modal.binding!!.stakeInput.text.toString())
        BetFlow.confirm(modal)
        AppStart.idleUntil { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("Insufficient funds") } }
        AppStart.idleUntil { !modal.isAdded }
        assertTrue(screen.supportFragmentManager.fragments.none { it is BetResponseDialogFragment })
    }

    /** A bet confirmed with no stake is refused: the exchange's minimum stake is shown, and no bet. */
    @Test
    fun aBetWithNoStakeIsRefused() {
        val screen = BetFlow.signedInLanding()
        val modal = BetFlow.openModal(screen, "Northbridge FC vs Eastport Rovers", "23900000010011", "2.10")
        modal.binding!!.stakeInput.setText("0")
        BetFlow.confirm(modal)
        AppStart.idleUntil { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("The minimum stake is 0.10") } }
        AppStart.idleUntil { !modal.isAdded }
        assertTrue(screen.supportFragmentManager.fragments.none { it is BetResponseDialogFragment })
    }
}

/** The user's way to a placed bet, shared by the betting and betslip tests. */
internal object BetFlow {
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    fun textView(root: View, text: String): TextView? =
        views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    /** A tap: the view, or the nearest of its parents that handles clicks, gets the click. */
    fun tap(view: View) {
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: view).performClick()
    }

    /** A swipe up on the shown lists, to bring the next rows on screen. */
    fun scrollDown(root: View) {
        views(root).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().filter { it.isShown && it.height > 0 }
            .forEach { it.scrollBy(0, 150) }
    }

    fun signedInLanding(): AppCompatActivity {
        AccountStart.signOut()   // a session an earlier test left
        val screen = AppStart.landing(AppStart.launch()) as AppCompatActivity
        AccountStart.signIn(screen)
        return screen
    }

    /** Opens the event from the landing page and taps the runner's price cell showing [price]; returns the betting modal. */
    fun openModal(screen: AppCompatActivity, event: String, runnerId: String, price: String): BettingModalDialog {
        val root = screen.window.decorView
        tap(AppStart.idleUntil { textView(root, event) })
        val cell = AppStart.idleUntil {
            views(root).firstOrNull { it.tag == runnerId && it.isShown && it.hasOnClickListeners() && textView(it, price) != null }
                ?: null.also { scrollDown(root) }
        }
        cell.performClick()
        val modal = AppStart.idleUntil {
            screen.supportFragmentManager.fragments.filterIsInstance<BettingModalDialog>().firstOrNull { it.binding != null && it.isResumed }
        }
        AppStart.idleUntil { modal.binding!!.sixthRow.isClickable }
        return modal
    }

    /** Reviews and confirms the bet of [modal], as far as the offer's POST. */
    fun confirm(modal: BettingModalDialog) {
        modal.binding!!.sixthRow.performClick()   // review the bet
        AppStart.idleUntil { true }
        modal.binding!!.sixthRow.performClick()   // and confirm it
        AppStart.idleUntil { AppStart.backend.requests.any { it.startsWith("POST /edge/rest/v2/offers") } }
    }

    /** The odds [text] of the home page's precanned Bet Builder bet, scrolled into view. */
    fun betBuilderOdds(root: View, text: String): View = AppStart.idleUntil {
        views(root).firstOrNull { it.id == R.id.timeText && it.isShown && it.hasOnClickListeners() && (it as TextView).text.toString() == text }
            ?: null.also { scrollDown(root) }
    }

    /** Taps the Bet Builder bet's [odds] and places the bet from its modal; returns the response dialog. */
    fun placeBetBuilderBet(screen: AppCompatActivity, odds: View): BetbuilderBetResponseDialogFragment {
        odds.performClick()
        confirmBetBuilderBet(screen)
        return AppStart.idleUntil { screen.supportFragmentManager.fragments.filterIsInstance<BetbuilderBetResponseDialogFragment>().firstOrNull() }
    }

    /** Places the bet of the Bet Builder modal shown, as far as its POST; returns the modal. */
    fun confirmBetBuilderBet(screen: AppCompatActivity): BetBuilderBettingModalDialog {
        val posted = AppStart.backend.requests.count { it.startsWith("POST /ui/api/v1/betbuilder/bets") }
        val modal = AppStart.idleUntil {
            screen.supportFragmentManager.fragments.filterIsInstance<BetBuilderBettingModalDialog>().firstOrNull { it.binding != null }
        }
        AppStart.idleUntil { modal.binding!!.fourthRowLayout.isShown }
        modal.binding!!.fourthRowLayout.performClick()
        AppStart.idleUntil {
            if (modal.binding?.sixthRowLayout?.isShown == true && modal.binding!!.sixthRowLayout.isClickable)
                modal.binding!!.sixthRowLayout.performClick()
            AppStart.backend.requests.count { it.startsWith("POST /ui/api/v1/betbuilder/bets") } > posted
        }
        return modal
    }

    /** Opens the runner's price showing [price], types [odds] if given, reviews and confirms the bet; returns the response dialog. */
    fun placeBet(screen: AppCompatActivity, event: String, runnerId: String, price: String, odds: String?): BetResponseDialogFragment {
        val modal = openModal(screen, event, runnerId, price)
        odds?.let { modal.binding!!.oddsInput.setText(it) }
        confirm(modal)
        return AppStart.idleUntil {
            screen.supportFragmentManager.fragments.filterIsInstance<BetResponseDialogFragment>().firstOrNull()
        }
    }
}
