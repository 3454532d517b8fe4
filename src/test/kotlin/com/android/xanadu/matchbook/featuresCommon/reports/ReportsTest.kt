package com.android.xanadu.matchbook.featuresCommon.reports

import android.view.View
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J44: from the account screen the user opens the exchange reports and sees the transaction history. */
@RunWith(RobolectricTestRunner::class)
class ReportsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun transactionHistoryShowsTheDeposit() {
        val account = AccountStart.openAccount()
        AppStart.idleUntil { account.findViewById<View>(R.id.helpButton)?.takeIf { it.hasOnClickListeners() } }!!.performClick()
        AppStart.idleUntil { "Card deposit" in AppStart.visibleTexts(account.window.decorView) }
        assertTrue(AppStart.backend.requests.any { it.startsWith("GET /edge/rest/reports/v1/transactions") })
    }
}
