package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.fragments

import android.view.View
import android.widget.TextView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J35 and J36: the account page's settings tab, from the overview's settings button. */
@RunWith(RobolectricTestRunner::class)
class GeneralSettingsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    private fun openSettings(account: AccountActivity): GeneralSettingsFragment {
        AccountStart.shown(account).requireView().findViewById<View>(R.id.tertiaryButton).performClick()
        return AccountStart.pageAs(account)
    }

    /** J35: an invalid email is refused by the validator; a valid one is saved to the account. */
    @Test
    fun editEmail() {
        val account = AccountStart.openAccount()
        openSettings(account).requireView().findViewById<View>(R.id.emailValue).performClick()
        val email = AppStart.idleUntil { AccountStart.shown(account) as? SettingsDetailEmailFragment }
        val field = email.requireView().findViewById<InputEditField>(R.id.emailEditField)
        field.editText.requestFocus()
        field.editText.setText("not-an-email")
        AppStart.idleUntil { true }
        assertTrue(field.hasError)
        assertFalse(email.requireView().findViewById<View>(R.id.btn_save_user_settings).isEnabled)

        field.editText.setText("new.punter@example.com")
        val save = email.requireView().findViewById<View>(R.id.btn_save_user_settings)
        AppStart.idleUntil { save.isEnabled }
        save.performClick()
        AppStart.idleUntil { AccountStart.shown(account) !is SettingsDetailEmailFragment }
        assertTrue(AccountStart.sent("PUT", "/bpapi/rest/account") > 0)
        assertEquals("new.punter@example.com", SessionManager.getInstance().getUserAccount()?.email)
    }

    /** J36: the odds format picked in the display section is sent to the account and kept. */
    @Test
    fun pickOddsFormat() {
        val account = AccountStart.openAccount()
        val settings = openSettings(account)
        settings.requireView().findViewById<View>(R.id.oddsValue).performClick()
        AccountStart.tapInDialog(account, "US")
        AppStart.idleUntil { AccountStart.sent("PUT", "/bpapi/rest/account") > 0 }
        AppStart.idleUntil { settings.requireView().findViewById<TextView>(R.id.oddsValue).text.toString() == "US" }
    }

    /** J08: on a device with a fingerprint enrolled (Robolectric's BiometricManager), the settings switch biometric login on. */
    @Test
    fun enableBiometricLogin() {
        val account = AccountStart.openAccount()
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(account.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        val value = openSettings(account).requireView().findViewById<TextView>(R.id.biometricsValue)
        value.performClick()
        AccountStart.tapInDialog(account, account.getString(R.string.login_only))
        assertEquals("enabled", account.getSharedPreferences("MyPrefs", android.content.Context.MODE_PRIVATE).getString("BIOMETRICS", ""))
        assertEquals(account.getString(R.string.login_only), value.text.toString())
    }

    /** J37: the privacy section's marketing consent is switched on; the account the stand-in sends back carries it. */
    @Test
    fun giveMarketingConsent() {
        val account = AccountStart.openAccount()
        val value = openSettings(account).requireView().findViewById<TextView>(R.id.marketingValue)
        AppStart.idleUntil { value.text.toString() == account.getString(R.string.no) }
        value.performClick()
        AppStart.idleUntil { SessionManager.getInstance().getUserAccount()?.marketingConsent == true }
        assertEquals(account.getString(R.string.yes), value.text.toString())
    }
}
