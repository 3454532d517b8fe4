package com.android.xanadu.matchbook.featuresBottomNavigation.multiples

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.android.sdk.model.Price
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresBottomNavigation.multiples.utils.MultiplesManager
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BetFlow
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import com.android.xanadu.matchbook.linksManagement.LinksManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A multiple (of three selections: a treble) from a `multipleBet=` link, priced, placed and then listed as active with its date; selections added from the betting modal. */
@RunWith(RobolectricTestRunner::class)
class MultiplesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun multipleFromLinkIsPricedPlacedAndListedActive() {
        val exchange = AppStart.landing(AppStart.launch()) as VerticalActivity
        AccountStart.signIn(exchange)

        val legs = "[{eventId:2390000000001,runnerId:23900000010011},{eventId:2390000000002,runnerId:23900000010021},{eventId:2390000000003,runnerId:23900000010031}]"
        LinksManager(exchange).handleDeepLink("${System.getProperty("matchbook.backend")}/?multipleBet=$legs&stake=5")

        AppStart.idleUntil { AppStart.backend.requests.any { it.startsWith("GET /edge/rest/v2/events?ids=2390000000001%2C2390000000002%2C2390000000003") } }
        exchange.getBottomNavigation().selectedItemId = R.id.nav_totes // the Multiples tab
        AppStart.idleUntil { exchange.findViewById<TextView>(R.id.selectionText)?.takeIf { it.isShown && it.text == "3" } }
        val place = AppStart.idleUntil { exchange.findViewById<View>(R.id.confirm_button)?.takeIf { it.isShown && it.isEnabled } }
        // Of three doubles and a treble, the treble (one bet of the three selections) and its odds (2.10 x 2.60 x 1.72)
        AppStart.idleUntil { AppStart.visibleTexts(exchange.window.decorView).containsAll(listOf("Treble", "9.39")) }
        exchange.findViewById<EditText>(R.id.input_field).setText("5")
        place.performClick()
        AppStart.idleUntil { AppStart.backend.requests.contains("POST /multiples/rest/v3/multiples") }
        // The Active tab lists the placed 3-fold
        AppStart.idleUntil { AppStart.visibleTexts(exchange.window.decorView).containsAll(listOf("3-fold", "Northbridge FC", "Valdemoro CF", "T. Marlow")) }
        // its submit time in the app's bet-date format
        assertTrue(AppStart.visibleTexts(exchange.window.decorView).any { it.matches(Regex("\\d{2}-\\w{3}-\\d{4} \\d{2}:\\d{2}")) })
        assertTrue(AppStart.visibleTexts(exchange.window.decorView).none { it.contains(Regex("\\d{4}-\\d{2}-\\d{2}T")) })
    }

    /** From three events (two soccer, one basketball), the user adds a back price each to the multiple from the betting modal; the build tab lists the three and the treble's odds (a multiple beyond soccer's markets). */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun selectionsAddedFromTheBettingModalAreListedAsATreble() {
        val screen = BetFlow.signedInLanding()
        for ((event, runnerId, price) in listOf(Triple("Northbridge FC vs Eastport Rovers", "23900000010013", "3.90"),
                Triple("Valdemoro CF vs Real Almendra", "23900000010023", "2.90"), Triple("Harbor City Hawks vs Lakeside Pines", "23900000010052", "2.04"))) {
            val modal = BetFlow.openModal(screen, event, runnerId, price)
            AppStart.idleUntil { modal.binding!!.fourthRow.takeIf { it.isShown && it.hasOnClickListeners() } }.performClick()
            AppStart.idleUntil { !modal.isAdded }
            screen.onBackPressedDispatcher.onBackPressed()   // back to the events
        }
        screen.findViewById<View>(R.id.nav_totes).performClick()   // the Multiples tab
        val count = AppStart.idleUntil { screen.findViewById<TextView>(R.id.selectionText)?.takeIf { it.isShown && it.text == "3" } }
        // the rows, each with its Remove button, may run below the screen: a swipe up brings the next on
        val seen = mutableSetOf<String>()
        AppStart.idleUntil {
            seen += AppStart.visibleTexts(count.parent as View)
            seen.containsAll(listOf("Eastport Rovers", "Real Almendra", "Lakeside Pines", "23.07")).also { if (!it) BetFlow.scrollDown(screen.window.decorView) }
        }
    }

    /** A selection's best price on its side is what the multiple logs when it is added, also where the side has fewer than three prices. */
    @Test
    fun aSideWithOnePriceHasItAsItsBestPrice() {
        val prices = listOf(Price(decimalOdds = 2.5, side = "lay"), Price(decimalOdds = 2.3, side = "back"), Price(decimalOdds = 2.2, side = "back"))
        assertEquals(2.5, MultiplesManager.getInstance().getBestPrice(prices, "lay"), 0.0)
    }

    /** The selections are kept JVM-wide: none is left for the next test. */
    @After
    fun clearSelections() = MultiplesManager.getInstance().run { getPendingRunners().clear(); commitRunners(); setChanged(false) }
}
