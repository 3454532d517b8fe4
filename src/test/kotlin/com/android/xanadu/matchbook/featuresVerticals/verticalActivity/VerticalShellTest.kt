package com.android.xanadu.matchbook.featuresVerticals.verticalActivity

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 7: the vertical shell's promotion route (openPromotion): the account page's promotion opens in the vertical's Promotions tab. */
@RunWith(RobolectricTestRunner::class)
class VerticalShellTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun accountPagePromotionOpensInThePromotionsTab() {
        val account = AccountStart.openAccount()
        AppStart.idleUntil { account.findViewById<View>(R.id.logoImage)?.takeIf { it.isShown && it.hasOnClickListeners() } }.performClick()

        val next = AppStart.idleUntil { shadowOf(account).nextStartedActivity }
        val vertical = Robolectric.buildActivity(VerticalExchangeActivity::class.java, next).setup().get()
        val host = vertical.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        AppStart.idleUntil { host.navController.currentDestination?.id == R.id.exchangePromoDetailFragment }
        assertEquals(R.id.promotions, vertical.getBottomNavigation().selectedItemId)
    }
}
