/*
 * Signs in through the login screen, then reopens the app to reach the account screen, and checks
 * that logout deletes the server session, clears SessionManager and is followed by a websocket
 * message holding parameters. AccountStart.signOut runs around each test. The backend AppStart
 * starts once per class records the requests and socket messages that the assertions read.
 */
package com.android.xanadu.matchbook.featuresCommon.account

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField
import org.junit.After
import org.junit.Before
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-in user's account screen, opened from the landing vertical's toolbar. */
@RunWith(RobolectricTestRunner::class)
class AccountSessionTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    private val backend get() = AppStart.backend

    /** The app's session outlives a test (SessionManager is process-wide): each test starts signed out. */
    @Before @After
    fun signOut() = AccountStart.signOut()

    /**
     * Waits until the view exists and is shown before tapping it.
     */
    private fun Activity.click(id: Int) = AppStart.idleUntil { findViewById<View>(id)?.takeIf { it.isShown } }.performClick()

    /** Signs in on the login screen the toolbar opens, then starts the app again and opens the account screen. */
    private fun openAccountSignedIn(): Activity {
        val screen = AppStart.landing(AppStart.launch())
        screen.click(R.id.login_button)
        // The LoginActivity that the toolbar's button started is built and set up here, as
        // Robolectric only records started activities without running them.
        val login = AccountStart.opened<com.android.xanadu.matchbook.featuresCommon.signIn.LoginActivity>(screen)
        AppStart.idleUntil { login.findViewById<InputEditField>(R.id.emailField) }.setInputEditTextText("standin.punter")
        login.findViewById<InputEditField>(R.id.passwordField).setInputEditTextText("Stand-in-2026!")
        login.click(R.id.submitButton)
        AppStart.idleUntil { login.isFinishing && SessionManager.getInstance().isLoggedIn() }

        // A fresh launch lands with the session in place, and its toolbar offers the account
        // button that is tapped next.
        val signedIn = AppStart.landing(AppStart.launch())
        signedIn.click(R.id.account_menu_button)
        return AccountStart.opened<AccountActivity>(signedIn)
    }

    @Test
    fun logoutEndsTheSession() {
        val account = openAccountSignedIn()
        // Only socket messages that arrive after the logout count for the last check.
        backend.socketMessagesIn.clear()
        account.click(R.id.logoutButton)
        AppStart.idleUntil { account.isFinishing }
        assertTrue(backend.requests.contains("DELETE /bpapi/rest/security/session"))
        assertFalse(SessionManager.getInstance().isLoggedIn())
        // This waits rather than asserts, because the socket message may come after the DELETE.
        AppStart.idleUntil { backend.socketMessagesIn.any { it.contains("parameters") } }
    }

}
