/*
 * Launches the app on Robolectric against a backend started once per class, then checks the
 * vertical activities' shells and two routes into a vertical's tabs. Each test gets activities
 * through AppStart.launch and AppStart.landing, and waits with AppStart.idleUntil for a view, a
 * navigation destination or a started intent before it asserts. The block's value is used as
 * non-null afterwards. The first test clears the session and the stored token so that the start
 * behaves as a signed-out new device. assertShell checks the toolbar and the bottom navigation,
 * and compares the navigation's menu size with the expected tab count.
 */
package com.android.xanadu.matchbook.featuresVerticals.verticalActivity

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixLiveActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalVirtualsEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BetFlow
import com.android.xanadu.matchbook.featuresVerticals.mbZero.VerticalMbZeroActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The five verticals' shells from the start; the vertical shell's promotion route (openPromotion): the account page's promotion opens in the vertical's Promotions tab. */
@RunWith(RobolectricTestRunner::class)
class VerticalShellTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    /** Each vertical, opened from the start (the Exchange lands; its home tiles open the others), shows its toolbar and its bottom navigation. */
    @Test
    fun eachVerticalOpensFromTheStartWithItsToolbarAndBottomNavigation() {
        // A session left by an earlier test in the same process would hide the Log in and Sign up
        // buttons checked below.
        AccountStart.signOut()
        // a session an earlier class left was ended the app's way, which keeps SESSION_TOKEN (a returning user: no Sign up); this start is a new device's
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0).edit().remove("SESSION_TOKEN").commit()
        // The start must land on the Exchange vertical; the cast throws ClassCastException if it
        // lands on any other activity.
        val exchange = AppStart.landing(AppStart.launch()) as VerticalActivity
        assertShell(exchange, 5)
        // signed out, the toolbar offers Log in and Sign up
        AppStart.idleUntil { AppStart.visibleTexts(exchange.getToolbar()).containsAll(listOf(exchange.getString(R.string.log_in), exchange.getString(R.string.button_sign_up))) }
        // Each triple holds a home tile's view id, the exact activity class it opens and that
        // vertical's bottom-navigation item count; for example, section4Layout expects
        // VerticalVirtualsEveryMatrixActivity with 2 tabs.
        val tiles = listOf(
            Triple(R.id.section1Layout, VerticalCasinoEveryMatrixActivity::class.java, 4),
            Triple(R.id.section2Layout, VerticalCasinoEveryMatrixLiveActivity::class.java, 4),
            Triple(R.id.section3Layout, VerticalMbZeroActivity::class.java, 5),
            Triple(R.id.section4Layout, VerticalVirtualsEveryMatrixActivity::class.java, 2),
        )
        for ((tile, type, tabs) in tiles) {
            // The app is launched again for every tile, so each tap happens on a fresh Exchange
            // home and not inside the vertical the previous tile opened.
            val home = AppStart.landing(AppStart.launch())
            // The wait ends only once the tile exists and has a click listener, because a click on
            // an unbound tile would open nothing.
            AppStart.idleUntil { home.findViewById<View>(tile)?.takeIf { it.hasOnClickListeners() } }.performClick()
            val vertical = AppStart.landing(home) as VerticalActivity
            // The comparison is on the exact class, so a subclass of the expected vertical would
            // fail.
            assertEquals(type, vertical.javaClass)
            assertShell(vertical, tabs)
        }
    }

    /** A sport picked in the Exchange's menu tab opens in its Exchange tab (VerticalExchangeActivity.selectExchangeTab). */
    @Test
    fun aSportPickedInTheMenuTabOpensInTheExchangeTab() {
        val exchange = AppStart.landing(AppStart.launch()) as VerticalActivity
        val host = exchange.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Waits for the navigation graph to set its start destination before the menu tab is
        // clicked.
        AppStart.idleUntil { host.navController.currentDestination }
        exchange.findViewById<View>(R.id.nav_settings).performClick()
        AppStart.idleUntil { host.navController.currentDestination?.id == R.id.nav_settings }
        var sport: View? = AppStart.idleUntil { BetFlow.textView(exchange.window.decorView, "Basketball") }
        // Walks up from the "Basketball" text to the first ancestor that has a click listener; if
        // there is none, sport ends up null and the !! on the next line throws.
        while (sport != null && !sport.hasOnClickListeners()) sport = sport.parent as? View
        sport!!.performClick()
        // Both the selected tab and the navigation destination are checked, so the sport must open
        // inside the Exchange tab and not elsewhere.
        AppStart.idleUntil { exchange.getBottomNavigation().selectedItemId == R.id.nav_exchange }
        AppStart.idleUntil { host.navController.currentDestination?.id == R.id.exchangeSportOrCompetitionContainerFragment }
    }

    private fun assertShell(vertical: VerticalActivity, tabs: Int) {
        AppStart.idleUntil { vertical.getToolbar().takeIf { it.isShown } }
        // The toolbar is awaited first, then the bottom navigation; nav is the shown navigation
        // view returned by idleUntil.
        val nav = AppStart.idleUntil { vertical.getBottomNavigation().takeIf { it.isShown } }
        assertEquals(tabs, nav.menu.size())
    }

    @Test
    fun accountPagePromotionOpensInThePromotionsTab() {
        val account = AccountStart.openAccount()
        AppStart.idleUntil { account.findViewById<View>(R.id.logoImage)?.takeIf { it.isShown && it.hasOnClickListeners() } }.performClick()

        // Robolectric only records the activities the account page starts, so the test takes the
        // recorded intent and builds the activity itself.
        val next = AppStart.idleUntil { shadowOf(account).nextStartedActivity }
        // The intent is built into VerticalExchangeActivity whatever component it names; setup()
        // runs the activity through resume, so its navigation can act on the intent's extras.
        val vertical = Robolectric.buildActivity(VerticalExchangeActivity::class.java, next).setup().get()
        val host = vertical.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        AppStart.idleUntil { host.navController.currentDestination?.id == R.id.exchangePromoDetailFragment }
        assertEquals(R.id.promotions, vertical.getBottomNavigation().selectedItemId)
    }
}
