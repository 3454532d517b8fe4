package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.betbuilder

import android.view.View
import android.widget.TextView
import com.android.xanadu.matchbook.R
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
        val odds = AppStart.idleUntil {
            BetFlow.views(root).firstOrNull { it.id == R.id.timeText && it.isShown && it.hasOnClickListeners() && (it as TextView).text.toString() == "5.50" }
                ?: null.also { BetFlow.scrollDown(root) }
        }
        assertTrue(AppStart.visibleTexts(root).containsAll(listOf("Northbridge FC to win", "Over 2.5 goals", "5.50")))
        odds.performClick()
        val modal = AppStart.idleUntil {
            screen.supportFragmentManager.fragments.filterIsInstance<BetBuilderBettingModalDialog>().firstOrNull { it.binding != null }
        }
        AppStart.idleUntil { modal.binding!!.fourthRowLayout.isShown }
        modal.binding!!.fourthRowLayout.performClick()
        AppStart.idleUntil {
            if (modal.binding?.sixthRowLayout?.isShown == true && modal.binding!!.sixthRowLayout.isClickable)
                modal.binding!!.sixthRowLayout.performClick()
            AppStart.backend.requests.any { it.startsWith("POST /ui/api/v1/betbuilder/bets") }
        }
        AppStart.idleUntil { screen.supportFragmentManager.fragments.filterIsInstance<BetbuilderBetResponseDialogFragment>().firstOrNull() }
    }
}
