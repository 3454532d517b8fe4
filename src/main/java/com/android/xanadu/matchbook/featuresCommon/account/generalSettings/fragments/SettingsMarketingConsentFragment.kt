/*
 * Lets the user view and change marketing consents from account settings. On view creation a
 * consent component is filled from the session account's stored preferences, and the view model's
 * consent results are observed. Saving sends the component's current choices to the view model
 * while a progress bar shows; each observed result hides the bar and, on success or an accepted
 * error, pops back.
 */
package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentSettingsMarketingConsentBinding
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.ToolbarFragment
import com.android.xanadu.matchbook.featuresVerticals.shared.marketingConsent.MarketingConsentComponent
import com.android.xanadu.matchbook.featuresVerticals.shared.marketingConsent.MarketingConsentViewModel
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.session.SessionManager

class SettingsMarketingConsentFragment : ToolbarFragment() {

    private val viewModel: MarketingConsentViewModel by viewModels()
    /**
     * Valid only between onCreateView and onDestroyView; nulled afterwards so the destroyed view
     * tree is not kept, which is why most callbacks use safe calls.
     */
    private var binding: FragmentSettingsMarketingConsentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsMarketingConsentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The cast throws under any other host activity, because the toolbar comes from
        // AccountActivity; onResume reapplies the title whenever the fragment returns to the
        // foreground.
        val act = requireActivity() as AccountActivity
        setUpToolbar(act.toolbar, getString(R.string.title_privacy_marketing), false, true, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            val userAccount = SessionManager.getInstance().getUserAccount()
            val marketingPreferences = userAccount?.marketingPreferences
            // With no account or no stored preferences, the component starts from the default
            // Preferences values.
            val preferences = if (marketingPreferences != null) {
                MarketingConsentComponent.Preferences(
                    productCasinoConsent = marketingPreferences.productCasinoConsent,
                    productExchangeConsent = marketingPreferences.productExchangeConsent,
                    emailConsent = marketingPreferences.emailConsent,
                    smsConsent = marketingPreferences.smsConsent
                )
            } else {
                MarketingConsentComponent.Preferences()
            }
            // Casino and exchange toggles follow the brand's site configuration; country is null
            // when the account or its address is missing.
            consentComponent.bind(activity, consentLayout, casinoIsEnabled = BrandConfiguration.siteConfiguration.isCasinoAllowed(), exchangeIsEnabled = BrandConfiguration.siteConfiguration.isExchangeAllowed(), country = SessionManager.getInstance().getUserAccount()?.address?.country, preferences = preferences)
        }

        binding?.progressBar?.visibility = View.GONE
        // Tied to the view lifecycle, so results stop arriving once the view, and the binding, is
        // gone.
        viewModel.getConsents().observe(viewLifecycleOwner) { result ->
            onPreferencesResult(result)
        }

        // The secondary button saves; the primary button leaves without saving.
        binding!!.secondaryButton.setOnClickListener { onSaveClicked(it) }
        binding!!.primaryButton.setOnClickListener { onBackClicked(it) }
    }

    private fun onPreferencesResult(result: Either<MBError, Unit>) {
        binding?.progressBar?.visibility = View.GONE
        result.fold({ onErrorResult(it) }, { onSuccessResult(it) })
    }

    private fun onErrorResult(it: MBError) {
        // An error whose failure message is exactly "Null Response..." is treated as success and
        // leaves the screen; any other error is shown and the screen stays open.
        if (it.failure?.message == "Null Response...") {
            // Accept null success response
            findNavController().popBackStack()
        } else {
            UiErrorUtils.showError(requireActivity(), it)
        }
    }

    private fun onSuccessResult(it: Unit) {
        findNavController().popBackStack()
    }


    private fun onSaveClicked(view: View) {
        binding!!.progressBar.visibility = View.VISIBLE
        // Reads the toggle state at click time, so changes made after bind are what get sent.
        val preferences = binding!!.consentComponent.getPreferences()
        viewModel.updateMarketingConsents(
            productCasinoConsent = preferences.productCasinoConsent,
            productExchangeConsent = preferences.productExchangeConsent,
            emailConsent = preferences.emailConsent,
            smsConsent = preferences.smsConsent,
        )
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

}
