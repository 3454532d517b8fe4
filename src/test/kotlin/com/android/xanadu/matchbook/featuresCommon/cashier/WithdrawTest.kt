/*
 * Taps Withdraw, found as secondaryButton, on the account screen once the button has a click
 * listener. It then takes the next started intent that has a component and checks that the intent
 * targets CashierActivity. The test builds that activity from the intent, because Robolectric only
 * records it, and waits for its web view to load. Finally it checks the withdraw page URL and at
 * least one GET of the withdraw endpoint.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier

import android.view.View
import android.webkit.WebView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the account screen the user taps Withdraw and lands in the Nuvei web cashier's withdraw page. */
@RunWith(RobolectricTestRunner::class)
class WithdrawTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun withdrawOpensTheNuveiWithdrawPage() {
        val account = AccountStart.openAccount()
        AppStart.idleUntil { account.findViewById<View>(R.id.secondaryButton)?.takeIf { it.hasOnClickListeners() } }.performClick()
        // Intents without a component are skipped, so an earlier implicit intent does not stand in
        // for the cashier launch.
        val next = AppStart.idleUntil { shadowOf(account).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(CashierActivity::class.java.name, next.component!!.className)
        val cashier = Robolectric.buildActivity(CashierActivity::class.java, next).setup().get()
        val webView = AppStart.idleUntil { cashier.findViewById<WebView>(R.id.webView)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        assertEquals("${AppStart.backend.url}/nuvei/cashier/withdraw.html?session=standin", shadowOf(webView).lastLoadedUrl)
        assertTrue(AccountStart.sent("GET", "/cashier/api/v1/nuvei/withdraw") > 0)
    }
}
