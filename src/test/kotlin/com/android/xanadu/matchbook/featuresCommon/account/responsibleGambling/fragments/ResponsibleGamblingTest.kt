/*
 * Tests the account screen's safer gambling tab. Each test enters it through openRg, works one
 * detail page, and waits for the backend's answer to show on screen or in AccountStart's request
 * counts. The deposit-limit and reality-check tests use the account from openAccount. The time-out
 * and self-exclusion tests each sign up their own user with landSignedUp, because they lock that
 * user and log it out. All tests share the backend that the companion object starts once for the
 * class.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.sdk.model.Either
import com.android.sdk.model.sessionRelated.LogInRequest
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.application.StartLauncherActivity
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField
import com.android.xanadu.matchbook.uiCustomComponents.InputFieldNoEdit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account page's safer gambling tab, from the overview's button for it. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ResponsibleGamblingTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    /**
     * The overview's changePasswordButton is the control that leads to this tab here; rgShown then
     * fetches the page it opens.
     */
    private fun openRg(account: AccountActivity): ResponsibleGamblingFragment {
        AccountStart.shown(account).requireView().findViewById<View>(R.id.changePasswordButton).performClick()
        return rgShown(account)
    }

    /**
     * The fragment type for pageAs comes from the return type; this is called both on first entry
     * and after coming back from a detail page.
     */
    private fun rgShown(account: AccountActivity): ResponsibleGamblingFragment = AccountStart.pageAs(account)

    /** The net deposit limit is read, lowered, and read back lowered. */
    @Test
    fun setNetDepositLimit() {
        val account = AccountStart.openAccount()
        openRg(account).requireView().findViewById<View>(R.id.fifthButton).performClick()
        // This is a var so that it can be reassigned after the round trip below; the limit lambda
        // reads whichever detail is current when it is called.
        var detail = AppStart.idleUntil { AccountStart.shown(account) as? NetDepositLimitRgDetail }
        val limit = { detail.requireView().findViewById<TextView>(R.id.limitText).text.toString() }
        // A substring match ignores the currency sign and decimals around the starting limit of
        // 1,000.
        AppStart.idleUntil { limit().contains("1,000") }

        val field = detail.requireView().findViewById<InputEditField>(R.id.amountField)
        field.editText.requestFocus()
        field.editText.setText("800")
        detail.requireView().findViewById<View>(R.id.confirmButton).performClick()
        val rg = rgShown(account)
        // The PUT is asserted without waiting, so it must already be counted by the time the safer
        // gambling page is shown again.
        assertTrue(AccountStart.sent("PUT", "/paymentlimits/api/v1/user-payment-limits") > 0)

        val summary = { id: Int -> rg.requireView().findViewById<TextView>(id).text.toString() }
        // the limits summary measures the month's net deposits (250.00) against the new limit
        AppStart.idleUntil { summary(R.id.twelfthText) == "€800.00" }
        // The header shows the headroom left: an 800.00 limit minus 250.00 deposited gives 550.00.
        assertEquals("€550.00", summary(R.id.headerText))

        rg.requireView().findViewById<View>(R.id.fifthButton).performClick()
        detail = AppStart.idleUntil { AccountStart.shown(account) as? NetDepositLimitRgDetail }
        // Because limit reads the reassigned detail, this waits on the reopened page and not on
        // the old fragment's view.
        AppStart.idleUntil { limit().contains("800") }
    }

    /** A weekly gross deposit limit is set; the detail page and the safer gambling page read it back. */
    @Test
    fun setGrossDepositLimit() {
        val account = AccountStart.openAccount()
        var rg = openRg(account)
        // A click before the fourth button has its listener would do nothing, so the listener is
        // awaited first.
        AppStart.idleUntil { rg.requireView().findViewById<View>(R.id.fourthButton).hasOnClickListeners() }
        rg.requireView().findViewById<View>(R.id.fourthButton).performClick()
        val detail = AccountStart.shownAs<GrossDepositLimitRgDetail>(account)
        val current = detail.requireView().findViewById<TextView>(R.id.user_current_limit_text_warning)
        // The limit starts at €0.00, so the later €300.00 can only come from this submission.
        AppStart.idleUntil { current.text.toString() == "€0.00" }
        detail.requireView().findViewById<View>(R.id.user_current_limit_text_non_editable).performClick()
        // Tapping the current limit opens a period picker dialog; choosing Weekly sets the period
        // before the amount is entered.
        AccountStart.tapInDialog(account, "Weekly")
        val amount = detail.requireView().findViewById<InputEditField>(R.id.gross_deposit_amount_field)
        amount.editText.requestFocus()
        amount.editText.setText("300")
        // The steps are raise, then Submit in the confirmation, then wait for the PUT, then Okay
        // on the result; the Okay dialog is only tapped once the request has been counted.
        detail.requireView().findViewById<View>(R.id.raise_btn).performClick()
        AccountStart.tapInDialog(account, account.getString(R.string.submit))
        AppStart.idleUntil { AccountStart.sent("PUT", "/bpapi/rest/cashier/user-payment-limits/deposits") > 0 }
        AccountStart.tapInDialog(account, account.getString(R.string.okay))
        AppStart.idleUntil { current.text.toString() == "€300.00" }

        // Back returns to the safer gambling page, and its fragment is fetched again rather than
        // reusing the earlier reference.
        account.onBackPressedDispatcher.onBackPressed()
        rg = rgShown(account)
        AppStart.idleUntil { rg.requireView().findViewById<TextView>(R.id.sixteenthText).text.toString() == "€300.00" }
        // The weekly limit shows in sixteenthText, while firstText still reads €0.00.
        assertEquals("€0.00", rg.requireView().findViewById<TextView>(R.id.firstText).text.toString())
    }

    /** A one-day time-out is confirmed; the account is locked (its sign-in refused until tomorrow) and the user is logged out. */
    @Test
    fun takeATimeOut() {
        val account = AccountStart.tapAccountButton(AccountStart.landSignedUp("timeout_punter", 104)) // the stand-in's account stays open for the other tests
        openRg(account).requireView().findViewById<View>(R.id.sixthButton).performClick()
        val timeOut = AppStart.idleUntil { AccountStart.shown(account) as? TimeOutRgDetail }
        timeOut.requireView().findViewById<View>(R.id.retryButton).performClick()
        AccountStart.tapInDialog(account, account.getString(R.string.change_self_exclusion))
        // Being logged out is the signal that the flow has finished; the POST and the emptied
        // token are checked only after it.
        AppStart.idleUntil { !SessionManager.getInstance().isLoggedIn() }
        assertTrue(AccountStart.sent("POST", "/bpapi/rest/account/exclude/v2") > 0)
        // The token must be an empty string: a removed key would read null and fail this check.
        assertEquals("", account.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("SESSION_TOKEN", null))

        AccountStart.tapInDialog(account, account.getString(R.string.done))
        // Done must start StartLauncherActivity as the next started activity, and the session must
        // stay logged out.
        val next = AppStart.idleUntil { shadowOf(account).nextStartedActivity }
        assertEquals(StartLauncherActivity::class.java.name, next.component!!.className)
        assertFalse(SessionManager.getInstance().isLoggedIn())

        // The sign-in runs as an async job on the IO dispatcher, and the test waits on it;
        // getCompleted is only called once isCompleted is true, since it throws before then.
        val signIn = GlobalScope.async(Dispatchers.IO) { AccountManager.getInstance().logIn(account, LogInRequest("timeout_punter", "Joining-2026!", null)) }
        AppStart.idleUntil { signIn.isCompleted }
        // A Right result maps to null before getErrorMessage; the assertion then reports whatever
        // message that call returns.
        val message = UiErrorUtils.getErrorMessage(signIn.getCompleted().let { if (it is Either.Left) it.a else null })
        // The lock runs until the next UTC day. For example, if today is the 5th in UTC, the
        // message must name the 6th followed by T, so only the date part of the timestamp is
        // matched.
        assertTrue(message, message.startsWith("This account is on a time-out until ${java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1)}T"))
    }

    /** A one-year self-exclusion with a reason is confirmed; the user is logged out, the PIN and biometrics set before are cleared. */
    @Test
    fun selfExclude() {
        val account = AccountStart.tapAccountButton(AccountStart.landSignedUp("excluded_punter", 104)) // the stand-in's account stays open for the other tests
        val prefs = account.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        prefs.edit().putString("PINCODE", "1357").putString("BIOMETRICS", "enabled").commit() // as the settings' PIN and biometrics sheets keep them
        openRg(account).requireView().findViewById<View>(R.id.thirdButton).performClick()
        val detail = AccountStart.shownAs<SelfExclusionRgDetail>(account)
        detail.requireView().findViewById<View>(R.id.exclusionNoEditField).performClick()
        AccountStart.tapInDialog(account, "1 year")
        // The choice from the picker is written into the non-editable field, which is read back
        // before submitting.
        assertEquals("1 year", detail.requireView().findViewById<InputFieldNoEdit>(R.id.exclusionNoEditField).getTextViewText())
        detail.requireView().findViewById<InputEditField>(R.id.exclusionEditField).editText.setText("Taking a break")
        detail.requireView().findViewById<View>(R.id.thirdButton).performClick()
        AccountStart.tapInDialog(account, account.getString(R.string.submit))
        AppStart.idleUntil { !SessionManager.getInstance().isLoggedIn() }
        assertTrue(AccountStart.sent("POST", "/bpapi/rest/account/exclude/v2") > 0)
        // All three keys must read as empty strings; any key removed outright would read null and
        // fail.
        assertEquals(listOf("", "", ""), listOf("SESSION_TOKEN", "PINCODE", "BIOMETRICS").map { prefs.getString(it, null) })

        AccountStart.tapInDialog(account, account.getString(R.string.okay))
        // Each nextStartedActivity call pops one intent, so the sequence drains the started
        // activities until it reaches the launcher or runs out at null.
        AppStart.idleUntil { generateSequence { shadowOf(account).nextStartedActivity }.any { it.component?.className == StartLauncherActivity::class.java.name } }
    }

    /** The stand-in account's 60-minute casino reality check is changed to 30 minutes; the safer gambling page reads it back. */
    @Test
    fun setTheRealityCheck() {
        val account = AccountStart.openAccount()
        val rg = openRg(account)
        val status = rg.requireView().findViewById<TextView>(R.id.sixthText)
        // The status is formatted from response_rc_success with the minutes, 60 at the start.
        AppStart.idleUntil { status.text.toString() == account.getString(R.string.response_rc_success, 60) }
        rg.requireView().findViewById<View>(R.id.gamblingSecondButton).performClick()
        AccountStart.tapInDialog(account, "30 min")
        // The reality-check dialog is a child of the fragment in fragment_container, not of the
        // activity's own manager, so it is searched for there.
        val host = account.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        val dialog = AppStart.idleUntil {
            host.childFragmentManager.fragments.filterIsInstance<com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.dialogs.EmRealityCheckDialog>().firstOrNull()
        }
        dialog.requireView().findViewById<View>(R.id.secondaryButton).performClick()
        // The PUT is awaited before the status, and the status must then read 30 minutes.
        AppStart.idleUntil { AccountStart.sent("PUT", "/casino-api/api/v1/accounts/reality-check") > 0 }
        AppStart.idleUntil { status.text.toString() == account.getString(R.string.response_rc_success, 30) }
    }

    /** The safer gambling page shows the CMS's safer gambling text. */
    @Test
    fun readTheSaferGamblingText() {
        val text = openRg(AccountStart.openAccount()).requireView().findViewById<TextView>(R.id.responsibleGamblingText)
        // Only the opening of the CMS text is compared, so the rest of that content may change
        // freely.
        AppStart.idleUntil { text.text.toString().startsWith("Set a deposit limit, take a time-out or self-exclude") }
    }
}
