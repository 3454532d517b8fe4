/*
 * Robolectric tests of the login activity against a test backend started once for the class. They
 * cover a wrong then a right password, a two-factor code, terms accepted during login, a PIN
 * unlocking saved credentials, and a password reset through the emailed deep link. openLogin
 * launches the app, taps the landing's login button and returns the LoginActivity it starts;
 * signIn then fills both fields and submits. loggedIn counts a test as signed in only when all
 * three hold: the activity is finishing, SessionManager reports a session, and a session token is
 * stored in MyPrefs. Each test starts signed out with an empty request log, so the request counts
 * asserted below cover that test alone.
 */
package com.android.xanadu.matchbook.featuresCommon.signIn

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.linksManagement.LinksManager
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountUtils
import com.android.xanadu.matchbook.featuresCommon.account.generalSettings.dialogs.PinSetDialog
import com.android.xanadu.matchbook.featuresCommon.account.generalSettings.fragments.GeneralSettingsFragment
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The login screen opened from the landing vertical's toolbar. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    /**
     * A getter, so every use reads AppStart.backend afresh rather than a value captured when the
     * class was built.
     */
    private val backend get() = AppStart.backend

    /** The app's session outlives a test (SessionManager is process-wide): each test starts signed out. */
    @After
    fun signOut() = AccountStart.signOut()

    @Before
    fun clear() { AccountStart.signOut(); backend.requests.clear() }

    /** Launch, land, tap the toolbar's login button: the activity it starts, started. */
    private fun openLogin(): LoginActivity {
        val screen = AppStart.landing(AppStart.launch())
        // The button must be shown, not just present, before it is tapped.
        AppStart.idleUntil { screen.findViewById<View>(R.id.login_button)?.takeIf { it.isShown } }.performClick()
        return AccountStart.opened(screen) // past the landing's own requests (e.g. the notification permission's)
    }

    private fun Activity.type(id: Int, text: String) =
        AppStart.idleUntil { findViewById<InputEditField>(id) }.setInputEditTextText(text)

    /**
     * Waiting until the view is shown makes each tap follow the screen's change of state, not just
     * the view being present in the layout.
     */
    private fun Activity.click(id: Int) = AppStart.idleUntil { findViewById<View>(id)?.takeIf { it.isShown } }.performClick()

    private fun signIn(login: Activity, password: String, username: String = "standin.punter") {
        login.type(R.id.emailField, username)
        login.type(R.id.passwordField, password)
        login.click(R.id.submitButton)
    }

    /**
     * getString falls back to "", so a missing token counts as empty and fails the check.
     */
    private fun loggedIn(login: Activity): Boolean =
        login.isFinishing && SessionManager.getInstance().isLoggedIn() &&
            !login.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("SESSION_TOKEN", "").isNullOrEmpty()

    @Test
    fun signInRefusesAWrongPasswordThenOpensASession() {
        val login = openLogin()
        signIn(login, "wrong")
        AppStart.idleUntil { AppStart.visibleTexts(login.window.decorView).contains("Incorrect username or password") }

        signIn(login, "Stand-in-2026!")
        AppStart.idleUntil { loggedIn(login) }
        // One session POST for each submit: the wrong password, then the right one.
        assertEquals(2, backend.requests.count { it == "POST /bpapi/rest/security/session" })
        // After login the socket must have received a message containing "login".
        AppStart.idleUntil { backend.socketMessagesIn.any { it.contains("login") } }
    }

    @Test
    fun twoFactorCodeIsAskedForAndAWrongOneRefused() {
        // Two-factor stays on in the shared backend until the last line turns it off.
        backend.mfaEnabled()
        val login = openLogin()
        signIn(login, "Stand-in-2026!")
        login.type(R.id.codeField, "000000")
        login.click(R.id.submitButton2)
        AppStart.idleUntil { ShadowToast.getTextOfLatestToast() == "The two-factor authentication code is not valid" }
        // Besides the toast, the code field itself must be flagged with an error.
        assertTrue(login.findViewById<InputEditField>(R.id.codeField).hasError)

        login.type(R.id.codeField, backend.mfaCode())
        login.click(R.id.submitButton2)
        AppStart.idleUntil { loggedIn(login) }
        // Three session POSTs: the password submit, the wrong code and the right code.
        assertEquals(3, backend.requests.count { it == "POST /bpapi/rest/security/session" })
        backend.mfaEnabled(false)
    }

    @Test
    fun updatedTermsAreAcceptedDuringLogin() {
        backend.requireTermsAcceptance()
        val login = openLogin()
        signIn(login, "Stand-in-2026!")
        // The terms sheet is taken to be the first DialogFragment on the login activity that has a
        // view.
        val sheet = AppStart.idleUntil {
            (login as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.view
        }
        assertTrue(backend.requests.contains("GET /bpapi/rest/security/terms/last-terms"))
        // trim() drops the whitespace that formatting the HTML adds around the text.
        AppStart.idleUntil { AppStart.visibleTexts(sheet).any { it.trim() == "By betting you accept the stand-in's terms." } }   // the HTML terms, formatted
        // Only the sheet's touchable Buttons are searched, for the one labelled with net_accept.
        AppStart.idleUntil { sheet.touchables.filterIsInstance<Button>().firstOrNull { it.text == login.getString(R.string.net_accept) } }
            .performClick()
        AppStart.idleUntil { loggedIn(login) }
        assertTrue(backend.requests.contains("POST /bpapi/rest/security/terms/acceptance"))
    }

    /** A PIN set in Settings' Smart login ("Pin protected", typed twice) is stored and unlocks the saved credentials at login. */
    @Test
    fun aSetPinUnlocksTheSavedCredentialsAndSignsIn() {
        // Saved before the PIN is set, so the PIN has credentials to unlock. The password comes
        // first, then the username.
        AccountUtils.saveCredentials(RuntimeEnvironment.getApplication(), "Stand-in-2026!", "standin.punter")
        val account = AccountStart.openAccount()
        // tertiaryButton opens the general settings page, where Smart login is set.
        AccountStart.shown(account).requireView().findViewById<View>(R.id.tertiaryButton).performClick()
        AccountStart.pageAs<GeneralSettingsFragment>(account).requireView().findViewById<View>(R.id.biometricsValue).performClick()
        AccountStart.tapInDialog(account, account.getString(R.string.pin_protected))
        repeat(2) {
            // Each round finds a PinSetDialog field that is still empty. The first round fills the
            // PIN, and the second then finds only the confirmation field left empty.
            AppStart.idleUntil {
                account.supportFragmentManager.fragments.filterIsInstance<PinSetDialog>()
                    .firstNotNullOfOrNull { it.dialog?.findViewById<EditText>(R.id.pinCodeInput)?.takeIf { field -> field.text.isEmpty() } }
            }.setText("2468")
        }
        AccountStart.tapInDialog(account, account.getString(R.string.ok_text))
        // Signs out and empties the request log, so the single POST counted below comes from the
        // PIN login alone.
        clear()

        val login = openLogin()
        login.type(R.id.pincodeField, "2468")
        login.click(R.id.submitButton3)
        AppStart.idleUntil { loggedIn(login) }
        // One session POST: the PIN unlocks the stored username and password, and these are sent
        // once.
        assertEquals(1, backend.requests.count { it == "POST /bpapi/rest/security/session" })
    }

    @Test
    fun forgottenPasswordIsRequestedThenResetFromTheEmailedLink() {
        // The form takes letters, digits, _ and - only (not the stand-in's dotted account name): an account of such a name
        AccountStart.landSignedUp("reset_punter", 104)
        // landSignedUp leaves the new account signed in. Signing out brings back the landing's
        // login button.
        AccountStart.signOut()
        val login = openLogin()
        // firstButton switches the login screen to the forgotten-password form.
        login.click(R.id.firstButton)
        login.type(R.id.emailField, "reset_punter")
        login.click(R.id.cancelButton) // "Request reset"
        AppStart.idleUntil { login.findViewById<TextView>(R.id.messageText).text == login.getText(R.string.mb_forgot_pwd_resetSuccessMessage) }

        // the link of the email the account was sent
        val screen = login as FragmentActivity
        // single() fails unless the backend recorded exactly one reset link.
        LinksManager(screen).handleDeepLink(backend.passwordResetLinks.single())
        // The link opens another LoginActivity, this time showing the reset form.
        val reset = AccountStart.opened<LoginActivity>(screen)
        reset.type(R.id.password_field, "New-pass-2027!")
        reset.click(R.id.submit_button)
        AppStart.idleUntil { reset.findViewById<TextView>(R.id.description).text == reset.getText(R.string.sign_in_reset_pwd_success_message) }

        // the old password is refused, the new one signs in
        val again = openLogin()
        signIn(again, "Joining-2026!", "reset_punter")
        AppStart.idleUntil { AppStart.visibleTexts(again.window.decorView).contains("Incorrect username or password") }
        signIn(again, "New-pass-2027!", "reset_punter")
        AppStart.idleUntil { loggedIn(again) }
    }
}
