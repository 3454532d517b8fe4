package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.betbuilder

import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BetFlow
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J23: the home page lists a precanned Bet Builder bet with its legs; the user taps its odds and places the bet. */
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
        BetFlow.placeBetBuilderBet(screen, odds)
    }
}
