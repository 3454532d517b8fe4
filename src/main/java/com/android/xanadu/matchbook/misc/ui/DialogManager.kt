/*
 * Builds and shows modal bottom-sheet dialogs for biometric setup, cashier and verification
 * states, document upload and cross-site redirects. Each dialog is a BottomSheetFragment filled
 * with string resources and an anonymous OnDialogClickListener, and is shown on the caller's
 * supportFragmentManager. The biometric prompt and the sub-domain switch both use the "MyPrefs"
 * shared preferences. The prompt appears only while BIOMETRICS and PINCODE are both unset, and
 * accepting it writes them. The cross-brand intercept picks its texts and flag from the redirect
 * URL. Its confirm button then restarts the app on a new sub-domain, follows a deep link, or opens
 * the store listing.
 */
package com.android.xanadu.matchbook.misc.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresCommon.account.generalSettings.dialogs.PinSetDialog
import com.android.xanadu.matchbook.featuresCommon.kyc.KycActivity
import com.android.xanadu.matchbook.featuresCommon.signIn.biometricUtils.BiometricStatusManager
import com.android.xanadu.matchbook.linksManagement.LinksManager
import com.android.xanadu.matchbook.togglingOfFeatures.FeatureToggleManager
import com.android.xanadu.matchbook.tracking.zendesk.ZendeskManager
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment.OnDialogClickListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import config.ConfigManager
import kotlin.system.exitProcess

object DialogManager {
    /**
     * Returns true when the package manager resolves the package. NameNotFoundException is the
     * not-installed case and maps to false; any other exception propagates to the caller.
     */
    private fun isPackageInstalled(act: FragmentActivity, packageName: String): Boolean {
        return try {
            act.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Offers biometric sign-in, but only before either biometrics or a PIN has been stored.
     */
    fun showBiometricDialog(
        act: AppCompatActivity,
        bottomNavigationView: BottomNavigationView?,
        anchorView: View?
    ) {
        val sharedPref = act.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val biometricStatus = BiometricStatusManager(act).getBiometricStatus()
        // Any status other than "Not configured" or "Present" leaves this caption as "DISABLED".
        // Only "Present" lets the accept button actually enable biometrics.
        var doNotAcceptBiometrics = "DISABLED"
        var isBiometricPresent = false
        if (biometricStatus == "Not configured") {
            doNotAcceptBiometrics = act.getString(R.string.enable)
        } else if (biometricStatus == "Present") {
            doNotAcceptBiometrics = act.getString(R.string.enable)
            isBiometricPresent = true
        }
        val dialog = BottomSheetFragment(
            isCloseable = false,
            header = act.getString(R.string.faceIdHeader),
            message = act.getString(R.string.biometrics_not_configured),
            doAccept = "",
            doNeutral = "",
            doNotAccept = doNotAcceptBiometrics,
            noCaption = act.getString(R.string.set_pin),
            continueCaption = act.getString(R.string.use_pin_instead),
            icon = -1,
            object : OnDialogClickListener {
                // The PIN dialog is built before the KYC check. Because bottomNavigationView is
                // unwrapped with !!, a caller passing null gets a NullPointerException when this
                // button is pressed.
                override fun onSecondButtonClick() { // Reject biometrics
                    val header = act.getString(R.string.set_a_pin_code)
                    val pinSetDialog = PinSetDialog(
                        header, null,
                        "", bottomNavigationView!!
                    )
                    // While KYC is active, PIN creation is refused, and a red snackbar explains
                    // why instead of opening the dialog.
                    if (!ConfigManager.isKycActive()) {
                        pinSetDialog.show(act.supportFragmentManager, pinSetDialog.tag)
                    } else {
                        UiUtils.showSnackbar(act, anchorView, act.getString(R.string.pin_creation_requires), act.getString(R.string.locked_not_available), "red").show()
                    }
                } // Reject biometrics

                                    override fun onDismiss() {
                                    }

                                    override fun onFirstButtonClick() { // Accept biometrics
                                        // With status "Present", BIOMETRICS is set to enabled and
                                        // PINCODE is blanked in the same edit. The non-empty
                                        // BIOMETRICS value then stops the check below from showing
                                        // this dialog again.
                                        if (isBiometricPresent) {
                                            val editor = sharedPref!!.edit()
                                            editor.putString("BIOMETRICS", "enabled")
                                            editor.putString("PINCODE", "")
                                            editor.apply()
                                            UiUtils.showSnackbar(act, anchorView, act.getString(R.string.biometrics_enabled), "", "gray")
                                        } else {
                                            // When no biometric is configured, nothing is saved,
                                            // so the prompt can appear again on a later call.
                                            UiUtils.showSnackbar(act, anchorView, act.getString(R.string.biometrics_no_configured), act.getString(R.string.enable_in_device_settings), "red").show()
                                        }
                                    } // Accept biometrics

                                    override fun onThirdButtonClick() {
                                    }
                                }
        )
        // The dialog is always constructed but shown only when both keys are empty or absent,
        // since the default is "". A stored PIN or a stored biometrics flag suppresses it.
        if ("" == sharedPref.getString("BIOMETRICS", "")) {
            if ("" == sharedPref.getString("PINCODE", "")) {
                dialog.show(act.supportFragmentManager, dialog.tag)
            }
        }
    }

    fun manageCashierDepositOrWithdrawalAccessDialog(activity: AppCompatActivity, cashierStatus: String)
    {

        // Prompts for verification only when the status is set and is not active. For example, ""
        // or "Active" shows nothing, while "SUSPENDED" opens the sheet.
        if(!cashierStatus.equals("") && !cashierStatus.equals("ACTIVE", ignoreCase = true)){
            val isCloseable = false
            val title = activity.getString(R.string.complete_verification)
            val message = activity.getString(R.string.complete_verification_text)
            val takeMeToVerification = activity.getString(R.string.take_me_to_verification)
            val maybeOther = activity.getString(R.string.maybe_other_time)
            val bottomSheetFragment = BottomSheetFragment(
                isCloseable,
                title,
                message,
                takeMeToVerification,
                "",
                maybeOther,
                activity.getString(R.string.no_thanks),
                "DISABLED",
                -1,
                object : OnDialogClickListener {
                    override fun onSecondButtonClick() {

                    }
                    override fun onDismiss() {}
                    // Opens KYC verification and passes the current vertical from
                    // UiUtils.getVerticalOf as the "VERTICAL" extra.
                    override fun onFirstButtonClick() {
                            val intent = Intent(activity, KycActivity::class.java)
                            intent.putExtra("VERTICAL", UiUtils.getVerticalOf(activity))
                            activity.startActivity(intent)
                    }

                    override fun onThirdButtonClick() {}
                })
            bottomSheetFragment.show(activity.supportFragmentManager, bottomSheetFragment.tag)
        }
    }

    /**
     * Confirms that documents were uploaded. onDismiss finishes the hosting activity, so closing
     * the sheet also closes the screen behind it.
     */
    fun showDocUploadedDialog(act: AppCompatActivity)
    {
        val isCloseable = false
        val title = act.getString(R.string.docs_uploaded)
        val message = act.getString(R.string.documents_uploaded_text)
        val doAccept = act.getString(R.string.ok)
        val doNeutral = "DISABLED"
        val continueCaption = "DISABLED"
        val icon = -1
        val bottomSheetFragment = BottomSheetFragment(
            isCloseable,
            title,
            message,
            "",
            "",
            doAccept,
            doNeutral,
            continueCaption,
            icon,
            object : OnDialogClickListener {
                override fun onSecondButtonClick() {}

                override fun onDismiss() {
                    act.finish()
                }

                override fun onFirstButtonClick() {}
                override fun onThirdButtonClick() {}
            })
        bottomSheetFragment.show(act.supportFragmentManager, bottomSheetFragment.tag)
    }

    /**
     * Tells the user the cashier is suspended and offers support; only the first button does
     * anything.
     */
    fun showCashierSuspendedDialog(activity: FragmentActivity)
    {
        val isCloseable = false
        val header = activity.getString(R.string.cashier_suspended_content)
        val headerStyle = activity.getString(R.string.bottom_sheet_header_text_small)
        val doConfirmText = activity.getString(R.string.contact_support)
        val doNotConfirmText = activity.getString(R.string.later)
        val doAccept = "DISABLED"
        val messageStyle = "TEXT_LINK"
        val icon = -1
        val bottomSheetFragment = BottomSheetFragment(
            isCloseable,
            header,
            "",
            headerStyle,
            messageStyle,
            doConfirmText,
            doNotConfirmText,
            doAccept,
            icon,
            object : OnDialogClickListener {
                override fun onSecondButtonClick() {}
                override fun onDismiss() {}
                // Starts the Zendesk support SDK from this activity.
                override fun onFirstButtonClick() {
                    ZendeskManager.requireInstance().startSdk(activity)
                }
                override fun onThirdButtonClick() {}
            })
        bottomSheetFragment.show(activity.supportFragmentManager, bottomSheetFragment.tag)
    }

    /**
     * Follows the same flow as the suspended dialog, but with deposit-restriction texts and an
     * empty message style instead of "TEXT_LINK".
     */
    fun showCashierDepositRestrictedDialog(activity: FragmentActivity)
    {
        val isCloseable = false
        val header = activity.getString(R.string.cashier_deposit_restricted_content)
        val headerStyle = activity.getString(R.string.bottom_sheet_header_text_deposit)
        val doConfirmText = activity.getString(R.string.contact_support)
        val doNotConfirmText = activity.getString(R.string.maybe_later)
        val doAccept = "DISABLED"
        val messageStyle = ""
        val icon = -1
        val bottomSheetFragment = BottomSheetFragment(
            isCloseable,
            header,
            "",
            headerStyle,
            messageStyle,
            doConfirmText,
            doNotConfirmText,
            doAccept,
            icon,
            object : OnDialogClickListener {
                override fun onSecondButtonClick() {}
                override fun onDismiss() {}
                override fun onFirstButtonClick() {
                    ZendeskManager.requireInstance().startSdk(activity)
                }
                override fun onThirdButtonClick() {}
            })
        bottomSheetFragment.show(activity.supportFragmentManager, bottomSheetFragment.tag)
    }

    /**
     * Warns before following a redirect to another site. The texts, flag icon and confirm action
     * are chosen from the brand code, feature toggle two and the URL.
     */
    fun manageCrossBrandInterceptDialog(
        act: FragmentActivity,
        redirectUrl: String
    ) {
        // Starts from the exchange-site texts. A non-empty countryCode later means the confirm
        // button switches sub-domain inside the app instead of leaving it.
        var countryCode = ""
        var title = act.getString(R.string.now_viewing_exchange_markets)
        var message = act.getString(R.string.exchange_site_message)
        var confirmText = act.getString(R.string.continue_to_exchange)
        var cancelText = act.getString(R.string.cancel)
        var imageResId: Int
        var isExchangePackageInstalled = false
        val brandConfiguration = BrandConfiguration
        // Only the "matchbook" brand gets country-specific texts; every other brand uses the world
        // icon with the exchange defaults.
        if (brandConfiguration.brandCode == "matchbook") {
            // With toggle two on, .mx and .com URLs set countryCode so the site is switched in
            // place. With it off, they get "leaving" texts and countryCode stays empty.
            if (FeatureToggleManager.isToggleTwoEnabled()) {
                if (redirectUrl.contains("matchbook.mx")) { // Is .mx url?
                    imageResId = R.drawable.flag_mx
                    countryCode = "mx"
                    title = act.getString(R.string.now_viewing_mx_markets)
                    message = act.getString(R.string.mx_site_message)
                    confirmText = act.getString(R.string.continue_to_mx)
                    cancelText = act.getString(R.string.not_now)
                } else if (redirectUrl.contains("matchbook.com")) { // Is .com url?
                    imageResId = R.drawable.flag_us
                    countryCode = "com"
                    title = act.getString(R.string.now_viewing_us_markets)
                    message = act.getString(R.string.us_site_message)
                    confirmText = act.getString(R.string.continue_to_us)
                    cancelText = act.getString(R.string.not_now)
                } else {
                    imageResId = R.drawable.world
                }
            } else {
                if (redirectUrl.contains("matchbook.mx")) { // Is .mx url?
                    imageResId = R.drawable.flag_mx
                    title = act.getString(R.string.leaving_mx)
                    message = act.getString(R.string.mx_site_message)
                    confirmText = act.getString(R.string.leave_for_mx)
                    cancelText = act.getString(R.string.stay)
                } else if (redirectUrl.contains("matchbook.com")) { // Is .com url?
                    imageResId = R.drawable.flag_us
                    title = act.getString(R.string.leaving_us)
                    message = act.getString(R.string.us_site_message)
                    confirmText = act.getString(R.string.leave_for_us)
                    cancelText = act.getString(R.string.stay_on_site)
                } else {
                    imageResId = R.drawable.world
                }
            }
        } else {
            imageResId = R.drawable.world
        }
        // For any URL without matchbook.mx, an installed exchange app changes the cancel caption
        // to open-matchbook and selects the deep-link route. This overrides the cancel text chosen
        // above.
        if (!redirectUrl.contains("matchbook.mx")) { // Not .mx url?
            val appPackageName = act.getString(R.string.package_name_matchbook)
            if (isPackageInstalled(act, appPackageName)) { // Matchbook is installed
                isExchangePackageInstalled = true
                cancelText = act.getString(R.string.open_matchbook)
            }
        }
        // A read-only copy of the final code, captured by the listener.
        val counCode  = countryCode

        val bottomSheetFragment = BottomSheetFragment(
            false,
            title,
            message,
            confirmText,
            "",
            cancelText,
            "DISABLED",
            "DISABLED",
            imageResId,
            object : OnDialogClickListener {
                override fun onSecondButtonClick() {}
                override fun onDismiss() {}
                override fun onFirstButtonClick() {
                    // A country code restarts the app on that sub-domain. Otherwise, an installed
                    // app or an .mx URL goes through LinksManager deep-link handling. Failing
                    // both, the store listing opens.
                    if (counCode.length>0) {
                        saveSubDomainAndRestart(act, counCode)
                    } else {
                        if (isExchangePackageInstalled || redirectUrl.contains("matchbook.mx")) {
                            val linksManager = LinksManager(act)
                            linksManager.handleDeepLink(redirectUrl)
                        } else {
                            val appPackageName = act.getString(R.string.package_name_matchbook)
                            // The market: scheme needs a store app. When no activity handles it,
                            // ActivityNotFoundException sends the user to the web store URL
                            // instead.
                            try {
                                act.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=$appPackageName")
                                    )
                                )
                            } catch (exception: ActivityNotFoundException) {
                                act.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                                    )
                                )
                            }
                        }
                    }
                }
                override fun onThirdButtonClick() {}
            })
        bottomSheetFragment.show(act.supportFragmentManager, bottomSheetFragment.tag)
    }

    // Stores the chosen sub-domain and restarts the app with it
    private fun saveSubDomainAndRestart(act: FragmentActivity, subDomain: String) {
        val prefs = act.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        val brandConf = BrandConfiguration
        // configurationBySite must contain the sub-domain key, otherwise the !! below throws
        // before anything is saved.
        val siteConfiguration = brandConf.configurationBySite[subDomain]
        // The in-memory site configuration changes even if the write below fails.
        brandConf.siteConfiguration = siteConfiguration!!
        // commit() writes synchronously and reports success, so the value is stored before the
        // process is killed. The restart runs only when commit() succeeds.
        if(prefs.edit().putString("APP_SUB_DOMAIN", subDomain).commit())
        {
            val mStartActivity: Intent? = act.packageManager
                .getLaunchIntentForPackage(act.packageName)
            // makeRestartActivityTask clears the task and relaunches the package's launcher
            // activity. The !! fails if the package has no launch intent.
            act.startActivity(Intent.makeRestartActivityTask(mStartActivity!!.component))

            // Ends the current process, so no in-memory state from the old sub-domain carries into
            // the relaunched app.
            exitProcess(0)
        }
    }
}
