/*
 * Shows and edits the signed-in user's general account settings: personal details, balance and
 * limits, security options, display preferences, privacy consent and policy pages. Local choices
 * live in the private "MyPrefs" SharedPreferences under keys such as ODDSTYPE, REVIEWBET,
 * BIOMETRICS, PINCODE and UNMATCHED_ACTION. loadSettings reads these keys into the views, and the
 * click handlers write them back. Server values come through SettingsViewModel: onViewCreated
 * observes accountData and updateResult, then requests the account, and each UserAccount received
 * refreshes the views, is stored in SessionManager and triggers reconnectWss. The binding exists
 * only between onCreateView and onDestroyView, so several callbacks that can run later check it
 * and the activity first.
 */
package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.fragments

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.android.sdk.event.TfaEvent
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.UserSession
import com.android.sdk.model.fold
import com.android.sdk.model.sessionRelated.UpdateAccountDataRequest
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.databinding.FragmentAccountSettingsGeneralBinding
import com.android.xanadu.matchbook.featuresCommon.account.fragments.MyAccountContainerFragmentDirections
import com.android.xanadu.matchbook.featuresCommon.account.generalSettings.dialogs.PinSetDialog
import com.android.xanadu.matchbook.featuresCommon.account.generalSettings.viewmodels.SettingsViewModel
import com.android.xanadu.matchbook.featuresCommon.cmsWebView.CmsSupportActivity
import com.android.xanadu.matchbook.featuresCommon.signIn.biometricUtils.BiometricStatusManager
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.misc.ui.applyLinkSpans
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.togglingOfFeatures.FeatureToggleManager
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import com.android.xanadu.matchbook.utils.FormatUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.PushLog

/**
 * Every navigation away from this screen uses actions generated in
 * MyAccountContainerFragmentDirections, so the fragment must sit in the graph that defines them.
 */
class GeneralSettingsFragment : Fragment() {
    /**
     * Assigned in onViewCreated. onResume's loadSettings relies on onViewCreated having run first,
     * because reading a lateinit property before assignment throws.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Non-null only while the view exists. Every binding!! access in a callback that runs after
     * onDestroyView would throw a NullPointerException.
     */
    private var binding: FragmentAccountSettingsGeneralBinding? = null
    /**
     * Position of the stored odds type in R.array.default_odds_types, passed as the preselected
     * row. indexOf gives -1 when nothing is stored ("") or the stored text is not in the array.
     */
    private var oddsTypeIndex = 0
    /**
     * Set by loadSettings to the localized keep_the_offer text. The unmatched-action toggle
     * switches between this value and the cancel string.
     */
    private var defaultUnmatchedAction: String? = null
    private val viewModel: SettingsViewModel by viewModels()
    /**
     * Holds the default stake as text. loadSettings replaces it with the stored DEFAULTBET, or
     * with "20" when that key is empty.
     */
    private var defaultBet = "10"


    /**
     * Copies the server's betConfirmation into REVIEWBET so the local review-bets toggle starts
     * from the server value, then labels the row On or Off to match.
     */
    private fun updateReviewBets(userSession: UserSession.UserAccount) {
        val editor = sharedPreferences.edit()
        editor.putBoolean("REVIEWBET", userSession.betConfirmation)
        editor.apply()
        val text = if (userSession.betConfirmation) {
            getText(R.string.on)
        } else {
            getText(R.string.off)
        }
        binding!!.displayBinding.reviewBetsValue.setText(text)
    }

    /**
     * Opens a bottom picker of odds types, preselected to the stored ODDSTYPE. Picking a type
     * updates only the label and sends a request to the server. ODDSTYPE itself is rewritten when
     * an account comes back through onRefreshObserved, which calls updateOddsType. The editor
     * passed in is used only by the cancel path.
     */
    private fun showOddsTypeDialog(sharedPreferences: SharedPreferences, editor: SharedPreferences.Editor) {
        val currentOdds = sharedPreferences.getString("ODDSTYPE", "")
        val oddsTypes = resources.getStringArray(R.array.default_odds_types).toList()
        // Example: with ODDSTYPE unset, currentOdds is "" and the index becomes -1, so no row is
        // preselected by this value.
        oddsTypeIndex = oddsTypes.indexOf(currentOdds)

        val dialog = BottomUpSpinnerDialog(
            requireContext(),
            object : BottomUpSpinnerDialog.OnDialogClickListener {
                override fun onItemSelected(position: Int) {
                    oddsTypeIndex = position
                    val selectedOddsType = resources.getStringArray(R.array.default_odds_types).toList()[position]
                    binding!!.displayBinding.oddsValue.setText(selectedOddsType)
                    // The "HK" label (any case) is sent as "HONG_KONG". Every other entry is sent
                    // exactly as it appears in the array.
                    val odds =
                        if (selectedOddsType.equals("HK", ignoreCase = true)) "HONG_KONG" else selectedOddsType
                    // The request also carries the current REVIEWBET value, read with a default of
                    // true, so the review-bets setting travels with the odds change.
                    val updateAccountData = UpdateAccountDataRequest(
                        betConfirmation = sharedPreferences.getBoolean("REVIEWBET", true),
                        oddsTypeId = odds
                    )
                    binding!!.progressBar.visibility = View.GONE
                    viewModel.updateAccountData(updateAccountData, false)
                }

                // Writes back the value read before the dialog opened, so a cancelled pick leaves
                // both the preference and the label as they were.
                override fun onCancel() {
                    editor.putString("ODDSTYPE", currentOdds).apply()
                    binding!!.displayBinding.oddsValue.text = currentOdds
                }
            },
            getString(R.string.select_odds_type),
            resources.getStringArray(R.array.default_odds_types).toList(),
            null,
            oddsTypeIndex
        )
        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
    }

    /**
     * Three-button sheet for sign-in protection. The first button turns on biometrics, the second
     * turns protection off, and the third opens the PIN dialog. BIOMETRICS and PINCODE are kept
     * exclusive: enabling biometrics or turning everything off clears PINCODE. currentValue is the
     * status text computed by showBiometricSetup.
     */
    private fun showBiometricSheet(currentValue: String, enabled: Boolean, sharedPreferences: SharedPreferences) {
        val sheet = BottomSheetFragment(
            false,
            getString(R.string.smart_login),
            getString(R.string.set_login_biometrics_description),
            "",
            "",
            currentValue,
            getString(R.string.disable),
            getString(R.string.pin_protected),
            -1,
            object : BottomSheetFragment.OnDialogClickListener {
                // Opens PinSetDialog with biometricsValue so the dialog can relabel the row. When
                // PushLog.isUnavailable() returns true, a connectivity error snackbar is shown
                // instead of the dialog.
                override fun onThirdButtonClick() {
                    // The sheet can outlive this fragment's view, so the handler returns early
                    // when the activity or binding is gone.
                    if (activity != null && binding != null) {
                        PinSetDialog(
                            getString(R.string.use_pin_instead),
                            binding!!.accountBinding.biometricsValue,
                            "",
                            binding!!.anchorView
                        ).also {
                            if (PushLog.isUnavailable()) {
                                UiUtils.showSnackbar(
                                    activity, binding!!.anchorView, "Error",
                                    getString(R.string.please_check_internet_connectivity_and_try_again), "red"
                                ).show()
                            } else {
                                it.show(activity!!.supportFragmentManager, it.tag)
                            }
                        } // Showing the pin popup
                    }
                }

                override fun onDismiss() {
                    //  Do nothing
                }

                // enabled comes from showBiometricSetup and is true only for the "Present" status.
                // Otherwise the handler stores nothing and shows a no-biometrics error.
                override fun onFirstButtonClick() { // Enable biometrics
                    if (activity != null && binding != null) {
                        if (enabled) {
                            val editor = sharedPreferences.edit()
                            editor.putString("BIOMETRICS", "enabled")
                            // Clearing the PIN makes loadSettings take its BIOMETRICS branch and
                            // show login_only on the next load.
                            editor.putString("PINCODE", "")
                            editor.apply()
                            UiUtils.showSnackbar(
                                activity,
                                binding!!.anchorView,
                                getString(R.string.biometrics_enabled),
                                "", "gray"
                            ).show()
                            binding!!.accountBinding.biometricsValue.text = getString(R.string.login_only)
                        } else {
                            UiUtils.showSnackbar(
                                activity,
                                binding!!.anchorView,
                                getString(R.string.error),
                                getString(R.string.no_biometrics_found_in_this_device),
                                "red"
                            ).show()
                        }

                    }

                }

                // Clears both keys, so loadSettings falls through to its final branch and shows
                // Off.
                override fun onSecondButtonClick() {
                    if (activity != null && binding != null) {
                        val editor = sharedPreferences.edit()
                        editor.putString("BIOMETRICS", "")
                        editor.putString("PINCODE", "")
                        editor.apply()
                        binding!!.accountBinding.biometricsValue.text = getString(R.string.off)
                    }
                }
            }
        )
        sheet.show(requireActivity().supportFragmentManager, sheet.tag)
    }

    /**
     * Maps BiometricStatusManager's status text to the sheet's current value. "Not configured"
     * gives login_only with enabling refused. "Present" gives login_only with enabling allowed.
     * Any other status gives the literal "DISABLED" with enabling refused.
     */
    private fun showBiometricSetup(sharedPreferences: SharedPreferences) {
        if (activity != null && binding != null) {
            val biometricStatus = BiometricStatusManager(requireActivity()).getBiometricStatus()

            var currentStatus = ""
            var enable = false
            when (biometricStatus) {
                "Not configured" -> {
                    currentStatus = getString(R.string.login_only)
                }
                "Present" -> {
                    currentStatus = getString(R.string.login_only)
                    enable = true
                }
                else -> {
                    currentStatus = "DISABLED"
                }
            }

            showBiometricSheet(currentStatus, enable, sharedPreferences)
        }
    }

    /**
     * Fills the description texts and attaches the expand and collapse listeners. It runs from
     * loadSettings, so it runs in onViewCreated and on every resume. Each setOnClickListener call
     * replaces the previous listener rather than adding another one.
     */
    private fun initViews() {
        // Display descriptions
        binding!!.displayBinding.defaultStakeText.setText(getString(R.string.stake_info))
        binding!!.displayBinding.oddsText.setText(getString(R.string.odds_info))
        binding!!.displayBinding.currencyText.setText(getString(R.string.currency_info))
        binding!!.displayBinding.overroundText.setText(getString(R.string.overround_info))
        binding!!.displayBinding.matchedVolumeText.setText(getString(R.string.matched_volume_info))
        binding!!.displayBinding.reviewBetsText.setText(getString(R.string.review_bets_info))
        binding!!.displayBinding.unmatchedActionText.setText(getString(R.string.unmatched_action_info))
        // Privacy
        binding!!.privacyBinding.essentialText.setText(getString(R.string.essential_info))
        binding!!.privacyBinding.pushesText.setText(getString(R.string.pushes_info))
        binding!!.privacyBinding.marketingText.setText(getString(R.string.marketing_info))
        // Display section
        binding!!.displayBinding.defaultStakeLabel.setOnClickListener {
            // Each label toggles only its own description row. The text view and label are passed
            // as a pair.
            toggleRowVisibility(binding!!.displayBinding.defaultStakeText, binding!!.displayBinding.defaultStakeLabel)
        }
        binding!!.displayBinding.oddsLabel.setOnClickListener {
            toggleRowVisibility(binding!!.displayBinding.oddsText, binding!!.displayBinding.oddsLabel)
        }
        binding!!.displayBinding.currencyLabel.setOnClickListener {
            toggleRowVisibility(binding!!.displayBinding.currencyText, binding!!.displayBinding.currencyLabel)
        }
        binding!!.displayBinding.matchedVolumeLabel.setOnClickListener {
            toggleRowVisibility(binding!!.displayBinding.matchedVolumeText, binding!!.displayBinding.matchedVolumeLabel)
        }
        binding!!.displayBinding.overroundLabel.setOnClickListener {
            toggleRowVisibility(binding!!.displayBinding.overroundText, binding!!.displayBinding.overroundLabel)
        }
        binding!!.displayBinding.reviewBetsLabel.setOnClickListener {
            toggleRowVisibility(binding!!.displayBinding.reviewBetsText, binding!!.displayBinding.reviewBetsLabel)
        }
        binding!!.displayBinding.prefUnmatchedActionLabel.setOnClickListener {
            toggleRowVisibility(binding!!.displayBinding.unmatchedActionText, binding!!.displayBinding.prefUnmatchedActionLabel)
        }
        // Privacy controls
        binding!!.privacyBinding.essentialLabel.setOnClickListener {
            toggleEssentialVisibility(binding!!.privacyBinding.essentialText, binding!!.privacyBinding.essentialLabel)
        }
        binding!!.privacyBinding.marketingLabel.setOnClickListener {
            toggleEssentialVisibility(binding!!.privacyBinding.marketingText, binding!!.privacyBinding.marketingLabel)
        }
        binding!!.privacyBinding.pushesLabel.setOnClickListener {
            toggleEssentialVisibility(binding!!.privacyBinding.pushesText, binding!!.privacyBinding.pushesLabel)
        }
    }

    // Expands or collapses a description and swaps the label's arrow
    private fun toggleRowVisibility(text: TextView, textLabel: TextView) {
        // Only GONE counts as collapsed. A description that is VISIBLE or INVISIBLE is hidden (set
        // to GONE) and given the expand-more arrow.
        if (text.visibility == View.GONE) {
            text.visibility = View.VISIBLE
            textLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_less, 0, 0, 0)
            return
        }
        textLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0)
        text.visibility = View.GONE
    }

    /**
     * Behaves exactly like toggleRowVisibility and is used by the three privacy rows.
     */
    private fun toggleEssentialVisibility(text: TextView, textLabel: TextView) {
        if (text.visibility == View.GONE) {
            text.visibility = View.VISIBLE
            textLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_less, 0, 0, 0)
            return
        }
        textLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0)
        text.visibility = View.GONE
    }

    /**
     * The current consent is read from the label, not from preferences. Example: a label of "Yes"
     * (any case) stores PRIVACY_MARKETING=false, shows No and sends marketingConsent=false. Any
     * other label text turns consent on.
     */
    private fun toggleMarketingConsent() {
        if (binding!!.privacyBinding.marketingValue.text.toString()
                .equals(getString(R.string.yes), ignoreCase = true)
        ) { // Disable marketing
            val editor = sharedPreferences.edit()
            editor.putBoolean("PRIVACY_MARKETING", false)
            editor.apply()
            binding!!.privacyBinding.marketingValue.setText(R.string.no)
        } else { // Enabling Marketing
            val editor = sharedPreferences.edit()
            editor.putBoolean("PRIVACY_MARKETING", true)
            editor.apply()
            binding!!.privacyBinding.marketingValue.setText(R.string.yes)
        }
        try {
            // apply() updates the in-memory preferences at once, so this read returns the value
            // just written even though the disk write is asynchronous.
            val value = sharedPreferences.getBoolean("PRIVACY_MARKETING", false)
            val updateAccountData = UpdateAccountDataRequest(marketingConsent = value)
            viewModel.updateAccountData(updateAccountData, false)
        } catch (e: Exception) {
            UiUtils.showSnackbar(
                requireActivity(), binding!!.anchorView, "Error",
                getString(R.string.something_went_wrong_please_try_again), "red"
            ).show()
        }
    }

    /**
     * Called once from onViewCreated. It binds the rows whose handlers do not depend on values
     * loaded by loadSettings.
     */
    private fun bindClickListeners() {
        binding!!.personalBinding.phoneValue.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(
                MyAccountContainerFragmentDirections.actionAccountGeneralFragmentToSettingsPhoneFragment(),
            )
        }
        binding!!.personalBinding.emailValue.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(
                MyAccountContainerFragmentDirections.actionMyAccountContainerToSettingsDetailEmailFragment(),
            )
        }

        // Account Section
        binding!!.accountBinding.changePassword.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(MyAccountContainerFragmentDirections.actionAccountGeneralFragmentToChangePasswordFragment(),)
        }
        binding!!.accountBinding.securityQuestion.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(
                MyAccountContainerFragmentDirections.actionAccountGeneralFragmentToSecurityQuestionFragment(),
            )
        }
        binding!!.accountBinding.biometricsValue.setOnClickListener {
            showBiometricSetup(sharedPreferences)
        }

        // Display
        binding!!.displayBinding.defaultStakeValue.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(
                MyAccountContainerFragmentDirections.actionAccountGeneralFragmentToSettingsStakeFragment(),
            )
        }

        // Hands over the preferences and a fresh editor. The editor is used only to restore the
        // old value if the picker is cancelled.
        binding!!.displayBinding.oddsValue.setOnClickListener {
            val sharedPrefes = sharedPreferences
            val edit = sharedPreferences.edit()
            showOddsTypeDialog(sharedPrefes, edit)
        }

        binding!!.displayBinding.unmatchedActionValue.setOnClickListener {
            // The localized cancel text is stored in UNMATCHED_ACTION as-is. Example: when the
            // label shows cancel, it switches to defaultUnmatchedAction and stores that text. In
            // every other case it switches to cancel and stores the cancel string.
            val currentVal =
                binding!!.displayBinding.unmatchedActionValue.text.toString()
                    .equals(getString(R.string.cancel), ignoreCase = true)

            if (currentVal) {
                binding!!.displayBinding.unmatchedActionValue.text = defaultUnmatchedAction
                val editor = sharedPreferences.edit()
                editor.putString("UNMATCHED_ACTION", defaultUnmatchedAction).apply()
            } else {
                binding!!.displayBinding.unmatchedActionValue.setText(R.string.cancel)
                val editor = sharedPreferences.edit()
                editor.putString("UNMATCHED_ACTION", getString(R.string.cancel)).apply()
            }
        }

        binding!!.privacyBinding.marketingValue.setOnClickListener {
            // With toggle three off, consent is flipped here. With it on, consent is edited on its
            // own screen, and updateAccountDetails shows not_set for this row.
            if (!FeatureToggleManager.isToggleThreeEnabled()) toggleMarketingConsent()
            else {
                NavHostFragment.findNavController(this).navigate(
                    MyAccountContainerFragmentDirections.actionMyAccountContainerToMarketingConsentFragment()
                )
            }
        }
    }

    /**
     * Sets the label and the navigation argument from mfaEnabled. true is passed when two-factor
     * is already on, which pairs with the disable_two_factor label. The listener is rebound on
     * each account update so it follows the latest state.
     */
    private fun updateTwoFactorButton(userSession: UserSession.UserAccount) {
        if (userSession.mfaEnabled) {
            binding!!.accountBinding.twoFactorButton.setText(R.string.disable_two_factor)
            binding!!.accountBinding.twoFactorButton.setOnClickListener {
                NavHostFragment.findNavController(this)
                    .navigate(MyAccountContainerFragmentDirections.actionAccountSettingsFragmentToTwoFactorAuthFragment(true))
            }
        } else {
            binding!!.accountBinding.twoFactorButton.setText(R.string.enable)
            binding!!.accountBinding.twoFactorButton.setOnClickListener {
                NavHostFragment.findNavController(this)
                    .navigate(MyAccountContainerFragmentDirections.actionAccountSettingsFragmentToTwoFactorAuthFragment(false))
            }
        }
    }

    /**
     * Each policy row opens CmsSupportActivity with a contentletUrlName slug naming the page to
     * load.
     */
    private fun bindPolicyLinks() {
        binding!!.policiesBinding.cookiePolicy.setOnClickListener {
            val intent = Intent(requireActivity(), CmsSupportActivity::class.java)
            intent.putExtra("contentletUrlName", "cookie-policy")
            startActivity(intent)
        }
        binding!!.policiesBinding.privacyPolicy.setOnClickListener {
            val intent = Intent(requireActivity(), CmsSupportActivity::class.java)
            intent.putExtra("contentletUrlName", "privacy-policy")
            startActivity(intent)
        }
        binding!!.policiesBinding.termsAndConditions.setOnClickListener {
            val intent = Intent(requireActivity(), CmsSupportActivity::class.java)
            intent.putExtra("contentletUrlName", "terms-and-conditions")
            startActivity(intent)
        }
        binding!!.policiesBinding.fundProtect.setOnClickListener {
            val intent = Intent(requireActivity(), CmsSupportActivity::class.java)
            intent.putExtra("contentletUrlName", "fundprotect")
            startActivity(intent)
        }
    }

    /**
     * Handles the initial account load. On an error, it shows the error and hides the progress
     * bar. With a non-null account, it refreshes every section, including two-factor and review
     * bets, and stores the account in SessionManager before calling reconnectWss. A null account,
     * or a missing view, leaves the screen unchanged.
     */
    private fun onAccountObserved(result: Either<MBError, UserSession.UserAccount?>) {
        result.fold({ error ->
            UiErrorUtils.showError(requireActivity(), error)
            if (activity != null)
                binding?.progressBar?.visibility = View.GONE
        }, { userAccount ->
            if (activity != null && binding != null && userAccount != null) {
                binding!!.progressBar.visibility = View.GONE
                updateAccountDetails(userAccount)
                updateAccountBalance(userAccount)
                updateTwoFactorButton(userAccount)
                updateOddsType(userAccount)
                updateReviewBets(userAccount)
                SessionManager.getInstance().setUserAccount(userAccount)
                BaseApplication.getInstance().reconnectWss()
            }
        })
    }

    /**
     * Handles the account returned after an update request. Unlike onAccountObserved, it leaves
     * the two-factor button and review-bets state alone and confirms success with an info
     * snackbar.
     */
    private fun onRefreshObserved(result: Either<MBError, UserSession.UserAccount?>) {
        result.fold({ error ->
            UiErrorUtils.showError(requireActivity(), error)
            if (activity != null && binding != null) {
                UiErrorUtils.showError(requireActivity(), error)
                binding!!.progressBar.visibility = View.GONE
            }
        }, { userAccount ->
            if (activity != null && binding != null && userAccount != null) {
                binding!!.progressBar.visibility = View.GONE
                updateAccountDetails(userAccount)
                updateAccountBalance(userAccount)
                // Persists the server's odds type into ODDSTYPE. This is the step that stores a
                // choice made in the odds picker.
                updateOddsType(userAccount)

                SessionManager.getInstance().setUserAccount(userAccount)
                BaseApplication.getInstance().reconnectWss()
                UiUtils.showSnackbar(
                    requireActivity(), binding!!.anchorView,
                    getString(R.string.info), "", "gray"
                ).show()
            }
        })
    }

    /**
     * Inflates the layout and keeps the binding for use until onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentAccountSettingsGeneralBinding.inflate(inflater, container, false)
        .also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. Callbacks that check binding for null stop touching the UI
        // after this point.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Registration happens in onResume. Unregistering here means events keep arriving
            // while the fragment is paused or its view is destroyed, which is why onEvent checks
            // binding.
            EventBus.getDefault().unregister(this)
        } catch (_: Exception) {
        }
    }

    /**
     * Reloads preferences on every resume so values edited on pushed screens, such as the default
     * stake, show when the user returns.
     */
    override fun onResume() {
        super.onResume()
        loadSettings()
        try {
            // EventBus throws when a subscriber that is already registered registers again. That
            // happens on every resume after the first, because unregistering waits for onDestroy,
            // and the catch absorbs it.
            EventBus.getDefault().register(this)
        } catch (_: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MbTrackingBasics.requireInstance().trackScreen(
            screenClass = MbTrackingBasics.ScreenClass.ACCOUNT,
            screenName = MbTrackingBasics.ScreenName.ACCOUNT_SETTINGS_GENERAL
        )

        // Must be assigned before bindClickListeners and loadSettings below, because both read it.
        sharedPreferences = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        applyLinkSpans(
            requireContext(),
            binding!!.settingsMessage,
            getString(R.string.all_features_are_subject_to_availability_of_third_party_services_see_t_c_s_in_banner_for_full_details)
        )

        // Order matters: listeners and stored values are in place before the request starts. The
        // progress bar stays visible until one of the observers hides it.
        bindClickListeners()
        loadSettings()
        binding!!.progressBar.visibility = View.VISIBLE
        // Observers are tied to the view's lifecycle, so results delivered after onDestroyView are
        // dropped rather than applied to a missing binding.
        viewModel.accountData.observe(this.viewLifecycleOwner) { results -> onAccountObserved(results) }
        viewModel.updateResult.observe(this.viewLifecycleOwner) { results -> onRefreshObserved(results) }
        viewModel.getAccountData()
        viewModel.getSecurityQuestions()
        bindPolicyLinks()
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, and only while registered. It shows the
     * event's code text as the snackbar title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TfaEvent?) {
        if (event != null && activity != null && binding != null) {
            UiUtils.showSnackbar(requireActivity(), binding!!.anchorView, event.code, "", "gray")
                .show()

        }
    }

    /**
     * Limits text, traced by case: with both defaultBetValue and maxValue set, max_between_amount
     * gets both formatted amounts. With only defaultBetValue set, max_amount gets that amount.
     * Otherwise no_max_amount is shown, including when only maxValue is set. Amounts use
     * SessionManager's currency.
     */
    private fun updateAccountBalance(userSession: UserSession.UserAccount) {
        binding!!.personalBinding.balanceValue.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), userSession.balance)
        binding!!.personalBinding.limitsValue.text = if (userSession.defaultBetValue != null
            && userSession.maxValue != null
        ) {
            resources.getString(
                R.string.max_between_amount,
                FormatUtils.formatCurrency(
                    SessionManager.getInstance().getCurrency(),
                    userSession.defaultBetValue!!
                ),
                FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), userSession.maxValue!!)
            )
        } else if (userSession.defaultBetValue != null) {
            resources.getString(
                R.string.max_amount,
                FormatUtils.formatCurrency(
                    SessionManager.getInstance().getCurrency(),
                    userSession.defaultBetValue!!
                )
            )
        } else resources.getString(R.string.no_max_amount)
    }

    /**
     * Writes the server's oddsType and then reads it back. With a null oddsType, putString removes
     * the key, so the read falls back to "" and the label is cleared.
     */
    private fun updateOddsType(userSession: UserSession.UserAccount) {
        sharedPreferences.edit().apply {
            putString("ODDSTYPE", userSession.oddsType)
            apply()
        }

        binding!!.displayBinding.oddsValue.text = sharedPreferences.getString("ODDSTYPE", "")
    }

    private fun updateAccountDetails(userSession: UserSession.UserAccount) {
        binding!!.personalBinding.emailValue.text = userSession.email
        binding!!.personalBinding.phoneValue.text = userSession.phoneNumber
        binding!!.personalBinding.firstNameValue.text = userSession.name.first
        binding!!.personalBinding.lastNameValue.text = userSession.name.last
        // Locale.ROOT keeps the yyyy-MM-dd digits independent of the device language. A missing
        // lastLogin shows the current date.
        binding!!.personalBinding.lastLoginValue.text = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(userSession.lastLogin ?: java.util.Date())

        // With toggle three off, the row shows Yes only for marketingConsent == true, and both
        // false and null show No. With it on, the row shows not_set.
        if (!FeatureToggleManager.isToggleThreeEnabled()) if (userSession.marketingConsent == true) binding!!.privacyBinding.marketingValue.setText(
            R.string.yes
        )
        else binding!!.privacyBinding.marketingValue.setText(R.string.no)
        else {
            binding!!.privacyBinding.marketingValue.setText(R.string.not_set)
        }

    }

    /**
     * Pushes the stored preferences into the views and binds the handlers that need them. It runs
     * from onViewCreated and from every onResume, rebinding those listeners each time.
     */
    private fun loadSettings() {

        // Biometrics take precedence: a non-empty BIOMETRICS shows login_only and clears any
        // leftover PINCODE. Otherwise a non-empty PINCODE shows pin_protected, and with neither
        // set the row shows Off.
        if (sharedPreferences.getString("BIOMETRICS", "") != "") {
            binding!!.accountBinding.biometricsValue.text = getString(R.string.login_only)
            val editor = sharedPreferences.edit()
            editor.putString("PINCODE", "")
            editor.apply()

        } else {

            if (sharedPreferences.getString("PINCODE", "") != "") {
                binding!!.accountBinding.biometricsValue.text = getString(R.string.pin_protected)

            } else {
                binding!!.accountBinding.biometricsValue.text = getString(R.string.off)
            }
        }

        // The brand configuration decides whether the unmatched-action options are shown at all.
        if (BrandConfiguration.unmatchedActionAllowed) {
            binding!!.displayBinding.brandOptionsContainer.visibility = View.VISIBLE

        } else {
            binding!!.displayBinding.brandOptionsContainer.visibility = View.GONE
        }
        defaultUnmatchedAction = getString(R.string.keep_the_offer)
        initViews()

        // This editor is shared by the overround and matched-volume listeners below. Each click
        // puts its value and calls apply().
        val editor = sharedPreferences.edit()
        if (sharedPreferences.getString("DEFAULTBET", "") != "") {
            binding!!.displayBinding.defaultStakeValue.text = FormatUtils.formatCurrency(
                SessionManager.getInstance().getCurrency(),
                sharedPreferences.getString("DEFAULTBET", "")!!.toDouble()
            )
            defaultBet = sharedPreferences.getString("DEFAULTBET", "")!!

        } else {
            binding!!.displayBinding.defaultStakeValue.text =
                FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), 20.0)
            defaultBet = "20"
        }

        // A missing REVIEWBET defaults to true, so a new install shows On. Matched volume and
        // overrounds below default to On in the same way.
        if (sharedPreferences.getBoolean("REVIEWBET", true)) {
            binding!!.displayBinding.reviewBetsValue.setText(R.string.on)
        } else {
            binding!!.displayBinding.reviewBetsValue.setText(R.string.off)
        }
        // Matched Volume switch loading
        if (sharedPreferences.getBoolean("SHOW_MATCHED_VOLUME", true)) {
            binding!!.displayBinding.matchedVolumeValue.setText(R.string.on)
        } else {
            binding!!.displayBinding.matchedVolumeValue.setText(R.string.off)
        }
        // Overround switch loading
        if (sharedPreferences.getBoolean("OVERROUNDS", true)) {
            binding!!.displayBinding.overroundValue.setText(R.string.on)
        } else {
            binding!!.displayBinding.overroundValue.setText(R.string.off)
        }
        if (sharedPreferences.getString("UNMATCHED_ACTION", "") != "") {

            // An English "Keep the offer" stored earlier is rewritten to the localized
            // keep_the_offer text, so it matches what the unmatched-action toggle compares
            // against.
            if (sharedPreferences.getString(
                    "UNMATCHED_ACTION",
                    ""
                ) == "Keep the offer"
            ) {
                val editor = sharedPreferences.edit()
                editor.putString("UNMATCHED_ACTION", defaultUnmatchedAction).apply()
            }

            // When UNMATCHED_ACTION is empty, this block is skipped and the label keeps whatever
            // text the layout or an earlier load gave it.
            binding!!.displayBinding.unmatchedActionValue.text = sharedPreferences.getString("UNMATCHED_ACTION", "")
        }

        // Setting the currency
        binding!!.displayBinding.currencyValue.text = FormatUtils.getCurrencyPrefix(SessionManager.getInstance().getCurrency())

        binding!!.displayBinding.reviewBetsValue.setOnClickListener {
            // Uses an exact, case-sensitive match on the localized on text. Example: label On
            // stores REVIEWBET=false, shows Off and sends betConfirmation=false.
            val reviewBets =
                binding!!.displayBinding.reviewBetsValue.text.toString() == getString(R.string.on)
            val review = !reviewBets
            val editor = sharedPreferences.edit()
            editor.putBoolean("REVIEWBET", review).apply()
            binding!!.displayBinding.reviewBetsValue.text =
                if (reviewBets) getString(R.string.off) else getString(R.string.on)

            try {
                val value = sharedPreferences.getBoolean("REVIEWBET", false)
                val updateAccountData = UpdateAccountDataRequest(betConfirmation = value)
                viewModel.updateAccountData(updateAccountData, false)
            } catch (e: Exception) {
                UiUtils.showSnackbar(
                    requireActivity(), binding!!.anchorView, "Error",
                    getString(R.string.something_went_wrong_please_try_again), "red"
                ).show()
            }
        }
        // Overrounds
        binding!!.displayBinding.overroundValue.setOnClickListener {
            // Overrounds and matched volume are saved only in local preferences. No account update
            // is sent for either one.
            val overRoundsBets =
                binding!!.displayBinding.overroundValue.text.toString().equals("On", ignoreCase = true)
            if (overRoundsBets) {
                binding!!.displayBinding.overroundValue.setText(R.string.off)
                editor.putBoolean("OVERROUNDS", false)
            } else {
                binding!!.displayBinding.overroundValue.setText(R.string.on)
                editor.putBoolean("OVERROUNDS", true)
            }
            editor.apply()
        }
        // Matched Volume
        binding!!.displayBinding.matchedVolumeValue.setOnClickListener {
            val matchedVolumeBets =
                binding!!.displayBinding.matchedVolumeValue.text.toString().equals("On", ignoreCase = true)
            if (matchedVolumeBets) {
                binding!!.displayBinding.matchedVolumeValue.setText(R.string.off)
                editor.putBoolean("SHOW_MATCHED_VOLUME", false)
            } else {
                binding!!.displayBinding.matchedVolumeValue.setText(R.string.on)
                editor.putBoolean("SHOW_MATCHED_VOLUME", true)
            }
            editor.apply()
        }

        // Opening the system notification settings
        binding!!.privacyBinding.notificationSettings.setOnClickListener {
            val intent = Intent()
            // Both branches open the app notification settings. API 26 and later name the app with
            // EXTRA_APP_PACKAGE, while older releases get the "app_package" and "app_uid" extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            } else {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", requireContext().packageName)
                intent.putExtra("app_uid", requireContext().applicationInfo.uid)
            }
            startActivity(intent)
        }
    }
    
}
