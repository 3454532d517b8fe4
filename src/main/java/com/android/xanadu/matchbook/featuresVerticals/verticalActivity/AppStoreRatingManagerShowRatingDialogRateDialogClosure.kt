package com.android.xanadu.matchbook.featuresVerticals.verticalActivity

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.concurrent.atomic.AtomicReference

// First dialog to ask the user if they are happy or not
class AppStoreRatingManagerShowRatingDialogRateDialogClosure : BottomSheetFragment.OnDialogClickListener {

    lateinit var activity : AppCompatActivity
    lateinit var preferences: SharedPreferences
    lateinit var handled: AtomicReference<Boolean?>
    lateinit var bottomNavigation: BottomNavigationView

    override fun onDismiss() {
        if (handled.get() != true) {
            AppStoreRatingManager.setRateTimer(preferences)
        }
    }

    override fun onFirstButtonClick() {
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
