/*
 * Drives the second sign-up page: it loads countries, regions and phone prefixes, lets the user
 * pick them from bottom-up spinner dialogs, checks the typed address and phone fields, and writes
 * the result into the shared sign-up request. The view model is scoped to the parent fragment, so
 * the selected country, region and prefix are shared with the other steps. Text watchers and
 * dialog callbacks are separate closure classes given this fragment, and the internal members are
 * the ones they can reach. updateFormState gates the submit button, and submitting fills the
 * address and phone number, then moves the pager to index 2.
 */
package com.android.xanadu.matchbook.featuresCommon.signUp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.android.sdk.model.Countries
import com.android.sdk.model.Prefixes
import com.android.sdk.model.Regions
import com.android.sdk.model.fold
import com.android.sdk.model.sessionRelated.signUp.Address
import com.android.sdk.model.sessionRelated.signUp.Country
import com.android.sdk.model.sessionRelated.signUp.Region
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentSignUpStep2ContentBinding
import com.android.xanadu.matchbook.featuresCommon.signUp.viewmodels.SignUpViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern

/**
 * Registration step 2: country (and province for Canada), address, postcode and mobile number.
 */
class SignUpStep2ContentFragment() : Fragment() {
    /**
     * The arguments are not kept: the pager and view model are both looked up from the parent
     * fragment, which also works after the system recreates this fragment with the empty
     * constructor.
     */
    constructor(parentViewPager: ViewPager2, viewModel: SignUpViewModel) : this()

    // The sign-up container's pager and view model, found again when the step is restored
    private val parentViewPager: ViewPager2 get() = requireParentFragment().requireView().findViewById(R.id.viewPager)
    /**
     * Using the parent fragment as owner makes every step hosted by that parent share one
     * SignUpViewModel.
     */
    internal val viewModel: SignUpViewModel by viewModels({ requireParentFragment() })
    /**
     * Non-null only between onCreateView and onDestroyView; updateFormState and submitStep check
     * it because callbacks can arrive outside that window.
     */
    internal var binding: FragmentSignUpStep2ContentBinding? = null
    private var countries: List<Countries.Country> = emptyList()
    private var regions: List<Regions.Region> = emptyList()
    private var prefixes: Prefixes? = null
    /**
     * -1 means no country is picked yet and is passed to the dialog as its initial selection.
     */
    private var selectedCountryIndex = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignUpStep2ContentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        MbTrackingBasics.requireInstance().trackScreen(
            MbTrackingBasics.ScreenClass.REGISTRATION,
            MbTrackingBasics.ScreenName.REGISTRATION_STEP_2
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back arrow returns the pager to step 1 (index 0).
        binding!!.toolbarBinding.iconView.setOnClickListener { parentViewPager.currentItem = 0 }
        // Stays disabled until updateFormState finds every requirement met.
        binding!!.submitButton.isEnabled = false
        binding!!.submitButton.setOnClickListener { submitStep() }

        addTextWatcher(binding!!.inputFieldPhoneNumber)
        addTextWatcher(binding!!.inputFieldAddressLine1)
        addTextWatcher(binding!!.inputFieldAddressLine2)
        addTextWatcher(binding!!.inputFieldRegionName)
        addTextWatcher(binding!!.inputFieldPostcode)

        // Each picker returns at once when its data has not loaded yet.
        binding!!.thirdReadOnlyField.setOnClickListener { populateCountries() }
        binding!!.secondReadOnlyField.setOnClickListener { populateProvinceForCadCountry() }
        binding!!.firstReadOnlyField.setOnClickListener { populatePrefix() }

        // The loaded lists are only cached here; the pickers read them when they open.
        viewModel.countriesLiveData.observe(viewLifecycleOwner) { result ->
            result.fold(
                { UiErrorUtils.showError(requireActivity(), it) },
                { countries = it.countries }
            )
        }
        viewModel.getRegionsLiveData().observe(viewLifecycleOwner) { result ->
            result.fold(
                { UiErrorUtils.showError(requireActivity(), it) },
                { regions = it.regions }
            )
        }
        // Observers are registered before this fetch is started, and its result arrives through
        // countriesLiveData above.
        viewModel.getCountriesList()
        // Reads the prefixes through DataUtils; if this leaves prefixes null, the prefix picker
        // does nothing and updateFormState drops the prefix requirement.
        loadPrefixes("prefix.json")
    }

    private fun addTextWatcher(field: InputEditField) {
        field.editText.addTextChangedListener(SignUpStep2ContentFragmentSetTextListenerClosure(field, this))
    }

    private fun populateCountries() {
        if (countries.isEmpty()) return
        val dialog = BottomUpSpinnerDialog(
            requireActivity(),
            SignUpStep2ContentFragmentPopulateCountriesCountryDialogClosure1x1(this, countries),
            getString(R.string.sign_up_country),
            countries.map { it.name },
            null,
            selectedCountryIndex
        )
        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
    }

    private fun populateProvinceForCadCountry() {
        if (regions.isEmpty()) return
        // The starting index is the current region's position, or -1 when none is selected or it
        // is not in the list; the AtomicReference is handed to the dialog closure as a mutable
        // holder.
        val selectedIndex = AtomicReference<Int?>(regions.indexOf(viewModel.selectedRegion))
        val dialog = BottomUpSpinnerDialog(
            requireActivity(),
            SignUpStep2ContentFragmentPopulateProvinceForCadCountryDialogClosure1x1(selectedIndex, this, regions),
            getString(R.string.sign_up_province),
            regions.map { it.name },
            null,
            selectedIndex.get() ?: -1
        )
        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
    }

    private fun populatePrefix() {
        // Nothing opens until the prefixes have loaded; indexOf below gives -1 when no prefix is
        // selected.
        val prefixes = this.prefixes ?: return
        val dialog = BottomUpSpinnerDialog(
            requireActivity(),
            SignUpStep2ContentFragmentPopulatePrefixClosure1x1(prefixes, this),
            getString(R.string.sign_up_phone_prefix),
            prefixes.labels,
            prefixes.getFlagIds(requireActivity()),
            prefixes.prefixes.indexOf(viewModel.selectedPrefix)
        )
        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
    }

    internal fun saveCountryIndex(position: Int) {
        selectedCountryIndex = position
    }

    internal fun loadPrefixes(fileName: String) {
        prefixes = DataUtils.loadPrefixes(fileName, requireContext())
    }

    /**
     * Clears the chosen prefix, its label and its flag icon by setting all four compound drawables
     * to 0.
     */
    internal fun resetPrefix() {
        viewModel.selectedPrefix = null
        binding!!.firstReadOnlyField.setInputTextViewText("")
        binding!!.firstReadOnlyField.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    /** True when the text holds characters an address may not have. */
    internal fun isValidInput(editText: EditText): Boolean {
        // Allowed: letters of any script, digits, space and . , ' ’ / # & ( ) -. "12 Main St."
        // therefore returns false and "a@b" returns true; empty text matches, so it returns false.
        val p = Pattern.compile("""^[\p{L}\d .,'’/#&()-]*$""")
        return !p.matcher(editText.text.toString()).matches()
    }

    /** Phone number: digits, as many as the selected prefix allows. */
    internal fun validateField(field: InputEditField, text: String) {
        // Spaces are stripped first. With a prefix whose numberLengths is non-empty, the length
        // must be at least minLength and below maxLength: min 9 and max 11 accept 9 or 10 digits.
        // With no prefix, or no lengths, any non-empty run of digits passes. Empty text shows the
        // required message and other failures show the phone hint.
        val prefix = viewModel.selectedPrefix
        val digits = text.replace(" ", "")
        val valid = digits.isNotEmpty() && digits.all { it.isDigit() } &&
            (prefix == null || prefix.numberLengths.isEmpty() ||
                (digits.length >= prefix.minLength && digits.length < prefix.maxLength))
        if (valid) {
            field.hasError = false
            field.setInputHintOrError("")
        } else {
            field.hasError = true
            field.setInputHintOrError(
                if (digits.isEmpty()) getString(R.string.sign_up_error_field_required)
                else getString(R.string.matchbook_sign_up_phone_number_hint)
            )
        }
        field.updateFocusState(true, field.hasError)
        updateFormState()
    }

    /** Required field no longer than [maxLength] (0: only required). */
    internal fun showFieldError(field: InputEditField, inputHintOrError: String, maxLength: Int) {
        // With maxLength 0 only emptiness is checked and the caller's message is shown. Otherwise
        // the text must be shorter than maxLength: with 50, 49 characters pass and 50 show
        // inputHintOrError, while empty text shows the required message. Unlike validateField, it
        // leaves updateFormState to the caller.
        val text = field.getInputText()
        if (maxLength == 0) {
            field.hasError = text.isEmpty()
            field.setInputHintOrError(if (field.hasError) inputHintOrError else "")
        } else if (text.isNotEmpty() && text.length < maxLength) {
            field.hasError = false
            field.setInputHintOrError("")
        } else if (text.isEmpty()) {
            field.hasError = true
            field.setInputHintOrError(getString(R.string.sign_up_error_field_required))
        } else {
            field.hasError = true
            field.setInputHintOrError(inputHintOrError)
        }
        field.updateFocusState(true, field.hasError)
    }

    /**
     * Submit is enabled only when a country is chosen, a region too if its code is "CA", a prefix
     * whenever prefixes loaded, and all five fields, the second address line included, are free of
     * errors and non-empty.
     */
    internal fun updateFormState() {
        if (binding == null) return
        val b = binding!!
        val fields = listOf(b.inputFieldAddressLine1, b.inputFieldAddressLine2, b.inputFieldRegionName,
            b.inputFieldPostcode, b.inputFieldPhoneNumber)
        val country = viewModel.selectedCountry
        b.submitButton.isEnabled = country != null &&
            (country.countryCode != "CA" || viewModel.selectedRegion != null) &&
            (prefixes == null || viewModel.selectedPrefix != null) &&
            fields.all { !it.hasError && it.getInputText().isNotEmpty() }
    }

    private fun submitStep() {
        val b = binding ?: return
        val country = viewModel.selectedCountry ?: return
        // The region name comes from the picked region when there is one, else from the typed
        // field; region stays null without a pick.
        viewModel.signUpRequest.address = Address(
            addressLine1 = b.inputFieldAddressLine1.getInputText(),
            addressLine2 = b.inputFieldAddressLine2.getInputText(),
            country = Country(country.countryId.toLong()),
            postCode = b.inputFieldPostcode.getInputText(),
            regionName = viewModel.selectedRegion?.name ?: b.inputFieldRegionName.getInputText(),
            region = viewModel.selectedRegion?.let { Region(it.regionId.toString()) }
        )
        // The prefix string followed by the number with spaces removed: prefix "+1" and "555 0100"
        // give "+15550100"; with no prefix only the digits are sent.
        viewModel.signUpRequest.phoneNumber =
            (viewModel.selectedPrefix?.prefix ?: "") + b.inputFieldPhoneNumber.getInputText().replace(" ", "")
        // Moves on to step 3.
        parentViewPager.currentItem = 2
    }

    companion object {
        fun newInstance(parentViewPager: ViewPager2, viewModel: SignUpViewModel): SignUpStep2ContentFragment {
            return SignUpStep2ContentFragment(parentViewPager, viewModel)
        }
    }
}
