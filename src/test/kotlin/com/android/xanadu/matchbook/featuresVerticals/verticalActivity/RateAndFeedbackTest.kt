package com.android.xanadu.matchbook.featuresVerticals.verticalActivity

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.tracking.dialogs.BottomUpEditFeedbackDialog
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * A signed-in user whose rate timer is more than 30 days old is asked "happy?" after the start's checks;
 * "No", then "send feedback", then the form's text is posted to the feedback endpoint (ApiMisc.sendSlackSandboxMessage).
 */
@RunWith(RobolectricTestRunner::class)
class RateAndFeedbackTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    /** Signs in through the app, as the user did on an earlier launch; a month later the biometric offer was made already. */
    private fun signedInAMonthAgo() {
        // The user signs in on this first launch's landing, not on the one under test.
        val first = AppStart.landing(AppStart.launch())
        AccountStart.signIn(first)
        // Timers are stored as whole days since the epoch. today - 31 puts RATE_TIMER past the
        // 30-day mark, and a BIOMETRIC_TIMER of today records the biometric offer as made, so the
        // "happy?" sheet is the one shown.
        val today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
        // commit() writes synchronously, so the launch that follows reads these values.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0).edit()
            .putLong("RATE_TIMER", today - 31)
            .putLong("BIOMETRIC_TIMER", today).putBoolean("my_first_time", false)
            .commit()
        // what that launch started is not this one's
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    }

    /**
     * Depth-first search on exact text; the first match in child order wins, and there is no
     * partial match.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the button reading [text] in the sheet now shown. */
    private fun click(activity: FragmentActivity, text: String) = AppStart.idleUntil {
        // idleUntil retries while this is null. A sheet's view is null until it is created, and
        // only sheets that contain the button count.
        activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetFragment>()
            .firstNotNullOfOrNull { sheet -> sheet.view?.let { find(it, text) } }
    }.performClick()

    @Test
    fun notHappyFeedbackIsPosted() {
        signedInAMonthAgo()
        val vertical = AppStart.landing(AppStart.launch()) as FragmentActivity
        click(vertical, vertical.getString(R.string.no))
        click(vertical, vertical.getString(R.string.action_title_send_feedback))

        val form = AppStart.idleUntil {
            // Wait for the dialog to exist: requireDialog below throws until the fragment has
            // created it.
            vertical.supportFragmentManager.fragments.filterIsInstance<BottomUpEditFeedbackDialog>().firstOrNull { it.dialog != null }
        }
        // The feedback text goes into emailEditText; that is the field the form sends.
        form.requireDialog().findViewById<EditText>(R.id.emailEditText).setText("Prices load slowly")
        form.requireDialog().findViewById<View>(R.id.btnSubmitFeedback).performClick()

        // Wait for the message first. single() then fails if no message was posted, or more than
        // one.
        AppStart.idleUntil { AppStart.backend.slackMessages.any { it.contains("Prices load slowly") } }
        assertTrue(AppStart.backend.slackMessages.single().contains("#mbappssandbox"))
    }
}
