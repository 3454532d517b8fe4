package com.android.xanadu.matchbook.featuresVerticals.mbZero

import android.app.Activity
import android.view.View
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J25: Zero, opened from the Exchange home's Zero tile. */
@RunWith(RobolectricTestRunner::class)
class MbZeroTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @After
    fun signOut() = AccountStart.signOut()

    /** The landing Exchange home, then the user taps its Zero tile. */
    private fun openZero(signedIn: Boolean = false): Activity {
        val exchange = AppStart.landing(AppStart.launch())
        if (signedIn) AccountStart.signIn(exchange)
        val tile = AppStart.idleUntil { exchange.findViewById<View>(R.id.section3Layout) }
        tile.performClick()
        return AppStart.landing(exchange)
    }

    @Test
    fun zeroHomeShowsTheZeroIntroduction() {
        val zero = openZero()
        assertEquals(VerticalMbZeroActivity::class.java, zero.javaClass)
        // The header of the CMS's MbZeroConfig (the promo video's panel), and the Zero events it asks for
        AppStart.idleUntil { AppStart.visibleTexts(zero.window.decorView).containsAll(listOf("What is Zero?", "Zero margin, zero commission")) }
        AppStart.idleUntil { AppStart.backend.requests.any { it.startsWith("GET /edge/rest/v2/events?tag-url-names=soccer") && it.contains("product=ZERO") } }
    }
}
