/*
 * Handles the follow-up shown after a positive answer. One choice opens the store listing and
 * disables the prompt; the other choice, or a plain dismiss, restarts the 30-day countdown and
 * logs a negative response.
 */
package com.android.xanadu.matchbook.featuresVerticals.verticalActivity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import java.util.concurrent.atomic.AtomicReference

// Second dialog, if the user selects they are happy
class HappyDialogListener(
    private val activity: AppCompatActivity,
    private val handled: AtomicReference<Boolean?>,
    private val preferences: SharedPreferences
) : BottomSheetFragment.OnDialogClickListener {

    override fun onDismiss() {
        if (handled.get() != true) {
            AppStoreRatingManager.setRateTimer(preferences)

            MbAnalytics.logFeedbackResponse(
                activity,
                activity.getString(R.string.action_title_i_love_it),
                false
            )
        }
    }

    override fun onFirstButtonClick() {
        MbAnalytics.logFeedbackResponse(
            activity,
            activity.getString(R.string.action_title_i_love_it),
            true
        )

        AppStoreRatingManager.disableRatePrompt(preferences)
        // The market scheme opens the store app on this package's page.
        val uri = Uri.parse("market://details?id=" + activity.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it;
        // NEW_DOCUMENT with MULTIPLE_TASK opens it in its own task.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        // ActivityNotFoundException is thrown when no app handles the market scheme; the listing's
        // web page is opened instead.
        try {
            activity.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.packageName)
                )
            )
        }

        // Set after disableRatePrompt so that a later dismiss does not overwrite the negative
        // value with today's day.
        handled.set(true)
    }

    override fun onSecondButtonClick() {
        // Declining restarts the countdown rather than disabling the prompt.
        AppStoreRatingManager.setRateTimer(preferences)
        handled.set(true)

        MbAnalytics.logFeedbackResponse(
            activity,
            activity.getString(R.string.action_title_i_love_it),
            false
        )
    }

    override fun onThirdButtonClick() {}
}
