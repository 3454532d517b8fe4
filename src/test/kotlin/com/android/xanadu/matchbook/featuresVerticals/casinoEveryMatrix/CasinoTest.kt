package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix

import android.app.Activity
import android.view.View
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J28: the casino lobby, opened from the Exchange home's casino tile. */
@RunWith(RobolectricTestRunner::class)
class CasinoTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    private fun openFromExchangeHome(tileId: Int): Activity {
        val exchange = AppStart.landing(AppStart.launch())
        AppStart.idleUntil { exchange.findViewById<View>(tileId) }.performClick()
        return AppStart.landing(exchange)
    }

    @Test
    fun casinoLobbyShowsTabsSectionsAndGames() {
        val casino = openFromExchangeHome(R.id.section1Layout)
        assertEquals(VerticalCasinoEveryMatrixActivity::class.java, casino.javaClass)
        // Lobby tabs, the lobby's section with its game tile, and the A-Z letters
        AppStart.idleUntil {
            AppStart.visibleTexts(casino.window.decorView).containsAll(listOf("Casino", "Live casino", "Popular", "Harbour Lights", "A", "B", "C"))
        }
    }
}
