/*
 * Drives the app under Robolectric against a backend started once per class: it launches, signs
 * in, opens the Settings tab, taps the header title and checks the URL the WebView loaded. Each
 * wait depends on the step before it. The tab's destination comes first, then the Colossus
 * destination, then a WebView that has loaded something. The expected URL is built from the
 * session token read after sign-in, which ties the loaded page to the current session.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.colossus

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.session.SessionManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A signed-in user opens Colossus from the Settings tab; its site opens with a session for their currency. */
@RunWith(RobolectricTestRunner::class)
class ColossusTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    /**
     * Signing out after each test keeps this test's session from carrying over to later tests that
     * use the same backend.
     */
    @After
    fun signOut() = AccountStart.signOut()

    @Test
    fun signedInUserOpensColossusWithASessionForTheirCurrency() {
        val vertical = AppStart.landing(AppStart.launch()) as FragmentActivity
        AccountStart.signIn(vertical)
        val host = vertical.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // the menu is the Settings tab, which hosts the exchange graph's nav container
        AppStart.idleUntil { vertical.findViewById<View>(R.id.nav_settings) }.performClick()
        AppStart.idleUntil { host.navController.currentDestination?.id == R.id.nav_settings }

        // The header is waited for until it is shown, not just present in the hierarchy, before it
        // is clicked.
        AppStart.idleUntil { vertical.findViewById<View>(R.id.headerTitleContainer)?.takeIf { it.isShown } }.performClick()
        AppStart.idleUntil { host.navController.currentDestination?.id == R.id.colossusFragment }
        val webView = AppStart.idleUntil { vertical.findViewById<WebView>(R.id.webView)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        // The token is read after the page loaded, so it is the session the URL was built with.
        val token = SessionManager.getInstance().getSessionToken2()
        assertEquals("https://colossus.northwind.example/sessions/create?productToken=$token&currency=EUR", shadowOf(webView).lastLoadedUrl)
    }
}
