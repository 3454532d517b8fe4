/*
 * Routes session, account, bonus-polling and country results into activity-level handlers that are
 * registered by observeViewModel against the activity's lifecycle. Account results decide whether
 * a marketing consent bottom sheet is shown and whether completeStartup runs now or is postponed.
 * Polling data is filtered into new free-funds bonuses and one new deposit casino bonus, which
 * choose between onboarding, biometric and rating prompts. A successful country result records the
 * country code as the deep-link source and then starts the post-launch checks.
 */
package com.android.xanadu.matchbook.featuresVerticals.verticalActivity

import com.android.sdk.model.Bonuses
import com.android.sdk.model.Either
import com.android.sdk.model.Locale
import com.android.sdk.model.MBError
import com.android.sdk.model.UserSession
import com.android.sdk.model.everyMatrixCasino.CasinoBonus
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.featuresVerticals.VerticalActivityViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.marketingConsent.MarketingConsentComponent
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.dialogs.MarketingConsentDialog
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.togglingOfFeatures.FeatureToggleManager

/*
 * ViewModel-observer extensions on [VerticalActivity].
 *
 * Owns the [observeViewModel] bootstrap that wires every LiveData entry
 * point to an activity-level handler — session/account/polling/country
 * streams.
 */

private fun onSessionChanged(
    activity: VerticalActivity,
    s: String?,
) {
    // Only the "anonymous" state is acted on. Any other value, including null, is ignored. The
    // open consent dialog is dismissed here, which is why onAccountLoaded keeps it on the
    // activity.
    if (s == "anonymous") {
        activity.setLoading(false)
        activity.setRefreshing(false)
        activity.marketingConsentDialog?.dismiss()
        activity.verticalViewModel.requestMultiplesRefresh()
    }
}

private fun onLocaleResult(
    activity: VerticalActivity,
    either: Either<MBError, Locale>,
) {
    // The first lambda receives the error and the second receives the locale.
    either.fold(
        { error -> showError(activity, error) },
        { locale -> onLocaleSelected(activity, locale) },
    )
}

private fun onLocaleSelected(
    activity: VerticalActivity,
    locale: Locale,
) {
    // The deep-link source is set before the post-launch checks run.
    BaseApplication.deepLinkSource = locale.countryCode
    activity.runPostLaunchChecks()
}

private fun showError(
    activity: VerticalActivity,
    error: MBError,
) {
    UiErrorUtils.showError(activity, error)
}

private fun onAccountResult(
    activity: VerticalActivity,
    either: Either<MBError, UserSession.UserAccount>,
) {
    either.fold(
        { error -> onAccountError(activity, error) },
        { account -> onAccountLoaded(activity, account) },
    )
}

private fun onAccountError(
    activity: VerticalActivity,
    error: MBError,
) {
    // Loading and refreshing indicators are cleared before the error is shown, so a failed account
    // load does not leave the spinner running.
    activity.setLoading(false)
    activity.setRefreshing(false)
    UiErrorUtils.showError(activity, error)
}

private fun onAccountLoaded(
    activity: VerticalActivity,
    account: UserSession.UserAccount,
) {
    val shouldShowMarketingDialog: Boolean
    val manager = FeatureToggleManager

    var postPoneExecution = false
    // The consent sheet appears only when the activity reports consent as needed and toggle three
    // is on. Otherwise shouldShowMarketingDialog stays false.
    if (activity.isMarketingConsentNeeded() && manager.isToggleThreeEnabled()) {
        val savedConsentUpdatedAt = account.marketingPreferences?.consentUpdatedAt != null
        // For example, with toggle four off but a saved consentUpdatedAt, forceShow is true, so
        // the sheet receives false as its first argument and is prefilled.
        val forceShow = manager.isToggleFourEnabled() || savedConsentUpdatedAt

        val userPreferences =
            if (forceShow) {
                // Prefill values come from the SessionManager's stored account, not from the
                // account parameter. If that account or its preferences are null, default
                // Preferences are used.
                val session = SessionManager.getInstance()
                val userData = session.getUserAccount()
                val userPreferences =
                    userData
                        ?.marketingPreferences

                if (userData != null && userPreferences != null) {
                    MarketingConsentComponent.Preferences(
                        productCasinoConsent = userPreferences.productCasinoConsent,
                        productExchangeConsent = userPreferences.productExchangeConsent,
                        emailConsent = userPreferences.emailConsent,
                        smsConsent = userPreferences.smsConsent,
                    )
                } else {
                    MarketingConsentComponent.Preferences()
                }
            } else {
                MarketingConsentComponent.Preferences()
            }

        // The on-dismiss callback clears this reference, so a later anonymous session has nothing
        // to dismiss.
        activity.marketingConsentDialog =
            MarketingConsentDialog(
                !forceShow,
                userPreferences,
                {
                    dismissMarketingDialog(activity)
                },
            )

        val bottomSheet = activity.marketingConsentDialog!!
        bottomSheet.show(activity.supportFragmentManager, bottomSheet.tag)
        shouldShowMarketingDialog = true

        // While the sheet is shown, completeStartup is not called from this method.
        postPoneExecution = true
    } else {
        shouldShowMarketingDialog = false
    }

    // When post-launch work is pending and no sheet was shown, startup waits only if the activity
    // has an account alert. With nothing pending and no sheet, postPoneExecution stays false and
    // startup completes immediately.
    if (activity.isPostLaunchPending()) {
        activity.setRefreshing(false)
        if (!shouldShowMarketingDialog) {
            postPoneExecution = activity.hasAccountAlert()
        }
    }
    if (!postPoneExecution) {
        activity.completeStartup()
    }
}

private fun dismissMarketingDialog(activity: VerticalActivity) {
    activity.marketingConsentDialog = null
}

private fun onPollingData(
    activity: VerticalActivity,
    data: VerticalActivityViewModel.PollingData,
) {
    val freeFundsBonuses =
        ArrayList<Bonuses.Bonus>().apply {
            // A bonus is kept only if its amount is at least 0.1 and it was created after the
            // session's last login. A bonus of 0.05 is dropped, and no bonus is kept when there is
            // no session or last login.
            data.freeFundsBonuses.forEach { bonus ->
                val created = bonus.created
                val amount = bonus.amount
                val session = SessionManager.getInstance()
                val userSession = session.getSession()
                val lastLogin =
                    userSession
                        ?.lastLogin

                if (amount >= 0.1 &&
                    lastLogin != null &&
                    created.after(lastLogin)
                ) {
                    add(bonus)
                }
            }
        }

    // This is the first casino bonus that is by deposit, active and NEW, or null when none
    // matches.
    val casinoBonus: CasinoBonus? =
        data.casinoBonuses.firstOrNull { bonus ->
            bonus.type == "byDeposit" &&
                bonus.status == "active" &&
                bonus.interactionStatus == "NEW"
        }

    // Onboarding dialogs take priority. The biometric first-time check comes next, and the rating
    // dialog appears only when neither of them showed anything.
    if (!activity.showOnboardingDialogs(freeFundsBonuses, casinoBonus)) {
        if (!activity.checkBiometricFirstTime()) AppStoreRatingManager.showRatingDialog(activity, activity.getBottomNavigation())
    }
}

/**
 * Attach every ViewModel LiveData to an activity-level handler.
 * Covers session/account/bonuses/country — the four streams the activity
 * reacts to asynchronously.
 */
fun VerticalActivity.observeViewModel() {
    val session: SessionManager = SessionManager.getInstance()
    // Each observer is bound to this activity's lifecycle, so it stops receiving values when the
    // activity is destroyed.
    session.getSessionState().observe(this) { s: String? ->
        onSessionChanged(
            activity = this,
            s = s,
        )
    }

    verticalViewModel.getAccountDataResult().observe(this) { account ->
        onAccountResult(
            activity = this,
            either = account,
        )
    }
    verticalViewModel.getBonusesDataResult().observe(this) { data ->
        onPollingData(
            activity = this,
            data = data,
        )
    }
    verticalViewModel.getCountryResult().observe(this) { country ->
        onLocaleResult(
            activity = this,
            either = country,
        )
    }
}
