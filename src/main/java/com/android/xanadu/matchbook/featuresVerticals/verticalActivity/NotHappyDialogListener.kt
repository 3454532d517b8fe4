/*
 * Handles the follow-up shown after a negative answer. Sending feedback disables the prompt and
 * opens a feedback dialog, while declining or a plain dismiss restarts the 30-day countdown.
 */
package com.android.xanadu.matchbook.featuresVerticals.verticalActivity

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.tracking.dialogs.BottomUpEditFeedbackDialog
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.concurrent.atomic.AtomicReference

// Second dialog, if the user explains why they are not happy
class NotHappyDialogListener(
    private val activity: AppCompatActivity,
    private val bottomNavigation: BottomNavigationView,
    private val handled: AtomicReference<Boolean?>,
    private val preferences: SharedPreferences
) : BottomSheetFragment.OnDialogClickListener {

    override fun onDismiss() {
        // Null and false both count as unhandled here.
        if (handled.get() != true) {
            AppStoreRatingManager.setRateTimer(preferences)
        }
    }

    override fun onFirstButtonClick() {
        MbAnalytics.logFeedbackResponse(
            activity,
            activity.getString(R.string.action_title_send_feedback),
            true
        )
        // Disabled before the feedback dialog opens, and handled is set below so that a dismiss of
        // this dialog does not overwrite the negative value.
        AppStoreRatingManager.disableRatePrompt(preferences)
        BottomUpEditFeedbackDialog(
            activity,
            activity.getString(R.string.feedback_toast_title),
            activity.getString(R.string.feedback_toast_success),
            activity.getString(R.string.feedback_hint),
            bottomNavigation
        ).apply {
            // The label picks the listener's activity, since this inside apply is the feedback
            // dialog.
            show(this@NotHappyDialogListener.activity.supportFragmentManager, tag)
        }
        handled.set(true)
    }

    override fun onSecondButtonClick() {
        // Declining restarts the wait, and setting handled keeps onDismiss from writing it a
        // second time.
        AppStoreRatingManager.setRateTimer(preferences)
        handled.set(true)
        MbAnalytics.logFeedbackResponse(
            activity,
            activity.getString(R.string.action_title_send_feedback),
            false
        )
    }

    override fun onThirdButtonClick() {}
}
