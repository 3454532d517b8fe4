/*
 * Runs the checks that may show a dialog over the vertical screen after launch. Each check returns
 * true when it showed a dialog, so the caller can stop at the first. hasAccountAlert reads the
 * session's account and tries the salary check, responsible-gambling, marketing-consent and
 * verification dialogs in that order. showOnboardingDialogs tries free funds, then the casino
 * deposit bonus. checkBiometricFirstTime keeps its own day counter in sharedPreferences. The
 * salary and responsible-gambling checks clear activity flags before showing, and the
 * responsible-gambling buttons post to verticalViewModel, whose results observeRgoState handles.
 */
package com.android.xanadu.matchbook.featuresVerticals.verticalActivity

import android.content.Intent
import com.android.sdk.model.Bonuses
import com.android.sdk.model.UserSession
import com.android.sdk.model.everyMatrixCasino.CasinoBonus
import com.android.sdk.model.rgAndKyc.RgoDialogRequest
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.dialogs.EmDepositBonusDialog
import com.android.xanadu.matchbook.featuresCommon.kyc.KycActivity
import com.android.xanadu.matchbook.featuresVerticals.shared.marketingConsent.MarketingConsentComponent
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.dialogs.FreeFundsOnboardingDialog
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.dialogs.MarketingConsentDialog
import com.android.xanadu.matchbook.linksManagement.LinksManager
import com.android.xanadu.matchbook.misc.ui.DialogManager
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.togglingOfFeatures.FeatureToggleManager
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.tracking.zendesk.ZendeskManager
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import com.android.xanadu.matchbook.utils.FormatUtils
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit

/**
 * Shows at most one account dialog. Each show call returns true only when it displayed something,
 * so returning at the first true keeps later checks from stacking dialogs. Returns false when
 * there is no user account, when no check applies, or when any check throws.
 */
fun VerticalActivity.hasAccountAlert(): Boolean {
    try {
        // The elvis applies only to a null account. The let block evaluates to Unit, so when no
        // check fires, control falls through to the final false.
        SessionManager.getInstance().getUserAccount()?.let {
            if (showKycSalaryCheckDialog(it)) {
                return true
            }

            if (showResponsibleGamblingDialog(it)) {
                return true
            }

            // The toggle is tested first, so the consent check runs only while that toggle is on.
            if (FeatureToggleManager.isToggleThreeEnabled() && showMarketingConsentDialog(it)) {
                return true
            }

            if (showVerificationStatusDialog(it)) {
                return true
            }
        } ?: return false
    } catch (ignore: Exception) {
        // a failing check shows no alert
    }
    return false
}

/**
 * Shows the biometric prompt on first use, and again once 30 days have passed without biometrics
 * enabled, returning true when it shows it. Days are whole days since the epoch, and a stored
 * BIOMETRIC_TIMER of 0 means no start day is stored.
 */
fun VerticalActivity.checkBiometricFirstTime(): Boolean {

    // Check first time use
    val timer = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
    var timerLong: Long = sharedPreferences.getLong("BIOMETRIC_TIMER", 0)
    val dif: Long = timer - timerLong

    // First call: today is stored as the start day. my_first_time has no value yet and defaults to
    // true, so the prompt is shown below.
    if (timerLong == 0L) {
        val editor = sharedPreferences.edit()
        editor.putLong("BIOMETRIC_TIMER", timer)
        editor.apply()
    } else {
        // Example: a stored day of 19000 and today 19030 give dif 30. With biometrics off, the
        // timer is cleared and the flag re-armed, so the prompt shows now and the next call stores
        // a new start day. With biometrics on, nothing is reset.
        if (dif >= 30 && !isBiometricEnabled) {
            val editor = sharedPreferences.edit()
            editor.putLong("BIOMETRIC_TIMER", 0)
            editor.putBoolean("my_first_time", true)
            editor.apply()
        }
    }

    // The flag is cleared right after showing, so the prompt appears once per cycle.
    return if (sharedPreferences.getBoolean("my_first_time", true)) {

        DialogManager.showBiometricDialog(this, getBottomNavigation(), getAnchorView())

        val editor = sharedPreferences.edit()
        editor.putBoolean("my_first_time", false)
        editor.apply()

        true
    } else {
        false
    }
}

/**
 * Tries free-funds onboarding before the casino deposit bonus and shows at most one. Returns false
 * only when the list is empty and the bonus is null.
 */
fun VerticalActivity.showOnboardingDialogs(
    bonuses: List<Bonuses.Bonus>,
    casinoBonus: CasinoBonus?
): Boolean {
    if (showFreeFundsDialog(bonuses)) {
        return true
    }

    if (showCasinoBonusDialog(casinoBonus)) {
        return true
    }

    return false
}

/**
 * Shows the deposit bonus dialog only for a non-null bonus.
 */
private fun VerticalActivity.showCasinoBonusDialog(emDepositBonus: CasinoBonus?): Boolean {
    return emDepositBonus?.let {
        val dialog = EmDepositBonusDialog(it)
        dialog.show(supportFragmentManager, dialog.tag)
        true
    } ?: false
}

private fun VerticalActivity.showFreeFundsDialog(freeFundsBonuses: List<Bonuses.Bonus>): Boolean {
    if (freeFundsBonuses.isEmpty()) {
        return false
    }

    // Only the first bonus is shown, together with the total count. For three bonuses the dialog
    // gets the first one and 3.
    val dialog = FreeFundsOnboardingDialog(freeFundsBonuses.first(), freeFundsBonuses.size)
    dialog.show(supportFragmentManager, dialog.tag)

    return true
}

/**
 * Picks one verification message from the proof and account statuses and shows it in a bottom
 * sheet. Returns false, showing nothing, when no branch of the when matches. All status
 * comparisons here ignore case.
 */
private fun VerticalActivity.showVerificationStatusDialog(userAccount: UserSession.UserAccount): Boolean {
    //KEY
    val proofOfIdentificationStatusNotSent = "NOT_SENT"
    val proofOfAddressStatusRejected = "REJECTED"
    val proofOfIdentityStatusRejected = "REJECTED"
    val proofOfAddressStatusAdditionalDocs = "ADDITIONAL_DOCS"
    val proofOfIdentityStatusAdditionalDocs = "ADDITIONAL_DOCS"
    val accountStatusRequested = "REQUESTED"
    val accountStatusPassedAdditionalDocs = "PASSED_ADDITIONAL_DOCS"
    val accountStatusAdditionalDocs = "ADDITIONAL_DOCS"
    val accountStatusRestrictionApplied = "RESTRICTION_APPLIED"
    val proofOfAddressStatusReVerificationNeeded = "RE_VERIFICATION_NEEDED"
    val proofOfIdentityStatusReVerificationNeeded = "RE_VERIFICATION_NEEDED"
    // title
    var alertMsgTxt = ""
    var sndButtonTxt = ""
    var fstButtonTxt = ""
    // subTitle
    var fstSubtitleText = ""
    var sndSubtitleText = ""
    // description
    var linkText = ""
    var alertDescTxt = ""
    // link style
    var linkType = ""

    //Key variable
    val accountStatus = userAccount.eddStatusOrDefault
    val proofOfAddressStatus = userAccount.proofOfAddressStatusOrDefault
    val proofOfIdentityStatus = userAccount.proofOfIdentityStatusOrDefault
    // Only the country's isOtherCountry flag is used, to select the international branch.
    val address = userAccount.address.country

    //Resource
    val pendingIdentity = resources.getString(R.string.kyc_proof_of_identity_status_title)
    val pendingAddress = resources.getString(R.string.kyc_proof_of_address_status_title)

    // Branches are tried top to bottom and only the first match runs. An international user with a
    // NOT_SENT proof gets the pending message even if the other proof is rejected. Rejection
    // outranks additional docs and re-verification, and those outrank the account status.
    when {
        //New international user
        address.isOtherCountry && (proofOfAddressStatus.equals(
            proofOfIdentificationStatusNotSent,
            true
        ) || proofOfIdentityStatus.equals(
            proofOfIdentificationStatusNotSent,
            true
        )) -> {
            //proofOfAddress
            if (proofOfAddressStatus.equals(proofOfIdentificationStatusNotSent, true)) {
                // The address title fills the second subtitle slot and the identity title the
                // first. A proof that does not match leaves its slot empty.
                sndSubtitleText = pendingAddress
            }
            //proofOfIdentity
            if (proofOfIdentityStatus.equals(proofOfIdentificationStatusNotSent, true)) {
                fstSubtitleText = pendingIdentity
            }

            fstButtonTxt = resources.getString(R.string.dialog_verification_button)
            sndButtonTxt = resources.getString(R.string.dialog_button_cancel)
            alertMsgTxt = resources.getString(R.string.dialog_verification_status_title)
            alertDescTxt = resources.getString(R.string.dialog_verification_status_pending_description)
            val linkHelp = resources.getString(R.string.dialog_verification_help_pending)
            // Formatted with identity first, then address. Example: only the address NOT_SENT
            // gives an empty first argument and the address title as the second.
            linkText = String.format(linkHelp, fstSubtitleText, sndSubtitleText)
            // Only this branch sets a link type; every other branch passes an empty one.
            linkType = "TEXT_LINK"
        }
        //Rejected user
        proofOfAddressStatus.equals(proofOfAddressStatusRejected, true) ||
                proofOfIdentityStatus.equals(proofOfIdentityStatusRejected, true) -> {
            //proofOfAddress
            if (proofOfAddressStatus.equals(proofOfAddressStatusRejected, true)) {
                sndSubtitleText = pendingAddress
            }
            //proofOfIdentity
            if (proofOfIdentityStatus.equals(proofOfIdentityStatusRejected, true)) {
                fstSubtitleText = pendingIdentity
            }
            fstButtonTxt = resources.getString(R.string.kyc_button_text_register_again)
            sndButtonTxt = resources.getString(R.string.dialog_button_fin_liveChat)
            alertMsgTxt = resources.getString(R.string.dialog_verification_rejected_title)
            alertDescTxt = resources.getString(R.string.dialog_verification_rejected_description)
            val linkHelp = resources.getString(R.string.dialog_verification_help)
            linkText = String.format(linkHelp, fstSubtitleText, sndSubtitleText)
        }
        //additionalDocs case user
        proofOfAddressStatus.equals(proofOfAddressStatusAdditionalDocs, true) ||
                proofOfIdentityStatus.equals(proofOfIdentityStatusAdditionalDocs, true) -> {
            fstButtonTxt = resources.getString(R.string.dialog_verification_button)
            sndButtonTxt = resources.getString(R.string.dialog_button_fin_liveChat)
            alertDescTxt =
                resources.getString(R.string.dialog_verification_additional_document_description)
            alertMsgTxt = resources.getString(R.string.dialog_verification_additional_document_title)
            // Unlike the rejected and re-verification branches, this help text is not formatted
            // with subtitles.
            linkText = resources.getString(R.string.dialog_verification_help_additional_document)
        }
        //reVerificationNeeded case user
        proofOfAddressStatus.equals(proofOfAddressStatusReVerificationNeeded, true) ||
                proofOfIdentityStatus.equals(proofOfIdentityStatusReVerificationNeeded, true) -> {
            //proofOfAddress
            if (proofOfAddressStatus.equals(proofOfAddressStatusReVerificationNeeded, true)) {
                sndSubtitleText = pendingAddress
            }
            //proofOfIdentity
            if (proofOfIdentityStatus.equals(proofOfIdentityStatusReVerificationNeeded, true)) {
                fstSubtitleText = pendingIdentity
            }
            fstButtonTxt = resources.getString(R.string.dialog_verification_button)
            sndButtonTxt = resources.getString(R.string.dialog_button_fin_liveChat)
            alertMsgTxt = resources.getString(R.string.dialog_verification_status_re_verification_needed_title)
            alertDescTxt = resources.getString(R.string.dialog_verification_status_re_verification_needed_description)
            val linkHelp = resources.getString(R.string.dialog_verification_help_re_verification)
            linkText = String.format(linkHelp, fstSubtitleText, sndSubtitleText)
        }
        //Pending user
        accountStatus.equals(accountStatusRequested, true) ||
                accountStatus.equals(accountStatusPassedAdditionalDocs, true) ||
                accountStatus.equals(accountStatusRestrictionApplied, true) ||
                accountStatus.equals(accountStatusAdditionalDocs, true) -> {
            // The branch condition guarantees one of these four statuses, so alertDescTxt is
            // always set here. Only ADDITIONAL_DOCS gets the financial text.
            if (accountStatus.equals(accountStatusRequested, true)) {
                alertDescTxt = resources.getString(R.string.dialog_subtitle_verification_documents)
            }

            if (accountStatus.equals(accountStatusPassedAdditionalDocs, true)) {
                alertDescTxt = resources.getString(R.string.dialog_subtitle_verification_documents)
            }

            if (accountStatus.equals(accountStatusRestrictionApplied, true)) {
                alertDescTxt = resources.getString(R.string.dialog_subtitle_verification_documents)
            }

            if (accountStatus.equals(accountStatusAdditionalDocs, true)) {
                alertDescTxt = resources.getString(R.string.dialog_subtitle_verification_financial)
            }
            fstButtonTxt = resources.getString(R.string.dialog_button_faqs)
            sndButtonTxt = resources.getString(R.string.dialog_button_cancel)
            alertMsgTxt = resources.getString(R.string.dialog_verification_status_pending_title)
            linkText = resources.getString(R.string.kyc_dialog_verification_description)
        }
    }

    //Fire Dialog in case of title not empty
    return if (alertMsgTxt.isNotEmpty()) {

        // Reaching here means a branch matched, since every branch sets alertMsgTxt.
        var dialog: BottomSheetFragment? = null
        dialog = BottomSheetFragment(
            false,
            alertMsgTxt,
            alertDescTxt,
            linkText,
            linkType,
            fstButtonTxt,
            sndButtonTxt,
            "DISABLED",
            -1,
            object : BottomSheetFragment.OnDialogClickListener {

                override fun onThirdButtonClick() {

                }

                override fun onDismiss() {

                }

                // The action is chosen by comparing the resolved first-button label, ignoring
                // case, with LIVE CHAT or FAQs. Any other label, such as the verification or
                // register-again text, logs the KYC analytics event and opens KycActivity, so
                // changing these string resources changes what the button does.
                override fun onFirstButtonClick() {

                    if (fstButtonTxt.equals("LIVE CHAT", true)) {
                        ZendeskManager.requireInstance().startSdk(this@showVerificationStatusDialog)

                    } else if (fstButtonTxt.equals("FAQs", true)) {
                        // Opens the brand site's KYC requirements FAQ page through the deep-link
                        // handler.
                        LinksManager(this@showVerificationStatusDialog)
                                .handleDeepLink(AppConfigAndConst.getBrandUrl() +
                                        "/page/faqs/know-your-customer-requirements/")
                    } else {
                        MbAnalytics.logKycVerificationOnSignup(this@showVerificationStatusDialog, false)
                        val kycActivity = Intent(this@showVerificationStatusDialog, KycActivity::class.java)
                        this@showVerificationStatusDialog.startActivity(kycActivity)
                    }
                }

                override fun onSecondButtonClick() {

                    // The second button acts only when its label is LIVE CHAT; a cancel label does
                    // nothing in this handler.
                    if (sndButtonTxt.equals("LIVE CHAT", true)) {
                        ZendeskManager.requireInstance().startSdk(this@showVerificationStatusDialog)
                    }

                }
            })
        dialog.show(supportFragmentManager, dialog.tag)
        true
    } else {
        false
    }
}

/**
 * Shows the consent dialog only when the account requires a consent update. Preferences start from
 * the current session account's saved values when toggle four is on or the passed account has a
 * consent update time; otherwise they start from defaults. Defaults are also used when the session
 * account or its preferences are null.
 */
private fun VerticalActivity.showMarketingConsentDialog(account: UserSession.UserAccount): Boolean {

    if (!account.isConsentsUpdateRequired) {
        return false
    }

    val isMarketingConsentSet = account.marketingPreferences?.consentUpdatedAt != null
    val initialPreferences = if (FeatureToggleManager.isToggleFourEnabled() || isMarketingConsentSet) {
        val userAccount = SessionManager.getInstance().getUserAccount()

        userAccount?.marketingPreferences?.run {
            MarketingConsentComponent.Preferences(
                productCasinoConsent,
                productExchangeConsent,
                emailConsent,
                smsConsent
            )
        } ?: MarketingConsentComponent.Preferences()
    } else {
        MarketingConsentComponent.Preferences()
    }
    // The dialog is kept in the activity field until its callback runs
    // dismissMarketingConsentDialog, which sets the field back to null.
    marketingConsentDialog = MarketingConsentDialog(
        true,
        initialPreferences,
        { dismissMarketingConsentDialog() }
    )
    marketingConsentDialog!!
        .show(supportFragmentManager, marketingConsentDialog!!.tag)
    return true
}

private fun VerticalActivity.dismissMarketingConsentDialog() {
    marketingConsentDialog = null
}

/**
 * Asks UK users to add a salary band and occupation. Returns false for any other country, or when
 * the registration, proof or missing-field conditions fail.
 */
private fun VerticalActivity.showKycSalaryCheckDialog(userAccount: UserSession.UserAccount): Boolean {

    userAccount.address.country.run {
        if (!isUnitedKingdom) {
            return false
        }

        val userRegistrationDate = userAccount.registrationTimeOrNow
        // GregorianCalendar months are zero-based, so 8 is the ninth month. after() is strict, so
        // a registration at exactly that midnight does not qualify. Both proofs must equal
        // APPROVED exactly, case included, unlike the case-insensitive checks in
        // showVerificationStatusDialog. A missing salaryRangeMin or jobTitle alone is enough.
        val minUserRegDate = GregorianCalendar(2022, 8, 12).time

        // UK user registered after 12 September 2022, both proofs approved, salary or occupation missing
        if (userRegistrationDate.after(minUserRegDate) &&
            userAccount.proofOfAddressStatusOrDefault == "APPROVED" &&
            userAccount.proofOfIdentityStatusOrDefault == "APPROVED" &&
            (userAccount.salaryRangeMin == null || userAccount.jobTitle == null)
        ) {

            val dialog = BottomSheetFragment(
                false,
                resources.getString(R.string.cta_update_salary_band_dialog_title),
                resources.getString(R.string.cta_update_salary_band_dialog_description),
                resources.getString(R.string.cta_update_salary_band_dialog_bullets),
                "",
                resources.getString(R.string.cta_update_salary_band_dialog_button_verification),
                resources.getString(R.string.cta_update_salary_band_dialog_button_dismiss),
                "DISABLED",
                -1,
                object : BottomSheetFragment.OnDialogClickListener {

                    override fun onThirdButtonClick() {

                    }

                    override fun onDismiss() {

                    }

                    override fun onFirstButtonClick() {

                        // The extras tell KycActivity which vertical launched it and to ask only
                        // for salary and occupation.
                        val kycActivity = Intent(this@showKycSalaryCheckDialog, KycActivity::class.java).apply {
                            putExtra("VERTICAL", UiUtils.getVerticalOf(this@showKycSalaryCheckDialog))
                            putExtra("onlySalaryAndOccupationCheck", true)
                        }

                        startActivity(kycActivity)
                    }

                    override fun onSecondButtonClick() {

                        // Dismissing continues the startup sequence through completeStartup.
                        completeStartup()
                    }

                })
            // Not cancelable, so the sheet can only be left through one of its two buttons.
            dialog.setCancelable(false)

            // The activity flag is cleared as soon as this dialog fires, whichever button is
            // pressed later.
            shouldShowKycSalaryCheck = false

            dialog.show(supportFragmentManager, dialog.tag)

            return true
        }
    }

    return false
}

/**
 * Shows a non-cancelable responsible-gambling notice for the account's interaction type. Returns
 * false for NONE, and for any type not listed in the when, because the title then stays empty.
 */
private fun VerticalActivity.showResponsibleGamblingDialog(account: UserSession.UserAccount): Boolean {

    if (account.responsibleGamblingInteractionOrNone == "NONE") {
        return false
    }

    var title: String = ""
    var subtitle: String = ""
    var message: String = ""
    var skipButton: String = ""
    var reviewButton: String = ""

    when (account.responsibleGamblingInteractionOrNone) {
        "DEPOSITS" -> {
            title = resources.getString(R.string.rgo_alert_title_deposits_limit_reached)
            subtitle = resources.getString(R.string.rgo_alert_subtitle_deposit_limits)
            message = resources.getString(R.string.rgo_dialog_message_deposit)

            // When a message object is present, the plain deposit text is replaced by one filled
            // with the formatted total deposits and the 24-hour deposit count.
            account.responsibleGamblingInteractionMessage?.apply {
                message = String.format(
                    resources.getString(R.string.rgo_dialog_message_deposit_limit),
                    FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), totalDeposits),
                    depositsLast24hCount.toString()
                )
            }

            skipButton = resources.getString(R.string.deposits_and_withdrawals_dialog_button_dismiss)
            reviewButton = resources.getString(R.string.deposits_and_withdrawals_dialog_button_review)
        }
        "EXCHANGE_LOSS" -> {
            // EXCHANGE_LOSS, CASINO_SESSION, GENERIC and CASINO_LOSS share this title and the
            // button labels; they differ only in subtitle and message.
            title = resources.getString(R.string.rgo_alert_title_casino_session_limit_exceeded)
            subtitle = resources.getString(R.string.rgo_exchange_loss_limit_subtitle)
            message = resources.getString(R.string.rgo_dialog_message_exchange_loss_limit)
            skipButton = resources.getString(R.string.rgo_exchange_loss_limit_dialog_button_skip)
            reviewButton = resources.getString(R.string.rgo_exchange_loss_limit_dialog_button_review)
        }
        "CASINO_SESSION" -> {
            title = resources.getString(R.string.rgo_alert_title_casino_session_limit_exceeded)
            subtitle = resources.getString(R.string.rgo_session_exceeded_subtitle)
            message = resources.getString(R.string.rgo_alert_dialog_message_casino_session_limit)
            skipButton = resources.getString(R.string.rgo_exchange_loss_limit_dialog_button_skip)
            reviewButton = resources.getString(R.string.rgo_exchange_loss_limit_dialog_button_review)
        }
        "GENERIC" -> {
            title = resources.getString(R.string.rgo_alert_title_casino_session_limit_exceeded)
            subtitle = resources.getString(R.string.rgo_generic_dialog_subtitle)
            message = resources.getString(R.string.rgo_generic_dialog_message)
            skipButton = resources.getString(R.string.rgo_exchange_loss_limit_dialog_button_skip)
            reviewButton = resources.getString(R.string.rgo_exchange_loss_limit_dialog_button_review)
        }
        "CASINO_LOSS" -> {
            title = resources.getString(R.string.rgo_alert_title_casino_session_limit_exceeded)
            subtitle = resources.getString(R.string.session_limit_exceed_subtitle)
            message = resources.getString(R.string.session_limit_exceed_message)
            skipButton = resources.getString(R.string.rgo_exchange_loss_limit_dialog_button_skip)
            reviewButton = resources.getString(R.string.rgo_exchange_loss_limit_dialog_button_review)
        }
        "CASINO_LOSS_AUTO" -> {
            title = resources.getString(R.string.rgo_alert_title_casino_loss_limit_reached)
            subtitle = resources.getString(R.string.rgo_loss_auto_dialog_subtitle)

            // The message stays empty unless the day's losses are present. When the seven-day
            // losses are present too, the weekly text overwrites the daily one. Example: a day
            // value of 20 and a null week give the daily text, while a day of 20 and a week of 90
            // give the weekly text with both amounts.
            account.responsibleGamblingInteractionMessage?.apply {

                if (casinoLossesForLastDay != null) {
                    message = String.format(
                        resources.getString(R.string.rgo_loss_auto_dialog_message_day),
                        FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), casinoLossesForLastDay!!.toDouble())
                    )
                }

                if (casinoLossesForLastSevenDays != null && casinoLossesForLastDay != null) {
                    message = String.format(
                        resources.getString(R.string.rgo_loss_auto_dialog_message_week),
                        FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), casinoLossesForLastDay!!.toDouble()),
                        FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), casinoLossesForLastSevenDays!!.toDouble())
                    )
                }
            }

            skipButton = resources.getString(R.string.rgo_exchange_loss_limit_dialog_button_skip)
            reviewButton = resources.getString(R.string.rgo_exchange_loss_limit_dialog_button_review)
        }
    }

    if (title != "") {

        // The review label is passed as the first button and skip as the second, matching the
        // handlers below.
        val dialog = BottomSheetFragment(
            false,
            title,
            subtitle,
            message,
            "SUBTITLE_LINK",
            reviewButton,
            skipButton,
            "DISABLED",
            -1,
            object : BottomSheetFragment.OnDialogClickListener {
                override fun onThirdButtonClick() {

                }

                override fun onDismiss() {

                }

                // Posts a REVIEW acknowledgement. Its result reaches handleRgoResult through
                // observeRgoState.
                override fun onFirstButtonClick() {
                    val request = RgoDialogRequest("REVIEW")
                    verticalViewModel
                        .postCustomerRGOActionAcknowledgement(request)
                }

                // Posts a DISMISS. Its result reaches handleRgoStatusResult, which only logs on
                // success.
                override fun onSecondButtonClick() {
                    val request = RgoDialogRequest("DISMISS")
                    verticalViewModel
                        .postCustomerRGODismiss(request)
                }

            })
        dialog.setCancelable(false)

        // Cleared before the dialog is shown, as in the salary check.
        shouldShowRgoCheck = false

        dialog.show(supportFragmentManager, dialog.tag)

        return true
    }

    return false
}
