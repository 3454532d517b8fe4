package com.android.xanadu.matchbook.featuresCommon.reports

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.android.sdk.model.sessionRelated.LogInRequest
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J44: from the account screen the user opens the exchange reports and sees the transaction history. */
@RunWith(RobolectricTestRunner::class)
class ReportsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    /** Starts the app, signs in as the stand-in's punter and opens the account screen from the toolbar. */
    private fun accountScreen(): Activity {
        val launcher = AppStart.launch()
        val next = AppStart.idleUntil { shadowOf(launcher).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val landingController = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<FragmentActivity>, next).setup()
        val landing = landingController.get()
        var signedIn = false
        CoroutineScope(Dispatchers.Main).launch {
            AccountManager.getInstance().logIn(landing, LogInRequest("standin.punter", "Stand-in-2026!", null))
            signedIn = true
        }
        AppStart.idleUntil { signedIn && SessionManager.getInstance().isLoggedIn() }
        landingController.pause().resume() // as when the user comes back from signing in
        AppStart.idleUntil { landing.findViewById<View>(R.id.account_menu_button)?.takeIf { it.isShown } }!!.performClick()
        val intent = AppStart.idleUntil { shadowOf(landing).nextStartedActivity?.takeIf { it.component != null } }
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun transactionHistoryShowsTheDeposit() {
        val account = accountScreen()
        AppStart.idleUntil { account.findViewById<View>(R.id.helpButton)?.takeIf { it.hasOnClickListeners() } }!!.performClick()
        AppStart.idleUntil { "Card deposit" in AppStart.visibleTexts(account.window.decorView) }
        assertTrue(AppStart.backend.requests.any { it.startsWith("GET /edge/rest/reports/v1/transactions") })
    }
}
