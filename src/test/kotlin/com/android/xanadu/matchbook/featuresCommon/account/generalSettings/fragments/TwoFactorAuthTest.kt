/*
 * Turns on two-factor authentication through the account screen, against a backend that the
 * companion object starts before this class's tests and stops after them. The test opens settings
 * from the overview's tertiary button and clicks the two-factor button once it reads as enable. On
 * the setup page it waits for the enable button, then checks that the secret was fetched with
 * exactly one POST. A wrong code must show the invalid-code error, and the backend's own current
 * code must then bring settings back offering to disable.
 */
package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.fragments

import android.view.View
import android.widget.TextView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresCommon.account.fragments.MyAccountContainerFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Two-factor authentication turned on from the account's settings tab. */
@RunWith(RobolectricTestRunner::class)
class TwoFactorAuthTest {

    /**
     * The class-level hooks run once, so every test in this class shares one backend and its
     * request counts.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun twoFactorAuthenticationIsTurnedOnFromTheSettings() {
        val account = AccountStart.openAccount()
        AccountStart.shown(account).requireView().findViewById<View>(R.id.tertiaryButton).performClick()
        val settings = AccountStart.pageAs<GeneralSettingsFragment>(account)
        // Clicking only when the text is the enable string ties the test to two-factor being off;
        // if it were already on, the wait would never be met.
        AppStart.idleUntil { settings.view?.findViewById<TextView>(R.id.twoFactorButton)?.takeIf { it.text == account.getString(R.string.enable) } }
            .performClick()

        val tfa = AccountStart.shownAs<TwoFactorAuthFragment>(account).requireView()
        val enable = AppStart.idleUntil { tfa.findViewById<View>(R.id.primaryButton2).takeIf { it.isEnabled } } // the secret has come
        // The count is exact, so a second POST while the page loads would fail here.
        assertEquals(1, AccountStart.sent("POST", "/bpapi/rest/security/mfa"))
        // a code not of the secret shown is refused; the authenticator's code of it turns 2FA on
        tfa.findViewById<TextView>(R.id.codeInput).text = "000001"
        enable.performClick()
        // The error text is compared literally, so any change to its wording breaks this wait.
        AppStart.idleUntil { tfa.findViewById<TextInputLayout>(R.id.codeLayout).error?.toString() == "The two-factor authentication code is not valid" }
        tfa.findViewById<TextView>(R.id.codeInput).text = AppStart.backend.mfaCode()
        // The button is awaited again after the refused attempt, so the second click lands only
        // once it is enabled.
        AppStart.idleUntil { enable.takeIf { it.isEnabled } }.performClick()

        val back = AccountStart.shownAs<MyAccountContainerFragment>(account)
        AppStart.idleUntil {
            (back.childFragmentManager.findFragmentById(R.id.fragment_page) as? GeneralSettingsFragment)?.view
                ?.findViewById<TextView>(R.id.twoFactorButton)?.takeIf { it.text == account.getString(R.string.disable_two_factor) }
        }
        // Two PUTs in all, one for each click of enable: the refused code and the accepted one.
        assertEquals(2, AccountStart.sent("PUT", "/bpapi/rest/security/mfa"))
    }
}
