/*
 * Opens the account screen signed in through AccountStart and checks that its navigation shows
 * AccountFragment. It then waits for the balance text, checks that a balance request was sent, and
 * checks that the text holds 250.
 */
package com.android.xanadu.matchbook.featuresCommon.account.fragments

import android.widget.TextView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signed in, the toolbar's account button opens the account overview with the account's balances. */
@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun accountOverviewShowsTheBalances() {
        val account = AccountStart.openAccount()
        val overview = AccountStart.shown(account)
        assertTrue(overview is AccountFragment)
        // The balance sits in the view with id phoneText, and the wait ends once that view holds
        // any text.
        val balance = AppStart.idleUntil {
            overview.requireView().findViewById<TextView>(R.id.phoneText).text.toString().takeIf { it.isNotEmpty() }
        }
        // Logs every visible text of the overview to the test output.
        println("Account overview: " + AppStart.visibleTexts(overview.requireView()))
        assertTrue(AccountStart.sent("GET", "/edge/rest/account/balance") > 0)
        // The balance text also serves as the failure message.
        assertTrue(balance, balance.contains("250"))
    }
}
