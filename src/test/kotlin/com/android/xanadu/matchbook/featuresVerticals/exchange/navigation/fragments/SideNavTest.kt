package com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.fragments

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.mbZero.VerticalMbZeroActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the Exchange vertical the start lands in, the vertical's menu (its nav container, the last tab) offers the
 * other verticals; tapping Zero starts the Zero vertical as a new task. The Zero and casino menus lead back to the Exchange.
 */
@RunWith(RobolectricTestRunner::class)
class SideNavTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun zeroFromTheExchangeMenu() {
        val vertical = AppStart.landing(AppStart.launch()) as FragmentActivity
        val host = vertical.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // the menu (the nav container) is the bottom navigation's last tab
        AppStart.idleUntil { host.navController.currentDestination }
        vertical.findViewById<View>(R.id.nav_settings).performClick()

        val zero = AppStart.idleUntil { vertical.findViewById<View>(R.id.searchResultContainerThree)?.takeIf { it.isShown } }
        zero.performClick()
        // Robolectric hands out each started activity once; this waits until the tap has started
        // one.
        val next = AppStart.idleUntil { shadowOf(vertical).nextStartedActivity }
        assertEquals(VerticalMbZeroActivity::class.java.name, next.component!!.className)
        // The flags must match exactly, so any extra flag fails.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }

    /** The Zero and the casino verticals' menus offer the Exchange, labelled; tapping it starts the Exchange vertical. */
    @Test
    fun exchangeFromTheZeroAndCasinoMenus() {
        val exchange = AppStart.landing(AppStart.launch())
        AppStart.idleUntil { exchange.findViewById<View>(R.id.section3Layout) }.performClick()   // the Exchange home's Zero tile
        // The vertical that the tile started from the Exchange activity.
        val zero = AppStart.landing(exchange)
        AppStart.idleUntil { zero.findViewById<View>(R.id.verticalSettingsFragment) }.performClick()   // Zero's menu tab
        startsTheExchange(zero, R.id.container3)

        // Waits until the tile has a click listener, not only until it exists.
        AppStart.idleUntil { exchange.findViewById<View>(R.id.section1Layout)?.takeIf { it.hasOnClickListeners() } }.performClick()   // the Casino tile
        val casino = AppStart.landing(exchange)
        AppStart.idleUntil { casino.findViewById<View>(R.id.navContainerFragment) }.performClick()   // the casino's menu tab
        startsTheExchange(casino, R.id.searchResultContainerThree)
    }

    /**
     * Checks that the menu entry [entryId] of [vertical] is laid out, shows only the label
     * "Exchange", and starts the Exchange vertical when tapped.
     */
    private fun startsTheExchange(vertical: Activity, entryId: Int) {
        // A height above zero means the entry has been laid out, so its texts and its click are
        // real.
        val entry = AppStart.idleUntil { vertical.findViewById<View>(entryId)?.takeIf { it.isShown && it.height > 0 } }
        assertEquals(listOf("Exchange"), AppStart.visibleTexts(entry))
        entry.performClick()
        val next = AppStart.idleUntil { shadowOf(vertical).nextStartedActivity }
        assertEquals(VerticalExchangeActivity::class.java.name, next.component!!.className)
    }
}
