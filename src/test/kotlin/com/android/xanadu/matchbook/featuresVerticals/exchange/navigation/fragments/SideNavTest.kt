package com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.fragments

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresVerticals.mbZero.VerticalMbZeroActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J04: from the Exchange vertical the start lands in, the vertical's menu (its nav container, the last tab) offers the
 * other verticals; tapping Zero starts the Zero vertical as a new task.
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
        val next = AppStart.idleUntil { shadowOf(vertical).nextStartedActivity }
        assertEquals(VerticalMbZeroActivity::class.java.name, next.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }
}
