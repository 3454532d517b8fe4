/*
 * Unlinks an app from the account's integrations tab, against the backend shared by this class.
 * The test waits for the first row's arrow to become visible and opens the detail from it. It taps
 * the subtitle to unlink, then waits for the PUT to that client's unlink endpoint. Finally it
 * waits for the first row's integration text to show, and checks that the list was fetched again.
 */
package com.android.xanadu.matchbook.featuresCommon.account.thirdPartyIntegrations

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The integrations tab lists the linked app; the user unlinks it and the list shows it unlinked. */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyIntegrationsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun unlinkAnApp() {
        val account = AccountStart.openAccount()
        // historyButton is the overview control whose page here is ThirdPartyIntegrationsFragment.
        AccountStart.shown(account).requireView().findViewById<View>(R.id.historyButton).performClick()
        val page = AccountStart.pageAs<ThirdPartyIntegrationsFragment>(account).requireView()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        // A row view exists only after the adapter binds position 0, so the view holder is awaited
        // rather than read at once.
        val row = AppStart.idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView }
        AppStart.idleUntil { row.findViewById<View>(R.id.integrationArrow).takeIf { it.visibility == View.VISIBLE } }.performClick()
        AppStart.idleUntil { page.findViewById<View>(R.id.container).isShown }
        page.findViewById<View>(R.id.subtitleText).performClick()
        AppStart.idleUntil { AccountStart.sent("PUT", "/auth/api/v1/clients/77/unlink") > 0 }
        AppStart.idleUntil {
            // The row is looked up again here rather than reusing row, because after the reload
            // the holder at position 0 may be a different view.
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.integrationText)?.visibility == View.VISIBLE
        }
        // At least two GETs, one before the unlink and one after it; the check is not exact, so
        // extra reloads still pass.
        assertTrue(AccountStart.sent("GET", "/auth/api/v1/clients") >= 2)
    }
}
