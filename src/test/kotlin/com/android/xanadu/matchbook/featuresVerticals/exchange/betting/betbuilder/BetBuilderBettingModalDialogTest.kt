package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.betbuilder

import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.ExchangeEventBetBuilderContentFragment
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BetFlow
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The home page lists a precanned Bet Builder bet with its legs; the user taps its odds and places the bet. A slip built in the event's Bet Builder tab is placed too. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BetBuilderBettingModalDialogTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun aPrecannedBetBuilderBetIsPlacedFromTheHomePage() {
        val screen = BetFlow.signedInLanding()
        val root = screen.window.decorView
        val odds = BetFlow.betBuilderOdds(root, "5.50")
        assertTrue(AppStart.visibleTexts(root).containsAll(listOf("Northbridge FC to win", "Over 2.5 goals", "5.50")))
        val response = BetFlow.placeBetBuilderBet(screen, odds)
        val stake = AppStart.idleUntil { response.dialog?.findViewById<TextView>(R.id.stakeTextView)?.text?.toString() }
        // the app is stopped and its screen restored (a turn of the phone) while the response shows: it comes back with its amount
        val restored = AppStart.restored(screen) as AppCompatActivity
        val again = AppStart.idleUntil { restored.supportFragmentManager.fragments.filterIsInstance<BetbuilderBetResponseDialogFragment>().firstOrNull()?.dialog }
        assertEquals(stake, again.findViewById<TextView>(R.id.stakeTextView).text.toString())
    }

    /** In the event's Bet Builder tab the user builds a slip of two legs (the widget's message), then places it, priced from its legs (2.10 x 1.80). */
    @Test
    fun aSlipBuiltInTheEventsBetBuilderTabIsPlaced() {
        val screen = BetFlow.signedInLanding()
        buildSlip(screen, "leg-1,leg-3", "Northbridge FC to win", "Both teams to score", 3.78)
        BetFlow.confirmBetBuilderBet(screen)
        AppStart.idleUntil { screen.supportFragmentManager.fragments.filterIsInstance<BetbuilderBetResponseDialogFragment>().firstOrNull() }
    }

    /** A slip with a leg the event does not offer is refused, and the refusal shown. */
    @Test
    fun aSlipWithALegTheEventDoesNotOfferIsRefused() {
        val screen = BetFlow.signedInLanding()
        buildSlip(screen, "leg-1,leg-9", "Northbridge FC to win", "Seven corners", 4.2)
        BetFlow.confirmBetBuilderBet(screen)
        AppStart.idleUntil { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Invalid Legs" } }
    }

    /** Opens the first event's Bet Builder tab and sends the app what its widget sends when the user has picked [legs]. */
    private fun buildSlip(screen: AppCompatActivity, legs: String, first: String, second: String, odds: Double) {
        val root = screen.window.decorView
        BetFlow.tap(AppStart.idleUntil { BetFlow.textView(root, "Northbridge FC vs Eastport Rovers") })
        AppStart.idleUntil {
            BetFlow.views(root).filterIsInstance<com.google.android.material.tabs.TabLayout>().firstNotNullOfOrNull { t ->
                (0 until t.tabCount).map { t.getTabAt(it)!! }.firstOrNull { it.text == screen.getString(R.string.bet_builder) && t.isShown }
            }
        }.select()
        val tab = AppStart.idleUntil {
            AppStart.fragments(screen.supportFragmentManager).filterIsInstance<ExchangeEventBetBuilderContentFragment>().firstOrNull { it.isResumed && it.view != null }
        }
        val widget = BetFlow.views(tab.requireView()).filterIsInstance<WebView>().first()
        (shadowOf(widget).getJavascriptInterface("SportcastNativeAndroidMessages") as ExchangeEventBetBuilderContentFragment.WidgetCommunicationsManager)
            .feedbackMessageHandler("""{"command":"addToBetslip","betslipUid":"$legs","betBuilderData":{"Selection":["$first","$second"],""" +
                """"Identifier":"$legs","PriceDetails":{"DecimalPrice":$odds}}}""")
    }
}
