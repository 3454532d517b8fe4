package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.fragments

import android.view.View
import android.widget.TextView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresCommon.account.fragments.MyAccountContainerFragment
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField
import com.android.xanadu.matchbook.uiCustomComponents.InputFieldNoEdit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account page's settings tab, from the overview's settings button. */
@RunWith(RobolectricTestRunner::class)
class GeneralSettingsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    /** Opens the settings page and waits for the account it loads: an answer that came after a change would show the old details again. */
    private fun openSettings(account: AccountActivity): GeneralSettingsFragment {
        AccountStart.shown(account).requireView().findViewById<View>(R.id.tertiaryButton).performClick()
        val settings = AccountStart.pageAs<GeneralSettingsFragment>(account)
        AppStart.idleUntil { settings.requireView().findViewById<View>(R.id.progressBar).visibility == View.GONE }
        return settings
    }

    /** The settings page: opened from the overview, or the one the account container shows again after a detail page. */
    private fun settingsPage(account: AccountActivity): GeneralSettingsFragment =
        if (AccountStart.shown(account) is MyAccountContainerFragment) AccountStart.pageAs(account) else openSettings(account)

    private fun type(page: androidx.fragment.app.Fragment, id: Int, text: String): InputEditField {
        val field = page.requireView().findViewById<InputEditField>(id)
        field.editText.requestFocus()
        field.editText.setText(text)
        AppStart.idleUntil { true }
        return field
    }

    /** A valid email is saved to the account and shown back on the settings page. */
    @Test
    fun editEmail() {
        val account = AccountStart.openAccount()
        openSettings(account).requireView().findViewById<View>(R.id.emailValue).performClick()
        val email = AppStart.idleUntil { AccountStart.shown(account) as? SettingsDetailEmailFragment }
        type(email, R.id.emailEditField, "new.punter@example.com")
        val save = email.requireView().findViewById<View>(R.id.btn_save_user_settings)
        AppStart.idleUntil { save.isEnabled }
        save.performClick()
        AppStart.idleUntil { AccountStart.shown(account) !is SettingsDetailEmailFragment }
        assertTrue(AccountStart.sent("PUT", "/bpapi/rest/account") > 0)
        val settings = AccountStart.pageAs<GeneralSettingsFragment>(account)
        // the page shows first the account it loaded before, then the one it loads again, which it gives the session
        AppStart.idleUntil { settings.requireView().findViewById<TextView>(R.id.emailValue).text.toString() == "new.punter@example.com" }
        assertEquals("new.punter@example.com", SessionManager.getInstance().getUserAccount()?.email)
    }

    /** The phone number (the account country's prefix and nine digits) is saved and shown back on the settings page. */
    @Test
    fun editPhone() {
        val account = AccountStart.openAccount()
        openSettings(account).requireView().findViewById<View>(R.id.phoneValue).performClick()
        val phone = AccountStart.shownAs<SettingsDetailPhoneFragment>(account)
        AppStart.idleUntil { phone.requireView().findViewById<InputFieldNoEdit>(R.id.phoneNoEditField).getTextViewText() == "+353" }
        type(phone, R.id.phoneEditField, "871234567")
        val save = phone.requireView().findViewById<View>(R.id.btn_save_user_settings)
        AppStart.idleUntil { save.isEnabled }
        save.performClick()
        val settings = AccountStart.pageAs<GeneralSettingsFragment>(account)
        AppStart.idleUntil { settings.requireView().findViewById<TextView>(R.id.phoneValue).text.toString() == "+353871234567" }
        assertTrue(AccountStart.sent("PUT", "/bpapi/rest/account") > 0)
    }

    private fun changePassword(account: AccountActivity, current: String, new: String) {
        settingsPage(account).requireView().findViewById<View>(R.id.changePassword).performClick()
        val page = AccountStart.shownAs<SettingsDetailChangePwdFragment>(account)
        type(page, R.id.firstEditField, current)
        type(page, R.id.secondEditField, new)
        val sent = AccountStart.sent("PUT", "/bpapi/rest/account")
        page.requireView().findViewById<View>(R.id.secondButton).performClick()
        AppStart.idleUntil { AccountStart.sent("PUT", "/bpapi/rest/account") > sent && AccountStart.shown(account) !is SettingsDetailChangePwdFragment }
    }

    /** The password is changed; the stand-in then takes the new one as the current password (the test changes it back so). */
    @Test
    fun changePassword() {
        val account = AccountStart.openAccount()
        changePassword(account, "Stand-in-2026!", "Stand-in-2027!")
        changePassword(account, "Stand-in-2027!", "Stand-in-2026!")
        assertTrue(SessionManager.getInstance().isLoggedIn())
    }

    /** The second security question is picked and answered; the account the stand-in keeps holds it. */
    @Test
    fun changeSecurityQuestion() {
        val account = AccountStart.openAccount()
        openSettings(account).requireView().findViewById<View>(R.id.securityQuestion).performClick()
        val page = AccountStart.shownAs<SettingsDetailSecurityQuestionFragment>(account)
        val question = page.requireView().findViewById<InputFieldNoEdit>(R.id.questionsNoEditField)
        AppStart.idleUntil { question.getTextViewText() == "What was the name of your first pet?" }
        question.performClick()
        AccountStart.tapInDialog(account, "In which town were you born?")
        type(page, R.id.questionsEditField, "Cobh")
        page.requireView().findViewById<View>(R.id.secondButton).performClick()
        AppStart.idleUntil { AccountStart.shown(account) !is SettingsDetailSecurityQuestionFragment }
        val kept = standInAccount()
        assertTrue(kept, kept.contains("\"user-security-question\":{\"question\":{\"security-question\":\"In which town were you born?\",\"security-question-id\":2"))
        assertTrue(kept, kept.contains("\"answer\":\"Cobh\""))
    }

    /** What the fields' own checks refuse (an invalid email, a phone number too short, a new password under 8 characters) keeps Save off and sends nothing. */
    @Test
    fun invalidDetailsAreRefusedWithoutARequest() {
        val account = AccountStart.openAccount()
        openSettings(account).requireView().findViewById<View>(R.id.emailValue).performClick()
        val email = AccountStart.shownAs<SettingsDetailEmailFragment>(account)
        assertTrue(type(email, R.id.emailEditField, "not-an-email").hasError)
        assertFalse(email.requireView().findViewById<View>(R.id.btn_save_user_settings).isEnabled)
        account.onBackPressedDispatcher.onBackPressed()

        settingsPage(account).requireView().findViewById<View>(R.id.phoneValue).performClick()
        val phone = AccountStart.shownAs<SettingsDetailPhoneFragment>(account)
        AppStart.idleUntil { phone.requireView().findViewById<InputFieldNoEdit>(R.id.phoneNoEditField).getTextViewText() == "+353" }
        assertTrue(type(phone, R.id.phoneEditField, "87123").hasError)
        assertFalse(phone.requireView().findViewById<View>(R.id.btn_save_user_settings).isEnabled)
        account.onBackPressedDispatcher.onBackPressed()

        settingsPage(account).requireView().findViewById<View>(R.id.changePassword).performClick()
        val password = AccountStart.shownAs<SettingsDetailChangePwdFragment>(account)
        type(password, R.id.firstEditField, "Stand-in-2026!")
        type(password, R.id.secondEditField, "short")
        assertFalse(password.requireView().findViewById<View>(R.id.secondButton).isEnabled)
        // (the app's own account refreshes are empty PUTs: what matters is that none carried the refused details)
        val kept = standInAccount()
        assertFalse(kept, kept.contains("not-an-email") || kept.contains("\"+35387123\""))
    }

    /**
     * The default stake is saved and shown; "review bets" is switched off and reaches the account; matched volume
     * and overround are switched off. A new visit to the settings page reads them all back (review bets is then switched on again).
     */
    @Test
    fun setBettingPreferences() {
        var account = AccountStart.openAccount()
        var settings = openSettings(account)
        settings.requireView().findViewById<View>(R.id.defaultStakeValue).performClick()
        val stake = AccountStart.shownAs<SettingsDetailStakeFragment>(account)
        type(stake, R.id.inputField, "15")
        stake.requireView().findViewById<View>(R.id.secondaryButton).performClick()
        settings = AccountStart.pageAs(account)
        val text = { id: Int -> settings.requireView().findViewById<TextView>(id).text.toString() }
        AppStart.idleUntil { text(R.id.defaultStakeValue) == "€15.00" }
        AppStart.idleUntil { text(R.id.reviewBetsValue) == account.getString(R.string.on) }
        for (id in listOf(R.id.reviewBetsValue, R.id.matchedVolumeValue, R.id.overroundValue)) {
            settings.requireView().findViewById<View>(id).performClick()
        }
        AppStart.idleUntil { "\"bet-confirmation\":false" in standInAccount() }   // (the app's own refreshes may answer in between)

        account.finish()
        account = AccountStart.tapAccountButton(AppStart.landing(AppStart.launch()))
        val read = AccountStart.sent("GET", "/bpapi/rest/account")
        settings = openSettings(account)
        AppStart.idleUntil { AccountStart.sent("GET", "/bpapi/rest/account") > read && settings.requireView().findViewById<View>(R.id.progressBar).visibility == View.GONE }
        val off = account.getString(R.string.off)
        assertEquals(listOf("€15.00", off, off, off), listOf(R.id.defaultStakeValue, R.id.reviewBetsValue, R.id.matchedVolumeValue, R.id.overroundValue).map(text))
        settings.requireView().findViewById<View>(R.id.reviewBetsValue).performClick()
        AppStart.idleUntil { "\"bet-confirmation\":true" in standInAccount() }
    }

    /** The account as the stand-in keeps it. */
    private fun standInAccount(): String = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(AppStart.backend.url + "/bpapi/rest/account")
        .header("session-token", AppStart.backend.sessionToken!!).build()).execute().use { it.body!!.string() }

    /** The odds format picked in the display section is sent to the account and kept. */
    @Test
    fun pickOddsFormat() {
        val account = AccountStart.openAccount()
        val settings = openSettings(account)
        settings.requireView().findViewById<View>(R.id.oddsValue).performClick()
        AccountStart.tapInDialog(account, "US")
        AppStart.idleUntil { AccountStart.sent("PUT", "/bpapi/rest/account") > 0 }
        AppStart.idleUntil { settings.requireView().findViewById<TextView>(R.id.oddsValue).text.toString() == "US" }
    }

    /** On a device with a fingerprint enrolled (Robolectric's BiometricManager), the settings switch biometric login on. */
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

    /** The privacy section's marketing consent is switched on; the account the stand-in sends back carries it. */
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
