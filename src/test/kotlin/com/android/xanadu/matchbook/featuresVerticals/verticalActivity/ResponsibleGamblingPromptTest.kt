/*
 * Robolectric tests check the deposits prompt of a signed-in start against the backend that
 * AppStart starts once per class. promptAtSignedInStart does the shared setup: it sets the
 * interaction due, signs in, launches again, finds the bottom sheet by its title text and returns
 * the activity with the sheet's view. Each test clicks one button through find, then checks the
 * recorded acknowledgement, that the session account's interaction becomes "NONE", and whether
 * AccountActivity opened. The @After hook resets the backend so no test sees another's state.
 */
package com.android.xanadu.matchbook.featuresVerticals.verticalActivity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments.ResponsibleGamblingFragment
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The responsible-gambling prompt a signed-in start shows when the account has an interaction due (four deposits in 24 hours). */
@RunWith(RobolectricTestRunner::class)
class ResponsibleGamblingPromptTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @After
    fun noInteractionDue() {
        AppStart.backend.responsibleGamblingInteraction("NONE")
        // The tests assert the exact list of acknowledgements, so an entry left by one test would
        // make the other fail.
        AppStart.backend.rgAcknowledgements.clear()
    }

    /**
     * Depth-first search in child index order for the first TextView whose text equals text
     * exactly; null if none matches.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Signs in with the interaction due, then starts the app again, signed in: the prompt it shows. */
    private fun promptAtSignedInStart(): Pair<FragmentActivity, View> {
        AccountStart.signOut()
        AppStart.backend.responsibleGamblingInteraction("DEPOSITS", mapOf("deposits-last-24h-count" to 4, "total-deposits" to 600.0))
        AccountStart.signIn(AppStart.landing(AppStart.launch()))
        // Each read of nextStartedActivity removes one queued intent, so this loop empties the
        // application's queue of starts made during sign-in.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        val vertical = AppStart.landing(AppStart.launch()) as FragmentActivity
        // The sheet is picked out by its title among BottomSheetFragments that already have a
        // view; idleUntil keeps waiting while the lambda gives null.
        val prompt = AppStart.idleUntil {
            vertical.supportFragmentManager.fragments.filterIsInstance<BottomSheetFragment>()
                .firstNotNullOfOrNull { sheet -> sheet.view?.takeIf { find(it, vertical.getString(R.string.rgo_alert_title_deposits_limit_reached)) != null } }
        }
        // The 600.0 total and the count of 4 set above come back formatted as "€600.00" and "4".
        assertTrue(AppStart.visibleTexts(prompt).contains(vertical.getString(R.string.rgo_dialog_message_deposit_limit, "€600.00", "4")))
        AccountStart.settle()   // the start's own account loads answered before the user answers
        return vertical to prompt
    }

    /** Review: the stand-in records the answer, the interaction is over, and the account's safer gambling page opens. */
    @Test
    fun reviewTheDepositsPrompt() {
        val (vertical, prompt) = promptAtSignedInStart()
        // If the button text is not found, !! throws and fails the test.
        find(prompt, vertical.getString(R.string.deposits_and_withdrawals_dialog_button_review))!!.performClick()
        val account = AccountStart.opened<AccountActivity>(vertical)
        assertEquals(listOf("REVIEW"), AppStart.backend.rgAcknowledgements)
        AccountStart.pageAs<ResponsibleGamblingFragment>(account)
        AppStart.idleUntil { SessionManager.getInstance().getUserAccount()?.responsibleGamblingInteractionOrNone == "NONE" }
    }

    /** Dismiss: the stand-in records the answer, the interaction is over, and the account page does not open. */
    @Test
    fun dismissTheDepositsPrompt() {
        val (vertical, prompt) = promptAtSignedInStart()
        find(prompt, vertical.getString(R.string.deposits_and_withdrawals_dialog_button_dismiss))!!.performClick()
        // Dismiss opens no screen to wait on, so the test waits for the recorded answer instead.
        AppStart.idleUntil { AppStart.backend.rgAcknowledgements.isNotEmpty() }
        assertEquals(listOf("DISMISS"), AppStart.backend.rgAcknowledgements)
        AppStart.idleUntil { SessionManager.getInstance().getUserAccount()?.responsibleGamblingInteractionOrNone == "NONE" }
        // generateSequence stops at the first null, so this reads every intent the activity
        // started and requires that none targets AccountActivity.
        assertTrue(generateSequence { shadowOf(vertical).nextStartedActivity }.none { it.component?.className == AccountActivity::class.java.name })
    }
}
