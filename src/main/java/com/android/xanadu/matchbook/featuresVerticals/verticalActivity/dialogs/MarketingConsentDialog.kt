/*
 * Presents marketing-consent preferences in a bottom sheet and sends the user's choices to
 * MarketingConsentViewModel. onStart sets whether the sheet can be dismissed and binds the
 * preferences component. The binding uses the brand's casino and exchange flags, the signed-in
 * user's country and the initial preferences, and onStart then wires the save button. The observed
 * save result shows an error on failure and closes the sheet in both cases. Every dismissal ends
 * in onDismissCallback.
 */
package com.android.xanadu.matchbook.featuresVerticals.verticalActivity.dialogs

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresVerticals.shared.marketingConsent.MarketingConsentComponent
import com.android.xanadu.matchbook.featuresVerticals.shared.marketingConsent.MarketingConsentViewModel
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton

class MarketingConsentDialog(
    private val isMandatory: Boolean = true,
    private val preferences: MarketingConsentComponent.Preferences = MarketingConsentComponent.Preferences(),
    private val onDismissCallback: (() -> Unit)? = null
) : BottomSheetFragment(false, R.layout.dialog_privacy_policy_updates) {
    /**
     * Assigned only in onStart, before the save button that reaches savePreferences is wired.
     */
    lateinit var marketingConsentPreferencesComponent : MarketingConsentComponent

    /**
     * Scoped to this fragment, so the result observed in onStart comes from the same instance that
     * savePreferences updates.
     */
    val viewModel by viewModels<MarketingConsentViewModel>()

    private fun savePreferences(view: View) {
        val submittedPreferences = marketingConsentPreferencesComponent.getPreferences()

        viewModel.updateMarketingConsents(
            submittedPreferences.productCasinoConsent,
            submittedPreferences.productExchangeConsent,
            submittedPreferences.emailConsent,
            submittedPreferences.smsConsent
        )
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            // disable bottom sheet behaviour when the user is not allowed to dismiss it
            val bottomSheetBehavior = BottomSheetBehavior.from(dialog.findViewById<View>(R.id.coordinator))
            // A mandatory sheet cannot be swiped away or closed by tapping outside; an optional
            // one allows both.
            if (isMandatory) {
                bottomSheetBehavior.setHideable(false)
                dialog.setCanceledOnTouchOutside(false)
            }
            else {
                bottomSheetBehavior.setHideable(true)
                dialog.setCanceledOnTouchOutside(true)
            }

            marketingConsentPreferencesComponent = dialog.findViewById(R.id.marketingConsentPreferencesComponent)
            // The country is null when the session holds no user account or that account has no
            // address.
            marketingConsentPreferencesComponent.bind(
                requireActivity(),
                dialog.findViewById(R.id.llPreferencesParent),
                BrandConfiguration.siteConfiguration.isCasinoAllowed(),
                BrandConfiguration.siteConfiguration.isExchangeAllowed(),
                SessionManager.getInstance().getUserAccount()?.address?.country,
                preferences
            )

            val saveButton = dialog.findViewById<MaterialButton>(R.id.btnSave)
            // The button is looked up nullably, so a layout without btnSave simply has no save
            // action.
            saveButton?.setOnClickListener { savePreferences(it) }

            viewModel.getConsents().observe(this) { onConsentResult(it)}
        }
    }

    private fun onConsentResult(it: Either<MBError, Unit>?) {
        // Expects a non-null result. The error branch reports the error to the user, and the
        // success branch does nothing more.
        it!!.fold(
            { showError(it) },
            { onConsentSaved(it) }
        )

        // The sheet closes after either outcome, so a failed save still dismisses it.
        dismiss()
    }

    private fun showError(error: MBError) {
        UiErrorUtils.showError(requireActivity(), error)
    }

    private fun onConsentSaved(unit: Unit) {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, however the sheet was closed.
        onDismissCallback?.invoke()
    }
}
