package com.android.xanadu.matchbook.featuresBottomNavigation.promotions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.databinding.FragmentPromoDetailsCasinoBinding
import com.android.xanadu.matchbook.databinding.FragmentPromoHfDetailsCasinoBinding
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BetFlow
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Promotions tab of the landing Exchange vertical; the user reads a promo and opts in. Casino bonuses in the casino vertical's Promotions tab. */
@RunWith(RobolectricTestRunner::class)
class PromotionsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    /**
     * Each test signs in, and the session outlives the test unless it is ended here.
     */
    @After
    fun signOut() = AccountStart.signOut()

    @Test
    fun signedInUserOptsInToAnExchangePromo() {
        val exchange = AppStart.landing(AppStart.launch()) as VerticalActivity
        AccountStart.signIn(exchange)

        exchange.getBottomNavigation().selectedItemId = R.id.promotions
        val name = AppStart.idleUntil { BetFlow.textView(exchange.window.decorView, "Zero commission weekend") }
        // The name is a text view inside a row. Walk up to the RecyclerView's direct child, which
        // is the row, then tap the first clickable view in it.
        val row = generateSequence<View>(name) { it.parent as? View }.first { it.parent is RecyclerView }
        clickable(row)!!.performClick()

        AppStart.idleUntil { BetFlow.textView(exchange.window.decorView, exchange.getString(R.string.promotions_activate_button_label)) }.performClick()
        AppStart.idleUntil { AppStart.backend.requests.contains("POST /promotions/rest/v1/promotions/opt-in") }
        AppStart.idleUntil { AppStart.visibleTexts(exchange.window.decorView).contains(exchange.getString(R.string.promotion_activated_label)) }
    }

    /** The deposit bonus opted in, then out; the casino vertical keeps its bottom bar on its Promotions tab. */
    @Test
    fun signedInUserOptsInToTheCasinoDepositBonusAndOptsOutAgain() {
        val casino = casinoPromotions()
        assertEquals(View.VISIBLE, casino.getBottomNavigation().visibility)
        openPromo(casino, "50% deposit match")
        // The deposit bonus opens the held-funds detail page, not the plain casino one.
        val detail = AppStart.idleUntil { shownIn(casino) as? CasinoPromoHeldFundsDetailFragment }
        val hf = FragmentPromoHfDetailsCasinoBinding.bind(detail.requireView())
        AppStart.idleUntil { hf.secondaryButton.takeIf { it.isShown && it.isEnabled } }.performClick()
        AppStart.idleUntil { AppStart.backend.requests.contains("POST /casino-api/api/v1/bonuses/opt-in") }
        // opted in: the deposit button and the opt-out
        AppStart.idleUntil { hf.depositButton.takeIf { hf.infoContainer.isShown } }
        // Once opted in, the claim button acts as the opt-out: the DELETE for cb-2 follows.
        hf.claimButton.performClick()
        // sent() counts path-normalised requests and expects exactly one. For example, "DELETE
        // //casino-api/api/v1/bonuses/opt-out/cb-2/?x=1" counts as "DELETE
        // /casino-api/api/v1/bonuses/opt-out/cb-2".
        AppStart.idleUntil { AccountStart.sent("DELETE", "/casino-api/api/v1/bonuses/opt-out/cb-2") == 1 }
        // Opted out again: the secondary button is back in the button container and enabled.
        AppStart.idleUntil { hf.secondaryButton.takeIf { hf.buttonContainer.isShown && it.isEnabled } }
    }

    /** A casino bonus claimed by its code (no deposit bonus is opted in, so the Claim button is enabled), then declined. */
    @Test
    fun signedInUserClaimsACasinoBonusAndDeclinesIt() {
        val casino = casinoPromotions()
        openPromo(casino, "20 free spins")
        val detail = AppStart.idleUntil { shownIn(casino) as? CasinoPromoDetailFragment }
        val page = FragmentPromoDetailsCasinoBinding.bind(detail.requireView())
        AppStart.idleUntil { page.claimButton.takeIf { it.isShown && it.isEnabled } }.performClick()
        AppStart.idleUntil { AppStart.backend.requests.contains("POST /casino-api/api/v1/bonuses/claim") }
        // The primary button declines the claimed bonus. Its DELETE is awaited, then the return to
        // the list.
        AppStart.idleUntil { page.primaryButton.takeIf { it.isShown } }.performClick()
        AppStart.idleUntil { AccountStart.sent("DELETE", "/casino-api/api/v1/bonuses/w-cb-1") == 1 }
        AppStart.idleUntil { shownIn(casino) is PromotionsFragment }
    }

    /** A held-funds bonus claimed with the amount picked from its list, then the held funds released (the bonus cancelled). */
    @Test
    fun signedInUserClaimsAHeldFundsBonusWithAnAmountAndReleasesTheFunds() {
        val casino = casinoPromotions()
        openPromo(casino, "Held funds boost")
        val detail = AppStart.idleUntil { shownIn(casino) as? CasinoPromoHeldFundsDetailFragment }
        val hf = FragmentPromoHfDetailsCasinoBinding.bind(detail.requireView())
        AppStart.idleUntil { hf.secondaryButton.takeIf { it.isShown && it.isEnabled } }.performClick()
        AppStart.idleUntil { AppStart.backend.requests.contains("POST /casino-api/api/v1/bonuses/claim") }
        // active: the play money it credits, then the cancel confirmation releases the held funds
        AppStart.idleUntil { hf.titleText.text.toString().takeIf { hf.titleText.isShown && it.contains("20") } }
        // The quinary button asks for the cancel, and the tertiary button confirms it.
        AppStart.idleUntil { hf.quinaryButton.takeIf { it.isShown && it.isEnabled } }.performClick()
        AppStart.idleUntil { hf.tertiaryButton.takeIf { it.isShown } }.performClick()
        AppStart.idleUntil { AccountStart.sent("DELETE", "/casino-api/api/v1/bonuses/w-cb-3") == 1 }
        AppStart.idleUntil { shownIn(casino) is PromotionsFragment }
    }

    /** Signed in, the casino vertical opened from the Exchange home's tile, its Promotions tab listed. */
    private fun casinoPromotions(): VerticalActivity {
        // The app is launched signed out, and the sign-in below happens on that landing.
        AccountStart.signOut()
        val exchange = AppStart.landing(AppStart.launch())
        AccountStart.signIn(exchange)
        // The tile is tapped only once it has a click listener.
        AppStart.idleUntil { exchange.findViewById<View>(R.id.section1Layout)?.takeIf { it.hasOnClickListeners() } }.performClick()
        val casino = AppStart.landing(exchange) as VerticalActivity
        // Waits for the casino's first page to resume before the tab is switched.
        AppStart.idleUntil { shownIn(casino) }
        casino.getBottomNavigation().selectedItemId = R.id.promotions
        AppStart.idleUntil { shownIn(casino) as? PromotionsFragment }
        return casino
    }

    /**
     * Null unless the page is resumed, so callers waiting on it never act on a page that is still
     * starting or leaving.
     */
    private fun shownIn(vertical: VerticalActivity): Fragment? =
        (vertical.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment?.takeIf { it.isResumed }

    /** Scrolls the promotions list, as the user does, to the row named [name] and taps it. */
    private fun openPromo(vertical: VerticalActivity, name: String) {
        // Waits until the adapter holds more than one item. With one item or none, the list is not
        // treated as loaded.
        val list = AppStart.idleUntil { (shownIn(vertical) as? PromotionsFragment)?.view?.let { findList(it) }?.takeIf { (it.adapter?.itemCount ?: 0) > 1 } }
        var position = 0
        val shown = AppStart.idleUntil {
            // Each miss scrolls one position further, wrapping by the item count, so the list is
            // cycled until the row is bound. With 4 items the positions go 0, 1, 2, 3, 0, …
            BetFlow.textView(vertical.window.decorView, name) ?: null.also { list.scrollToPosition(position++ % list.adapter!!.itemCount) }
        }
        // The same walk up to the row as in the Exchange promo test.
        val row = generateSequence<View>(shown) { it.parent as? View }.first { it.parent is RecyclerView }
        clickable(row)!!.performClick()
    }

    /**
     * Depth-first: the first RecyclerView found under the view, or null if there is none.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The view itself if it has a click listener, otherwise the first such descendant,
     * depth-first. Null if there is none, which the callers' !! turns into a failure.
     */
    private fun clickable(view: View): View? = when {
        view.hasOnClickListeners() -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }
}
