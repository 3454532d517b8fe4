/*
 * Decides whether the "happy?" prompt is due, shows it, and routes the answer to a follow-up
 * dialog. showRatingDialog builds the first listener, which hands its handled reference and
 * preferences to whichever follow-up it opens. Any onDismiss that runs while handled is not true
 * restarts the countdown with today's day. A button that records a final choice sets handled, so
 * later dismiss callbacks leave the stored value alone.
 */
package com.android.xanadu.matchbook.featuresVerticals.verticalActivity

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

// Days between two "happy?" prompts (as the biometric offer, which repeats after 30)
private const val RATE_DAYS = 30

/**
 * Asks "happy?" once RATE_DAYS have passed since the rate timer was set (initRateTimer, setRateTimer);
 * a disabled prompt (disableRatePrompt) keeps a negative day and is not asked again.
 */
fun AppStoreRatingManager.showRatingDialog(activity: AppCompatActivity, bottomNavigation: BottomNavigationView) {
    val preferences = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    val rateTimer = preferences.getLong(AppStoreRatingManager.RATE_TIMER, 0L)
    val today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
    // For example, a timer of 100 with today at 129 returns, since 29 < 30, while today at 130
    // shows the dialog. Zero (unset) and negative (disabled) values also return.
    if (rateTimer <= 0L || today - rateTimer < RATE_DAYS) return

    // All of its lateinit fields must be set before the dialog can call back, or reading them
    // throws.
    val rateDialog = AppStoreRatingManagerShowRatingDialogRateDialogClosure()
    rateDialog.activity = activity
    rateDialog.preferences = preferences
    // A fresh reference for each showing, so a choice from an earlier round does not suppress this
    // round's dismiss handling.
    rateDialog.handled = AtomicReference(false)
    rateDialog.bottomNavigation = bottomNavigation
    BottomSheetFragment(
        false,
        activity.getString(R.string.feedback_happy_with_matchbook),
        "",
        "",
        "",
        activity.getString(R.string.yes),
        activity.getString(R.string.no),
        "DISABLED",
        -1,
        rateDialog).also {
        it.show(activity.supportFragmentManager, it.tag)
    }
}

// First dialog to ask the user if they are happy or not
class AppStoreRatingManagerShowRatingDialogRateDialogClosure : BottomSheetFragment.OnDialogClickListener {

    lateinit var activity : AppCompatActivity
    lateinit var preferences: SharedPreferences
    /**
     * get() != true treats null and false alike.
     */
    lateinit var handled: AtomicReference<Boolean?>
    lateinit var bottomNavigation: BottomNavigationView

    override fun onDismiss() {
        // Closing without a follow-up choice restarts the 30-day wait instead of disabling the
        // prompt.
        if (handled.get() != true) {
            AppStoreRatingManager.setRateTimer(preferences)
        }
    }

    override fun onFirstButtonClick() {
        // Logs a positive answer, then opens the follow-up with a HappyDialogListener that shares
        // this handled flag.
        MbAnalytics.logFeedbackResponse(
            activity,
            activity.getString(R.string.analytics_category_feedback),
            true
        )

        // yes dialog
        BottomSheetFragment(
            false,
            activity.getString(R.string.dialog_title_are_your_happy),
            activity.getString(R.string.dialog_message_are_your_happy),
            "",
            "",
            activity.getString(R.string.action_title_i_love_it),
            activity.getString(R.string.action_title_no_thanks),
            "DISABLED",
            -1,
            HappyDialogListener(activity, handled, preferences)).also {
            it.show(activity.supportFragmentManager, it.tag)
        }
    }

    override fun onSecondButtonClick() {
        // Logs a negative answer; bottomNavigation is handed on for the feedback dialog that
        // NotHappyDialogListener may open.
        MbAnalytics.logFeedbackResponse(
            activity,
            activity.getString(R.string.analytics_category_feedback),
            false
        )

        // ask user why
        BottomSheetFragment(
            false,
            activity.getString(R.string.dialog_title_sorry_to_hear_not_happy_why),
            activity.getString(R.string.dialog_message_sorry_to_hear_not_happy_why),
            "",
            "",
            activity.getString(R.string.action_title_send_feedback),
            activity.getString(R.string.action_title_no_thanks),
            "DISABLED",
            -1,
            NotHappyDialogListener(
                activity,
                bottomNavigation,
                handled,
                preferences
            )
        ).also {
            it.show(activity.supportFragmentManager, it.tag)
        }
    }

    override fun onThirdButtonClick() {}
}
