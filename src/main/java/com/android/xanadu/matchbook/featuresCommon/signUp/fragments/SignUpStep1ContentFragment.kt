/*
 * Runs the first sign-up step: a form for first and last name, username, email, password, birth
 * date and an optional code, plus a four-tab selector whose index picks a currency id, shown
 * inside a pager owned by a parent fragment. Text watchers attached to the fields receive the
 * field and this fragment, and the validate methods set each field's error flag and message, then
 * refresh the submit button. The button is enabled only when no field has an error, the text
 * fields are filled and a tab or country is chosen. Pressing it starts a chain through the view
 * model shared with the parent fragment: the email availability result arrives via LiveData, an
 * available email triggers the username check, and an available username copies the form into the
 * shared sign-up request and moves the pager to the next page. selectedTab and selectedCountry
 * hold the tab choice, preset from the brand configuration or the deep-link source, and the view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.android.xanadu.matchbook.featuresCommon.signUp.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.android.sdk.model.Either
import com.android.sdk.model.FieldChecker
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.sdk.model.sessionRelated.signUp.Name
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.databinding.FragmentSignUpStep1ContentBinding
import com.android.xanadu.matchbook.featuresCommon.CommonActivity
import com.android.xanadu.matchbook.featuresCommon.cmsWebView.CmsSupportActivity
import com.android.xanadu.matchbook.featuresCommon.signUp.viewmodels.SignUpViewModel
import com.android.xanadu.matchbook.misc.ui.DialogManager
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField
import com.android.xanadu.matchbook.uiCustomComponents.InputFieldDate
import java.util.Calendar
import kotlin.text.contains
import kotlin.text.isBlank

/**
 * The fragment must be a child of the sign-up container fragment: the pager getter, the shared
 * view model and every requireParentFragment call throw if it has no parent fragment.
 */
class SignUpStep1ContentFragment() : Fragment() {
    /**
     * Delegates to the empty primary constructor and keeps neither argument; both are reached
     * again through the parent fragment, so an instance recreated through the no-argument
     * constructor behaves the same.
     */
    constructor(parentViewPager: ViewPager2, viewModel: SignUpViewModel) : this()

    // The sign-up container's pager and view model, found again when the step is restored
    private val parentViewPager: ViewPager2 get() = requireParentFragment().requireView().findViewById(R.id.viewPager)
    /**
     * Scoped to the parent fragment rather than to this fragment, so the sign-up request filled in
     * submitSignUp and both availability LiveData are the same instances any other fragment scoped
     * to that parent sees.
     */
    private val sharedViewModel: SignUpViewModel by viewModels({ requireParentFragment() })
    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! in the class therefore
     * throws if reached outside that window, for example from a callback that arrives after the
     * view is gone.
     */
    internal var binding: FragmentSignUpStep1ContentBinding? = null
    /**
     * Index into tabIds used as the currency id on submit: 0 to 3 from the tabs, 4 for the "mx"
     * configuration, -1 for an unrecognized deep-link source. It starts at 0 and is not reset when
     * no deep-link source is set.
     */
    private var selectedTab = 0
    /**
     * Gate for the submit button: updateSubmitButton keeps it disabled while this is null. It
     * holds the chosen tab's label, or "mx" for that configuration, never an id.
     */
    private var selectedCountry: String? = null
    /**
     * Filled from the countriesShort string array in onViewCreated; setupTabs reads indexes 0 to 3
     * as the tab texts, so the array needs at least four entries.
     */
    private var tabLabels: List<String> = ArrayList()
    /**
     * Parallel to tabLabels by index and read only in submitSignUp; because the "mx" branch sets
     * selectedTab to 4, that configuration needs at least five entries here.
     */
    private var tabIds: IntArray = intArrayOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentSignUpStep1ContentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // lives on, for example when its view is destroyed but the fragment is kept.
        binding = null
    }

    /**
     * trackScreen is called on every resume, not once per created view.
     */
    override fun onResume() {
        super.onResume()
        MbTrackingBasics.requireInstance().trackScreen(
            MbTrackingBasics.ScreenClass.REGISTRATION,
            MbTrackingBasics.ScreenName.REGISTRATION_STEP_1
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val parent = activity
        // Only a CommonActivity host can report a vertical; with any other host, or a null
        // vertical, the first field and divider keep their layout visibility.
        val commonActivity = if (parent is CommonActivity) parent else null
        val currentVertical = commonActivity?.getVertical()

        if (currentVertical != null) {
            when (currentVertical) {
                // For these three verticals the first field, which is prefilled with the pending
                // code and later sent as the bonus code, is hidden along with its divider; every
                // other vertical shows both.
                AppConfigAndConst.Verticals.CASINO_EVERY_MATRIX,
                AppConfigAndConst.Verticals.CASINO_LIVE_EVERY_MATRIX,
                AppConfigAndConst.Verticals.VIRTUALS -> {
                    binding!!.firstField.visibility = View.GONE
                    binding!!.dividerView.visibility = View.GONE
                }
                else -> {
                    binding!!.firstField.visibility = View.VISIBLE
                    binding!!.dividerView.visibility = View.VISIBLE
                }
            }
        }

        binding!!.toolbarBinding.closeButton.setOnClickListener { v: View ->
            this.onCloseClicked(
                this,
                v
            )
        }
        // Starts disabled; only updateSubmitButton enables it, after every check passes.
        binding!!.submitButton.isEnabled = false

        // Each watcher is an object holding the field and this fragment, so typing in any of these
        // five fields reaches back into this fragment.
        addTextWatcher(binding!!.inputFieldFirstName)
        addTextWatcher(binding!!.inputFieldLastName)
        addTextWatcher(binding!!.inputFieldUsername)
        addTextWatcher(binding!!.inputFieldMail)
        addTextWatcher(binding!!.inputFieldPassword)
        // The birth date needs three watchers, one per day, month and year view, set up in
        // addBirthDateWatchers.
        addBirthDateWatchers(binding!!.inputFieldBDay)
        setFooterListeners(binding!!)

        // Must run before setupTabs, which indexes tabLabels at once and would throw on the
        // still-empty initial list.
        tabIds = resources.getIntArray(R.array.countries)
        tabLabels = resources.getStringArray(R.array.countriesShort).toList()

        setupTabs(binding!!)

        // A code held by the shared view model prefills the first field; an empty string is set
        // when none is pending, and submitSignUp later turns a blank field into a null bonus code.
        val promoCode = sharedViewModel.pendingCode
        binding!!.firstField.editText.setText(promoCode ?: "")

        // Observers tied to viewLifecycleOwner stop when the view is destroyed, and a new observer
        // on a LiveData that already holds a value receives that value once active, so a recreated
        // view replays the last username result. The cast checks only the Either class at runtime,
        // not its type arguments.
        this.sharedViewModel.usernameAvailabilityLiveData.observe(
            viewLifecycleOwner,
            SignUpStep1ContentFragmentSamAndroidxLifecycleObserverClosure0 { result: Any? ->
                @Suppress("UNCHECKED_CAST") this.handleUsernameResult(this, result as Either<MBError, FieldChecker?>?)
            }
        )

        // Second link of the submit chain: checkMailAvailability posts its result here, and an
        // available email goes on to the username check in handleEmailCheck.
        this.sharedViewModel.mailAvailabilityLiveData.observe(
            viewLifecycleOwner,
            SignUpStep1ContentFragmentSamAndroidxLifecycleObserverClosure0 { result: Any? ->
                @Suppress("UNCHECKED_CAST") this.handleEmailResult(this, result as Either<MBError, FieldChecker?>?)
            }
        )

        // Runs after setFooterListeners; both rely on the binding already being inflated.
        setBrandLinkListener()
    }
    
    /**
     * Either hides the selector and fixes the selection for the "mx" site configuration, or labels
     * the four tabs, preselects one from BaseApplication.deepLinkSource and attaches the tab click
     * listeners. Only the preselected tab is restyled here; the other three keep the look from the
     * layout. Example: a source of "DE" selects tab 2 and sets selectedCountry to tabLabels[2]. In
     * the "mx" branch no tab listeners are attached at all.
     */
    private fun setupTabs(binding: FragmentSignUpStep1ContentBinding) {
        // Currency selection is hidden for .mx brands
        if (BrandConfiguration.siteConfiguration == BrandConfiguration.configurationBySite["mx"]) {
            binding.titleText.visibility = View.GONE
            binding.currencySelectorBinding .root.visibility = View.GONE
            binding.dividerView.visibility = View.GONE
            // Index 4 has no visible tab; it only picks tabIds[4] as the currency id on submit.
            // selectedCountry is set so the submit button can be enabled without any tab tap.
            selectedTab = 4
            selectedCountry = "mx"
        } else {
            // Indexes 0 to 3 must exist in tabLabels, otherwise this throws
            // IndexOutOfBoundsException.
            binding.currencySelectorBinding.tab0.text = tabLabels[0]
            binding.currencySelectorBinding.tab1.text = tabLabels[1]
            binding.currencySelectorBinding.tab2.text = tabLabels[2]
            binding.currencySelectorBinding.tab3.text = tabLabels[3]

            // An empty string means no deep-link source was recorded; the when below is reached
            // only with a non-empty value.
            if (BaseApplication.deepLinkSource != "") {
                when (BaseApplication.deepLinkSource) {
                    "US" -> {
                        // "US" maps to tab 1; each branch sets the four isSelected flags, the
                        // index, the country label and the selected text color and background for
                        // one tab.
                        binding.currencySelectorBinding.tab0.isSelected = false
                        binding.currencySelectorBinding.tab1.isSelected = true
                        binding.currencySelectorBinding.tab2.isSelected = false
                        binding.currencySelectorBinding.tab3.isSelected = false

                        selectedTab = 1
                        selectedCountry = tabLabels[1]
                        binding.currencySelectorBinding.tab1.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.selected_tab_text_color
                            )
                        )
                        binding.currencySelectorBinding.tab1.background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.rounded_tab_selected
                            )!!
                    }

                    "CA" -> {
                        // "CA" maps to tab 3.
                        binding.currencySelectorBinding.tab0.isSelected = false
                        binding.currencySelectorBinding.tab1.isSelected = false
                        binding.currencySelectorBinding.tab2.isSelected = false
                        binding.currencySelectorBinding.tab3.isSelected = true

                        selectedTab = 3
                        selectedCountry = tabLabels[3]
                        binding.currencySelectorBinding.tab3.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.selected_tab_text_color)
                        )
                        binding.currencySelectorBinding.tab3.background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.rounded_tab_selected
                            )!!
                    }

                    "UK" -> {
                        // "UK" maps to tab 0.
                        binding.currencySelectorBinding.tab0.isSelected = true
                        binding.currencySelectorBinding.tab1.isSelected = false
                        binding.currencySelectorBinding.tab2.isSelected = false
                        binding.currencySelectorBinding.tab3.isSelected = false

                        selectedTab = 0
                        selectedCountry = tabLabels[0]

                        binding.currencySelectorBinding.tab0.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.selected_tab_text_color
                            )
                        )
                        binding.currencySelectorBinding.tab0.background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.rounded_tab_selected
                            )!!
                    }

                    "AT", "BE", "CV", "DE", "EE", "ES", "FI", "FR", "GR", "IE", "IT", "LT", "LU", "MT", "NL", "PT", "SI", "SK" -> {
                        // Every code in this list maps to tab 2 and so to the same label and
                        // currency id.
                        binding.currencySelectorBinding.tab0.isSelected = false
                        binding.currencySelectorBinding.tab1.isSelected = false
                        binding.currencySelectorBinding.tab2.isSelected = true
                        binding.currencySelectorBinding.tab3.isSelected = false

                        selectedTab = 2
                        selectedCountry = tabLabels[2]
                        binding.currencySelectorBinding.tab2.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.selected_tab_text_color
                            )
                        )
                        binding.currencySelectorBinding.tab2.background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.rounded_tab_selected
                            )!!
                    }

                    else -> {
                        // Any other source clears all selection flags and the country, so the user
                        // must tap a tab before submit can be enabled.
                        binding.currencySelectorBinding.tab0.isSelected = false
                        binding.currencySelectorBinding.tab1.isSelected = false
                        binding.currencySelectorBinding.tab2.isSelected = false
                        binding.currencySelectorBinding.tab3.isSelected = false

                        selectedTab = -1
                        selectedCountry = null
                    }
                }
            } else {
                // Without a source no tab is preselected; selectedTab keeps its current value but
                // selectedCountry is null, so submit stays disabled until a tab is tapped, which
                // sets both.
                binding.currencySelectorBinding.tab0.isSelected = false
                binding.currencySelectorBinding.tab1.isSelected = false
                binding.currencySelectorBinding.tab2.isSelected = false
                binding.currencySelectorBinding.tab3.isSelected = false

                selectedCountry = null
            }

            // Tab selection listeners
            binding.currencySelectorBinding.tab0.setOnClickListener { v: View ->
                this.onTab0Selected(
                    binding, this, v
                )
            }
            // Like the tab0 listener above, each listener passes the binding captured here, so the
            // handlers style the tabs of the view that existed when setupTabs ran.
            binding.currencySelectorBinding.tab1.setOnClickListener { v: View ->
                this.onTab1Selected(
                    binding, this, v
                )
            }
            binding.currencySelectorBinding.tab2.setOnClickListener { v: View ->
                this.onTab2Selected(
                    binding, this, v
                )
            }
            binding.currencySelectorBinding.tab3.setOnClickListener { v: View ->
                this.onTab3Selected(
                    binding, this, v
                )
            }
        }
    }
    
    /**
     * Watchers are added and never removed; they live as long as the edit text of the current
     * view.
     */
    private fun addTextWatcher(field: InputEditField) {
        field.editText.addTextChangedListener(SignUpStep1ContentFragmentSetTextListenerClosure(field, this))
    }

    /**
     * Clears the field's error first, so a previous "already used" message disappears while the
     * check runs. With apiCheck the request always reads inputFieldMail, whatever field is passed;
     * without it the method only refreshes the submit button.
     */
    internal fun validateMailField(field: InputEditField, apiCheck: Boolean) {
        field.hasError = false
        field.setInputHintOrError("")

        if (apiCheck) {
            this.sharedViewModel.checkMailAvailability(binding!!.inputFieldMail.getInputText())
        } else {
            this.updateSubmitButton()
        }
    }

    /**
     * Enables submit only when none of the six fields has an error, a country is set, and the five
     * text fields are non-empty; the birth date is judged by its error flag alone. Any failed
     * check disables the button. The activity check skips all of this while the fragment is
     * detached.
     */
    internal fun updateSubmitButton() {
        if (this.activity != null) {
            if ((!binding!!.inputFieldFirstName.hasError && !binding!!.inputFieldLastName.hasError && !binding!!.inputFieldBDay.hasError && !binding!!.inputFieldUsername.hasError && !binding!!.inputFieldMail.hasError && !binding!!.inputFieldPassword.hasError) && this.selectedCountry != null && binding!!.inputFieldFirstName.getInputText().length != 0 && binding!!.inputFieldLastName.getInputText().length != 0 && binding!!.inputFieldUsername.getInputText().length != 0 && binding!!.inputFieldMail.getInputText().length != 0 && binding!!.inputFieldPassword.getInputText().length != 0) {
                binding!!.submitButton.isEnabled = true
                // The listener is set again on every enabling pass; each call replaces the
                // previous one, so one submit handler is attached at a time.
                binding!!.submitButton.setOnClickListener { v: View ->
                    this.onSubmitClicked(
                        this,
                        v
                    )
                }
            } else {
                binding!!.submitButton.isEnabled = false
            }
        }
    }

    /**
     * Submitting sends nothing yet; it starts the email check whose result, through the observers,
     * leads to the username check and then to submitSignUp.
     */
    private fun onSubmitClicked(frag: SignUpStep1ContentFragment, view: View) {
        this.validateMailField(binding!!.inputFieldMail, true)
    }

    /**
     * Each footer image opens one external page or in-app screen; the mapping follows the view
     * ids, not their order on screen.
     */
    private fun setFooterListeners(binding: FragmentSignUpStep1ContentBinding) {
        binding.footerContainer.seventhImage.setOnClickListener { view: View -> this.openTrustpilotReview(this, view) }
        binding.footerContainer.secondImage.setOnClickListener { view: View -> this.openGamblingControlSite(this, view) }
        binding.footerContainer.fourthImage.setOnClickListener { view: View -> this.openGamblingCommissionSite(this, view) }
        binding.footerContainer.fifthImage.setOnClickListener { view: View -> this.openGamcareSite(this, view) }
        binding.footerContainer.thirdImage.setOnClickListener { view: View -> this.openGamstopSite(this, view) }
        binding.footerContainer.sixthImage.setOnClickListener { view: View -> this.openTakeTimeToThinkSite(this, view) }
        binding.footerContainer.firstImage.setOnClickListener { view: View -> this.openUnderageGamblingHelp(this, view) }
    }

    /**
     * startActivity throws ActivityNotFoundException when no installed app handles the VIEW
     * intent; none of the footer handlers catch it.
     */
    private fun openGamblingControlSite(fragment: SignUpStep1ContentFragment, view: View) {
        fragment.startActivity(Intent("android.intent.action.VIEW",
            "https://www.gamblingcontrol.org/".toUri()))
    }

    private fun openGamblingCommissionSite(fragment: SignUpStep1ContentFragment, view: View) {
        fragment.startActivity(Intent("android.intent.action.VIEW",
            "https://www.gamblingcommission.gov.uk/public-register/business/detail/39504".toUri()))
    }

    private fun openGamcareSite(fragment: SignUpStep1ContentFragment, view: View) {
        fragment.startActivity(Intent("android.intent.action.VIEW",
            "http://www.gamcare.org.uk/".toUri()))
    }

    private fun openGamstopSite(fragment: SignUpStep1ContentFragment, view: View) {
        fragment.startActivity(Intent("android.intent.action.VIEW",
            "https://www.gamstop.co.uk/".toUri()))
    }

    private fun openTakeTimeToThinkSite(fragment: SignUpStep1ContentFragment, view: View) {
        fragment.startActivity(Intent("android.intent.action.VIEW",
            "https://www.taketimetothink.co.uk/".toUri()))
    }

    /**
     * Unlike the other footer links this stays in the app: the extra tells CmsSupportActivity
     * which content to load by its url name.
     */
    private fun openUnderageGamblingHelp(fragment: SignUpStep1ContentFragment, view: View) {
        val intent = Intent(fragment.requireActivity(), CmsSupportActivity::class.java)
        intent.putExtra("contentletUrlName", "underagegambling")
        fragment.startActivity(intent)
    }

    private fun openTrustpilotReview(fragment: SignUpStep1ContentFragment, view: View) {
        fragment.startActivity(Intent("android.intent.action.VIEW",
            "https://uk.trustpilot.com/review/brand.example".toUri()))
    }

    private fun setBrandLinkListener() {
        binding!!.footerContainer.text.setOnClickListener { view -> this.openBrandSite(this, view) }
    }

    /**
     * The target URL is read from BrandConfiguration at click time rather than fixed here.
     */
    private fun openBrandSite(fragment: SignUpStep1ContentFragment, view: View) {
        fragment.startActivity(Intent("android.intent.action.VIEW",
            BrandConfiguration.brandFamilyUrl.toUri()))
    }

    /**
     * A null value from the LiveData throws here; fold sends the left side to the error handler
     * and the right side to the checker handler.
     */
    private fun handleUsernameResult(fragment: SignUpStep1ContentFragment, either: Either<MBError, FieldChecker?>?) {
        either!!.fold(
            { error -> this.handleUsernameError(fragment, error) }
        ) { checker -> this.handleUsernameChecker(fragment, checker) }
    }

    private fun handleEmailResult(fragment: SignUpStep1ContentFragment, either: Either<MBError, FieldChecker?>?) {
        either!!.fold(
            { error -> this.handleEmailError(fragment, error) }
        ) { checker -> this.handleEmailChecker(fragment, checker) }
    }

    /**
     * A successful email response carrying a null checker throws on the !!.
     */
    private fun handleEmailChecker(fragment: SignUpStep1ContentFragment, checker: FieldChecker?) {
        fragment.handleEmailCheck(checker!!)
    }

    /**
     * The checker is passed on as nullable; handleUsernameCheck then asserts it is non-null.
     */
    private fun handleUsernameChecker(fragment: SignUpStep1ContentFragment, checker: FieldChecker?) {
        fragment.handleUsernameCheck(checker)
    }

    /**
     * The error is surfaced twice: once as a general message and once, through handleSignUpError,
     * on the email field or as a redirect dialog.
     */
    private fun handleEmailError(fragment: SignUpStep1ContentFragment, error: MBError) {
        UiErrorUtils.showError(fragment.requireActivity(), error)
        fragment.handleSignUpError(error)
    }

    /**
     * Whatever the error, the username field gets the "username required" message and an error
     * flag, which keeps submit disabled on the next refresh.
     */
    private fun handleUsernameError(fragment: SignUpStep1ContentFragment, error: MBError) {
        UiErrorUtils.showError(fragment.requireActivity(), error)
        fragment.showUsernameRequiredError()
    }

    /**
     * Finishes the host activity, which ends the whole sign-up, not only this step.
     */
    private fun onCloseClicked(fragment: SignUpStep1ContentFragment, view: View) {
        fragment.requireActivity().finish()
    }

    /**
     * An empty mail in the response clears the field's error and ends the chain: no username check
     * follows and the submit button is left as it was. A taken email sets the error and refreshes
     * the button, which disables it.
     */
    private fun handleEmailCheck(result: FieldChecker) {
        if (result.mail != "") {
            if (!result.available) {
                binding!!.inputFieldMail.hasError = true
                binding!!.inputFieldMail.setInputHintOrError(getString(R.string.sign_up_error_email_already_used))
                this.updateSubmitButton()
            } else {
                binding!!.inputFieldMail.hasError = false
                binding!!.inputFieldMail.setInputHintOrError("")
                // Third link of the chain: the username result arrives through
                // usernameAvailabilityLiveData and handleUsernameCheck.
                this.sharedViewModel.checkUsernameAvailability(binding!!.inputFieldUsername.getInputText())
            }
        } else {
            binding!!.inputFieldMail.hasError = false
            binding!!.inputFieldMail.setInputHintOrError("")
        }
    }

    /**
     * Same shape as handleEmailCheck, keyed on the username in the response; an available username
     * is the last check before submitSignUp, and an empty one ends the chain without submitting.
     */
    private fun handleUsernameCheck(result: FieldChecker?) {
        if (result!!.username != "") {
            if (!result.available) {
                binding!!.inputFieldUsername.hasError = true
                binding!!.inputFieldUsername.setInputHintOrError(getString(R.string.action_sign_up_username_not_available_error))
                this.updateSubmitButton()
            } else {
                binding!!.inputFieldUsername.hasError = false
                binding!!.inputFieldUsername.setInputHintOrError("")
                this.submitSignUp()
            }
        } else {
            binding!!.inputFieldUsername.hasError = false
            binding!!.inputFieldUsername.setInputHintOrError("")
        }
    }

    private fun showUsernameRequiredError() {
        binding!!.inputFieldUsername.hasError = true
        binding!!.inputFieldUsername.setInputHintOrError(getString(R.string.sign_up_error_username_required))
    }

    /**
     * apiError is asserted non-null, so an error without it throws. An empty error list clears the
     * email field; a first error carrying a redirect URL opens the cross-brand dialog and leaves
     * the field as is; otherwise the message is placed on the email field and the button
     * refreshed.
     */
    private fun handleSignUpError(error: MBError) {
        if (error.apiError!!.errors.isEmpty()) {
            binding!!.inputFieldMail.hasError = false
            binding!!.inputFieldMail.setInputHintOrError("")
        } else if (error.apiError!!.errors[0].redirectUrl != null) {
            DialogManager.manageCrossBrandInterceptDialog(
                requireActivity(),
                error.apiError!!.errors[0].redirectUrl!!
            )
        } else {
            var errorMessage = UiErrorUtils.getErrorMessage(error)
            // A server message containing "is not available", in any letter case, is replaced by
            // the localized phone-already-used text; any other message is shown as received.
            if (errorMessage.contains("is not available", ignoreCase = true)) {
                errorMessage = getString(R.string.sign_up_error_phone_already_used)
            }
            binding!!.inputFieldMail.hasError = true
            binding!!.inputFieldMail.setInputHintOrError(errorMessage)
            this.updateSubmitButton()
        }
    }

    /**
     * The four tab handlers differ only in which index they mark selected. Each sets the selection
     * flags, stores the index and that tab's label, restyles all four tabs so one looks selected,
     * then refreshes the submit button, which a chosen country may now enable.
     */
    private fun onTab0Selected(
        binding: FragmentSignUpStep1ContentBinding?,
        fragment: SignUpStep1ContentFragment?,
        view: View?
    ) {
        binding!!.currencySelectorBinding.tab0.isSelected = true
        binding.currencySelectorBinding.tab1.isSelected = false
        binding.currencySelectorBinding.tab2.isSelected = false
        binding.currencySelectorBinding.tab3.isSelected = false

        fragment!!.selectedTab = 0
        // The country is the tab's short label; the currency id is looked up from tabIds by
        // selectedTab only on submit.
        fragment.selectedCountry = fragment.tabLabels[0]
        binding.currencySelectorBinding.tab0.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.selected_tab_text_color
            )
        )
        binding.currencySelectorBinding.tab0.background =
            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.rounded_tab_selected)!!

        binding.currencySelectorBinding.tab1.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.rounded_tab_unselected_text_color
            )
        )
        binding.currencySelectorBinding.tab1.background =
            ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.rounded_tab_unselected
            )!!

        binding.currencySelectorBinding.tab2.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.rounded_tab_unselected_text_color
            )
        )
        binding.currencySelectorBinding.tab2.background =
            ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.rounded_tab_unselected
            )!!

        binding.currencySelectorBinding.tab3.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.rounded_tab_unselected_text_color
            )
        )
        binding.currencySelectorBinding.tab3.background =
            ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.rounded_tab_unselected
            )!!
            fragment.updateSubmitButton()
    }

    /**
     * Tab 1 variant of onTab0Selected, with the same steps and order.
     */
    private fun onTab1Selected(
        binding: FragmentSignUpStep1ContentBinding?,
        fragment: SignUpStep1ContentFragment?,
        view: View?
    ) {
        binding!!.currencySelectorBinding.tab0.isSelected = false
        binding.currencySelectorBinding.tab1.isSelected = true
        binding.currencySelectorBinding.tab2.isSelected = false
        binding.currencySelectorBinding.tab3.isSelected = false

        fragment!!.selectedTab = 1
        fragment.selectedCountry = fragment.tabLabels[1]
        binding.currencySelectorBinding.tab0.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.rounded_tab_unselected_text_color
            )
        )
        binding.currencySelectorBinding.tab0.background =
            ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.rounded_tab_unselected
            )!!

        binding.currencySelectorBinding.tab1.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.selected_tab_text_color
            )
        )
        binding.currencySelectorBinding.tab1.background =
            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.rounded_tab_selected)!!

        binding.currencySelectorBinding.tab2.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.rounded_tab_unselected_text_color
            )
        )
        binding.currencySelectorBinding.tab2.background =
            ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.rounded_tab_unselected
            )!!

        binding.currencySelectorBinding.tab3.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.rounded_tab_unselected_text_color
            )
        )
        binding.currencySelectorBinding.tab3.background =
            ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.rounded_tab_unselected
            )!!

            fragment.updateSubmitButton()
    }

    /**
     * Tab 2 variant of onTab0Selected.
     */
    private fun onTab2Selected(
        binding: FragmentSignUpStep1ContentBinding?,
        fragment: SignUpStep1ContentFragment?,
        view: View?
    ) {
        binding!!.currencySelectorBinding.tab0.isSelected = false
        binding.currencySelectorBinding.tab1.isSelected = false
        binding.currencySelectorBinding.tab2.isSelected = true
        binding.currencySelectorBinding.tab3.isSelected = false

        fragment!!.selectedTab = 2
        fragment.selectedCountry = fragment.tabLabels[2]
        binding.currencySelectorBinding.tab0.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.rounded_tab_unselected_text_color
            )
        )
        binding.currencySelectorBinding.tab0.background =
            ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.rounded_tab_unselected
            )!!

        binding.currencySelectorBinding.tab1.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.rounded_tab_unselected_text_color
            )
        )
        binding.currencySelectorBinding.tab1.background =
            ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.rounded_tab_unselected
            )!!

        binding.currencySelectorBinding.tab2.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.selected_tab_text_color
            )
        )
        binding.currencySelectorBinding.tab2.background =
            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.rounded_tab_selected)!!

        binding.currencySelectorBinding.tab3.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.rounded_tab_unselected_text_color
            )
        )
        binding.currencySelectorBinding.tab3.background =
            ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.rounded_tab_unselected
            )!!

            fragment.updateSubmitButton()
    }

    /**
     * Tab 3 variant of onTab0Selected.
     */
    private fun onTab3Selected(
        binding: FragmentSignUpStep1ContentBinding?,
        fragment: SignUpStep1ContentFragment?,
        view: View?
    ) {
        binding!!.currencySelectorBinding.tab0.isSelected = false
        binding.currencySelectorBinding.tab1.isSelected = false
        binding.currencySelectorBinding.tab2.isSelected = false
        binding.currencySelectorBinding.tab3.isSelected = true

        fragment!!.selectedTab = 3
        fragment.selectedCountry = fragment.tabLabels[3]
        binding.currencySelectorBinding.tab0.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.rounded_tab_unselected_text_color
            )
        )
        binding.currencySelectorBinding.tab0.background =
            ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.rounded_tab_unselected
            )!!

        binding.currencySelectorBinding.tab1.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.rounded_tab_unselected_text_color
            )
        )
        binding.currencySelectorBinding.tab1.background =
            ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.rounded_tab_unselected
            )!!

        binding.currencySelectorBinding.tab2.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.rounded_tab_unselected_text_color
            )
        )
        binding.currencySelectorBinding.tab2.background =
            ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.rounded_tab_unselected
            )!!

        binding.currencySelectorBinding.tab3.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.selected_tab_text_color
            )
        )
        binding.currencySelectorBinding.tab3.background =
            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.rounded_tab_selected)!!

            fragment.updateSubmitButton()
    }

    /**
     * Day and month use separate watcher classes that receive the field and this fragment; the
     * year watcher validates the whole date after every change.
     */
    private fun addBirthDateWatchers(field: InputFieldDate) {
        // Day and month TextWatchers
        field.dayTextView.addTextChangedListener(SignUpStep1ContentFragmentSetTextListenerBirthDayClosure(field, this))
        field.monthTextView.addTextChangedListener(SignUpStep1ContentFragmentSetTextListenerBirthDayClosure2(field, this))

        field.yearTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Runs after each edit, so partial input such as a one-digit year reaches
            // validateBirthDate and takes its incomplete-date branch.
            override fun afterTextChanged(s: Editable) {
                this@SignUpStep1ContentFragment.validateBirthDate(field)
            }
        })
    }

    /**
     * A minLenght of 0 means the field only has to be non-empty. Otherwise the text must be at
     * least minLenght characters: with 3, "ab" gets the given error and "abc" clears it. Empty
     * text fails too, since length 0 is below any positive minimum.
     */
    internal fun validateMinLength(field: InputEditField, inputHintOrError: String, minLenght: Int) {
        if (minLenght == 0) {
            if (field.getInputText() == "") {
                field.hasError = true
                field.setInputHintOrError(inputHintOrError)
            } else {
                field.hasError = false
                field.setInputHintOrError("")
            }
        } else {
            if (field.getInputText() != "" && field.getInputText().length >= minLenght) {
                field.hasError = false
                field.setInputHintOrError("")
            } else {
                field.hasError = true
                field.setInputHintOrError(inputHintOrError)
            }
        }
        // Runs after the error flag is final so the field draws its focus state from the new
        // result; the button refresh follows for the same reason.
        field.updateFocusState(true, field.hasError)
        this.updateSubmitButton()
    }

    /**
     * Accepts text strictly shorter than maxLenght: with 20, a 19-character value passes and a
     * 20-character value gets the given error. An empty value gets the generic required message
     * instead; with maxLenght 0 only emptiness is checked, using the given message.
     */
    internal fun validateMaxLength(field: InputEditField, inputHintOrError: String, maxLenght: Int) {
        if (maxLenght == 0) {
            if (field.getInputText() == "") {
                field.hasError = true
                field.setInputHintOrError(inputHintOrError)
            } else {
                field.hasError = false
                field.setInputHintOrError("")
            }
        } else {
            if (field.getInputText() != "" && field.getInputText().length < maxLenght) {
                field.hasError = false
                field.setInputHintOrError("")
            } else if (field.getInputText() == "") {
                field.hasError = true
                field.setInputHintOrError(getString(R.string.sign_up_error_field_required))
            } else {
                field.hasError = true
                field.setInputHintOrError(inputHintOrError)
            }
        }
        field.updateFocusState(true, field.hasError)
    }

    /**
     * Validates only when day and month have two characters and year four. Joda's ISO parser
     * rejects dates that do not exist, such as day 30 of month 02, and non-digit input, and the
     * catch turns either into the incorrect-date error. A parsed date then needs an age from 18 to
     * 110 inclusive.
     */
    internal fun validateBirthDate(field: InputFieldDate) {
        if (field.dayTextView.text.length == 2 && field.monthTextView.text.length == 2 && field.yearTextView.text.length == 4) {
            try {
                val myDate = org.joda.time.DateTime.parse((field.yearTextView.text.toString() + "-" + field.monthTextView.getText().toString()) + "-" + field.dayTextView.getText().toString())
                // The parsed DateTime is only logged; the age is computed from the text fields
                // separately.
                Log.d("myDate",myDate!!.toString() )
                val parsedYear = field.yearTextView.text.toString().toInt()
                val parsedMonth = field.monthTextView.text.toString().toInt()
                val parsedDay = field.dayTextView.text.toString().toInt()

                // Example: a birth year 18 years before the current one but a birth month still
                // ahead gives 17, so the mandatory-age error is set.
                val age = calculateAge(parsedYear, parsedMonth, parsedDay)

                if (age < 18) {
                    field.hasError = true
                    field.setInputHintOrError(getString(R.string.sign_up_error_mandatory_age))
                } else if (age > 110) {
                    field.hasError = true
                    field.setInputHintOrError(getString(R.string.sign_up_error_date_incorrect))
                } else {
                    field.hasError = false
                    field.setInputHintOrError("")
                }
            } catch (e: Exception) {
                field.hasError = true
                field.setInputHintOrError(getString(R.string.sign_up_error_date_incorrect))
            }

        } else {
            // With incomplete input the error is set, and the event tracked, only on the change
            // from no error to error; a field already showing any error, such as the age message,
            // keeps that message and tracks nothing.
            if (!field.hasError) {
                field.hasError = true
                field.setInputHintOrError(getString(R.string.sign_up_error_date_incorrect))
                MbTrackingBasics.requireInstance().trackEvent(MbTrackingBasics.EventNames.REGISTRATION_DOB_ERROR)
            }
        }
        // Every path ends here, so the button reflects the date's new error flag.
        this.updateSubmitButton()
    }


    /**
     * Runs only after both availability checks pass. It copies the form into the shared sign-up
     * request and moves the pager to the next page, skipping everything when the fragment is
     * detached.
     */
    private fun submitSignUp() {
        if (this.activity != null && this.context != null) {
            // selectedTab maps to the currency id by index; with tab 2 chosen, currencyId is
            // tabIds[2].
            val selectedCurrencyId = this.tabIds[this.selectedTab]
            val name = Name(
                binding!!.inputFieldFirstName.getInputText(),
                binding!!.inputFieldLastName.getInputText(),
                getString(R.string.ccode)
            )
            sharedViewModel.signUpRequest.name = name

            val year = binding!!.inputFieldBDay.yearTextView.text.toString()
            val month = binding!!.inputFieldBDay.monthTextView.text.toString()
            val day = binding!!.inputFieldBDay.dayTextView.text.toString()
            // Text is copied as typed, so year YYYY, month MM and day DD give
            // "YYYY-MM-DDT12:00:00.000Z"; validation already required two-digit day and month and
            // a four-digit year.
            sharedViewModel.signUpRequest.dateOfBirth = "$year-$month-${day}T12:00:00.000Z"

            sharedViewModel.signUpRequest.username = binding!!.inputFieldUsername.getInputText()
            sharedViewModel.signUpRequest.email = binding!!.inputFieldMail.getInputText()
            sharedViewModel.signUpRequest.password = binding!!.inputFieldPassword.getInputText()
            // The form has one password field, so its value fills both password and confirmation.
            sharedViewModel.signUpRequest.passwordConfirmation = binding!!.inputFieldPassword.getInputText()
            sharedViewModel.signUpRequest.currencyId = selectedCurrencyId

            // A blank or whitespace-only code is sent as null rather than as an empty string.
            if (!binding!!.firstField.getInputText().isBlank()) {
                sharedViewModel.signUpRequest.bonusCode = binding!!.firstField.getInputText()
            } else {
                sharedViewModel.signUpRequest.bonusCode = null
            }

            // parentViewPager looks up the pager in the parent fragment's view on each access;
            // requireView throws if that view is gone.
            parentViewPager.currentItem = 1 // Move to next step
        }
    }

    /**
     * Subtracts the birth year from the current year, then takes one off when this year's birthday
     * is still ahead. Example: today is day 10 of month 6; a birth date of day 20 of month 6 is
     * not reached yet, so one is subtracted, while day 10 of month 6 is reached and nothing is.
     */
    private fun calculateAge(year: Int, month: Int, day: Int): Int {
        val today = Calendar.getInstance()
        val currentYear = today.get(Calendar.YEAR)
        val currentMonth = today.get(Calendar.MONTH) + 1 // 0-based
        val currentDay = today.get(Calendar.DAY_OF_MONTH)

        var age = currentYear - year
        if (month > currentMonth || (month == currentMonth && day > currentDay)) {
            age--
        }
        return age
    }

    /**
     * Declares no members, and nothing in this class implements or uses it.
     */
    interface OnFragmentInteractionListener

    companion object {
        /**
         * Both arguments go to the secondary constructor, which does not keep them; the returned
         * fragment still has to be added under the sign-up parent fragment.
         */
        fun newInstance(parentViewPager: ViewPager2, viewModel: SignUpViewModel): SignUpStep1ContentFragment {
            return SignUpStep1ContentFragment(parentViewPager, viewModel)
        }
    }
}
