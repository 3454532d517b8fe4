/*
 * Lets the user edit their phone number as a country prefix, picked from a bottom-up spinner, plus
 * a typed local number. On view creation it loads a prefix list chosen by site and account
 * country. When an account arrives through onAccountUpdated, it preselects a prefix and binds the
 * picker. Each prefix choice and each focused edit re-checks the typed length against the selected
 * prefix's limits, which toggles the save button and the error text, and the second button sends
 * prefix plus digits through the view model.
 */
package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.android.sdk.model.Prefixes
import com.android.sdk.model.UserSession
import com.android.sdk.model.sessionRelated.UpdateAccountDataRequest
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.databinding.FragmentSettingsDetailPhoneBinding
import com.android.xanadu.matchbook.featuresCommon.account.generalSettings.viewmodels.SettingsViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.misc.ui.PhonePrefixUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import java.util.Locale

class SettingsDetailPhoneFragment : SettingsEditingFragment() {

    private val viewModelLazy = viewModels<SettingsViewModel>()
    override val viewModel: SettingsViewModel get() = viewModelLazy.value

    private var binding: FragmentSettingsDetailPhoneBinding? = null
    private var prefixes: Prefixes? = null
    /**
     * Index into the prefix lists. It starts at 0 and is replaced by selectDefaultPrefix and by
     * picker choices, and validatePhoneLength reads it to find the length limits.
     */
    private var selectedPrefixIndex = 0


    //region Fragment lifecycle methods

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentSettingsDetailPhoneBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means the later binding?.let blocks skip their work once the
        // view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupListeners dereferences binding with !!, so it relies on onCreateView having already
        // set it.
        setupListeners()

        // The "mx" site configuration gets prefixMx.json. On any other site, an account country of
        // "CA" gets prefixWithCanada.json, and every other case, including a null account, gets
        // prefix.json.
        prefixes = when
        {
            BrandConfiguration.siteConfiguration == BrandConfiguration.configurationBySite["mx"]
            -> DataUtils.loadPrefixes("prefixMx.json", requireContext())
            else ->
            {
                if (SessionManager.getInstance().getUserAccount()?.address?.country?.countryCode == "CA")
                    DataUtils.loadPrefixes("prefixWithCanada.json", requireContext())
                else
                    DataUtils.loadPrefixes("prefix.json", requireContext())
            }
        }
    }

    //endregion


    override fun getToolbarTitle() = getString(R.string.settings_item_phone)

    override fun enableSaveButton()
    {
        // Clearing first removes any stale error once the number passes validation again.
        clearError()
        super.enableSaveButton()
    }

    override fun onAccountUpdated(userAccount: UserSession.UserAccount)
    {
        binding?.let {
            it.messageText.text = getString(R.string.settings_verification_message, userAccount.phoneNumber)
            // This depends on prefixes loaded in onViewCreated, and if they are null no prefix is
            // bound.
            selectDefaultPrefix(userAccount.address.country.countryCode)
        }
    }


    //region methods

    private fun selectDefaultPrefix(accountCountryCode: String)
    {
        prefixes?.let {

            val userCountryIndex = it.lowerCodes.indexOf(accountCountryCode.lowercase(Locale.ROOT))
            val accountCountryIndex = it.lowerCodes.indexOf(BaseApplication.deepLinkSource.lowercase(Locale.ROOT))
            val gbCountryIndex = it.lowerCodes.indexOf("gb")

            // The first index found wins: account country, then deep link source, then "gb". For
            // example, an account country of "fr" that is absent gives -1, and a deep link "es" at
            // index 4 gives 4. If all three are -1, the index falls back to 0.
            val indexFound = listOf(userCountryIndex, accountCountryIndex, gbCountryIndex).firstOrNull{ it -> it != -1 }
            selectedPrefixIndex = indexFound ?: 0

            PhonePrefixUtils.bindPrefixField(binding!!.noEditField, it, selectedPrefixIndex,
                requireActivity(), object : BottomUpSpinnerDialog.OnDialogClickListener
            {
                // Runs on each picker choice. It stores the position, shows that prefix value,
                // sets the hint and swaps the flag icon.
                override fun onItemSelected(position: Int)
                {
                    selectedPrefixIndex = position
                    binding!!.noEditField.setInputTextViewText(it.prefixValues[position])
                    validatePhoneLength()

                    // With "other", no prefix is prepended when building the number, so the hint
                    // shows an example of a full number to type.
                    if (it.lowerCodes[position] == "other")
                        binding!!.editField.editText.hint = getString(R.string.label_example_phone)
                    else
                        binding!!.editField.editText.hint = ""

                    binding!!.noEditField.textView.setCompoundDrawablesWithIntrinsicBounds(
                        it.getFlagIds(requireActivity())[position], 0, 0, 0)
                    validatePhoneLength()
                }
            }
            )
        }
    }

    private fun buildFullPhoneNumber(): String
    {
        binding?.let {

            var phone = ""
            // With "other", only a "+" is added when the input lacks one, so "353123" becomes
            // "+353123". Otherwise the shown prefix is prepended, so "+44" with "07700" becomes
            // "+447700".
            if (binding!!.noEditField.getTextViewText().equals("other", ignoreCase = true))
            {
                if (!binding!!.editField.getInputText().startsWith("+"))
                    phone += "+"
            }
            else
                phone += binding!!.noEditField.getTextViewText()

            phone += stripLeadingZeros(it.editField.getInputText())

            return phone
        }
        return ""
    }

    /**
     * Removes leading '0' characters. "0012" gives "12", "000" gives "0", and empty input also
     * gives "0" because i equals the length at once.
     */
    private fun stripLeadingZeros(input: String): String
    {
       var i = 0
       while (i < input.length && input[i] == '0')
       {
           i++
       }
        return when
        {
            i == input.length -> "0"
            else -> input.substring(i)
        }
    }

    private fun validatePhoneLength()
    {
        binding?.let {

            val editValue = it.editField.getInputText()
            prefixes?.let {
                val selectedPrefix = it.prefixes?.get(selectedPrefixIndex)
                selectedPrefix?.let {
                    // The length is measured on the raw input, including leading zeros and any
                    // "+". Limits of 10 and 10 with 9 characters give the single-length message,
                    // while limits of 9 and 11 give the range message.
                    if (editValue.length < it.minLength || editValue.length > it.maxLength)
                    {
                        // Overwrite error message if minLength and maxLength are the same
                        if (it.minLength == it.maxLength)
                        {
                            showError(String.format(getString(R.string.errors_phone_invalid_same), it.maxLength))
                        }
                        else {
                            showError(String.format(getString(R.string.login_errors_phone_invalid_length), selectedPrefix.minLength, selectedPrefix.maxLength))
                        }
                    }
                    else
                        enableSaveButton()
                }
            }
        }
    }

    private fun showError(error: String)
    {
        binding?.let {
            disableSaveButton()
            // The error flag is set only for a non-empty message, but save is disabled in either
            // case.
            it.editField.hasError = error.isNotEmpty()
            it.editField.setInputHintOrError(error)
        }
    }

    private fun clearError()
    {
        binding?.let {
            it.editField.hasError = false
            it.editField.setInputHintOrError("")
        }
    }

    private fun setupListeners() {
        binding!!.let {

            it.editField.editText.addTextChangedListener(object : TextWatcher
            {
                override fun afterTextChanged(s: Editable) {
                    // Text changes that happen while the field lacks focus skip validation.
                    if (binding!!.editField.editText.hasFocus())
                    {
                        validatePhoneLength()
                    }
                }
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })

            it.secondButton.setOnClickListener {
                // The number is built at click time, so it reflects the prefix and text shown at
                // that moment.
                val request = UpdateAccountDataRequest(phoneNumber = buildFullPhoneNumber())
                binding!!.progressBar.visibility = View.VISIBLE
                viewModel.updateAccountData(request, shallUpdateToken = false)
            }
        }
    }

    //endregion

}
