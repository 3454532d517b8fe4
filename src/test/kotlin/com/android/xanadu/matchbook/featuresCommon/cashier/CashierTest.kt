package com.android.xanadu.matchbook.featuresCommon.cashier

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the account screen the user taps Deposit or Withdraw and lands in the Nuvei web cashier (unless the cashier is suspended). */
@RunWith(RobolectricTestRunner::class)
class CashierTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    /**
     * Robolectric records started intents without launching them, so this builds and sets up the
     * target activity from the recorded intent, taking the class from its component name.
     */
    private fun started(from: Activity): Activity {
        val next = AppStart.idleUntil { shadowOf(from).nextStartedActivity?.takeIf { it.component != null } } // past the permission request
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** Taps [button] on the account screen and returns the cashier's web view once it loads a page. */
    private fun cashierWebView(button: Int): Pair<Activity, WebView> {
        val account = AccountStart.openAccount()
        // A click before the listener is attached would do nothing, so the button is awaited
        // first.
        AppStart.idleUntil { account.findViewById<View>(button)?.takeIf { it.hasOnClickListeners() } }!!.performClick()
        val cashier = started(account)
        assertEquals(CashierActivity::class.java, cashier.javaClass)
        // The web view is returned only after some URL has been loaded into it.
        val webView = AppStart.idleUntil { cashier.findViewById<WebView>(R.id.webView)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        return cashier to webView
    }

    @Test
    fun depositOpensTheNuveiDepositPageAndReturnsToTheExchange() {
        val (cashier, webView) = cashierWebView(R.id.primaryButton)
        assertEquals("${AppStart.backend.url}/nuvei/cashier/deposit.html?session=standin", shadowOf(webView).lastLoadedUrl)
        assertTrue(AppStart.backend.requests.any { it.startsWith("GET /cashier/api/v1/nuvei/deposit") })

        // the payment result page's Continue button leads back through matchbook://exchange
        val done = Uri.parse("matchbook://exchange?totalAmount=20&isFirstDeposit=false")
        // The payment-result link is passed straight to the client, the same way the web view
        // hands over a navigation; the client must start VerticalExchangeActivity.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(done))
        assertEquals(VerticalExchangeActivity::class.java.name, shadowOf(cashier).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSuspendedCashierShowsTheSuspendedDialogAndOpensNoCashier() {
        // The backend's cashier status is shared state for the whole class, so finally resets it
        // to active even when an assertion fails.
        AppStart.backend.cashierStatus("suspended")
        try {
            val account = AccountStart.openAccount()
            // The deposit-call count is taken before the tap, so the later equality shows the tap
            // sent no request.
            val cashierCalls = AccountStart.sent("GET", "/cashier/api/v1/nuvei/deposit")
            AppStart.idleUntil { account.findViewById<View>(R.id.primaryButton)?.takeIf { it.hasOnClickListeners() } }!!.performClick()
            AppStart.idleUntil {
                account.supportFragmentManager.fragments.filterIsInstance<BottomSheetFragment>().firstNotNullOfOrNull { it.dialog?.window?.decorView }
                    ?.takeIf { AppStart.visibleTexts(it).contains(account.getString(R.string.cashier_suspended_content)) }
            }
            // Draining nextStartedActivity shows that no intent with a component was started, not
            // even past the permission request.
            assertTrue(generateSequence { shadowOf(account).nextStartedActivity }.none { it.component != null })
            assertEquals(cashierCalls, AccountStart.sent("GET", "/cashier/api/v1/nuvei/deposit"))
        } finally {
            AppStart.backend.cashierStatus("active")
        }
    }

    /**
     * This is a minimal main-frame GET request with a gesture and no headers, which is enough for
     * shouldOverrideUrlLoading to see the URI.
     */
    private fun request(uri: Uri) = object : WebResourceRequest {
        override fun getUrl() = uri
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
