/*
 * Shows the launcher's bottom-sheet prompt for a new app version. When the version is on the
 * store, the confirm button opens the app's store page. Otherwise the sheet shows the changelog,
 * and confirming downloads the APK through ApkInstaller. Both variants log each choice through
 * MbAnalytics and, on dismiss, resume the launcher's session check unless keepLauncher is set.
 */
package com.android.xanadu.matchbook.application

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri

import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresVerticals.webVersionCustomUpdate.ApkInstaller
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment.OnDialogClickListener

internal fun StartLauncherActivity.showUpdateDialog(
    act: AppCompatActivity,
    whatsNew: String?,
    availableOnStore: Boolean,
    keepLauncher: Boolean,
    updateSource: String?,
) {
    try {
        val dialogFragment: BottomSheetFragment
        // The store variant passes empty title, subtitle, description and link texts and shows a
        // drawable instead. The manual variant below shows the header and the whatsNew text and
        // passes -1 for the image.
        if (availableOnStore) {
            dialogFragment = BottomSheetFragment(
                false, "", "", "", "",
                act.getString(R.string.update_button_txt),
                act.getString(R.string.maybe_later_txt),
                "DISABLED",
                R.drawable.bottom_sheet_tv_new,
                object : OnDialogClickListener {
                    override fun onFirstButtonClick() {
                        // Open the app in Google Play
                        val appPackageName = act.packageName
                        MbAnalytics.logPlayStoreUpdate(act, "update-from-store", updateSource)
                        // The market: scheme opens the Play Store app; if no activity handles it,
                        // the https store listing is opened instead.
                        try {
                            act.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    "market://details?id=$appPackageName".toUri()
                                )
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            act.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    "https://play.google.com/store/apps/details?id=$appPackageName".toUri()
                                )
                            )
                        }
                    }

                    override fun onThirdButtonClick() {
                    }

                    override fun onSecondButtonClick() {
                        MbAnalytics.logPlayStoreUpdate(act, "dismiss-update", "true")
                    }

                    // Continues the launcher's flow through checkSessionStatus, but only when act
                    // is the launcher and keepLauncher is false.
                    override fun onDismiss() {
                        if (act is StartLauncherActivity && !keepLauncher) {
                            act.checkSessionStatus()
                        }
                    }
                })
        } else {
            dialogFragment = BottomSheetFragment(
                false, act.getString(R.string.new_version_available_header),  // Title
                whatsNew,  // Subtitle
                "",  // Description
                "SUBTITLE_LINK",  // Subtitle link
                act.getString(R.string.update_button_txt),  // Confirm button text
                act.getString(R.string.maybe_later_txt),  // Cancel button text
                "DISABLED",
                -1,
                object : OnDialogClickListener {
                    override fun onFirstButtonClick() {
                        MbAnalytics.logPlayStoreUpdate(act, "manual-update", updateSource)
                        ApkInstaller(act).downloadApk()
                    }

                    override fun onThirdButtonClick() {
                    }

                    override fun onSecondButtonClick() {
                        MbAnalytics.logPlayStoreUpdate(act, "dismiss-update", updateSource)
                    }

                    override fun onDismiss() {
                        if (act is StartLauncherActivity && !keepLauncher) {
                            act.checkSessionStatus()
                        }
                    }
                })
        }
        // Any exception while building or showing the sheet is only logged below. In that case
        // onDismiss never runs, and checkSessionStatus is not called from here.
        dialogFragment.show(act.supportFragmentManager, dialogFragment.tag)
    } catch (ex: Exception) {
        Log.d("e", ex.toString())
    }
}
