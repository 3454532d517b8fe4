/*
 * Lets the user change their account email. Each edit made while the field has focus is checked
 * locally by FieldValidator, and text that passes is sent to the view model for an availability
 * check. The mailAvailability result is folded into one of two paths: an error path that shows a
 * dialog and marks the field, or a check path that enables saving only for a non-empty, available
 * mail. Saving sends an UpdateAccountDataRequest built from the field's text. The binding exists
 * only between onCreateView and onDestroyView, so every UI helper reaches views through binding?.
 */
package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.android.sdk.model.FieldChecker
import com.android.sdk.model.MBError
import com.android.sdk.model.UserSession
import com.android.sdk.model.fold
import com.android.sdk.model.sessionRelated.UpdateAccountDataRequest
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentSettingsDetailEmailBinding
import com.android.xanadu.matchbook.featuresCommon.account.generalSettings.viewmodels.SettingsViewModel
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.validators.FieldValidator

class SettingsDetailEmailFragment : SettingsEditingFragment() {

    override val viewModel: SettingsViewModel by viewModels()
    private var binding: FragmentSettingsDetailEmailBinding? = null

    /**
     * Turns a failed availability check into field state. Any message containing "is not
     * available", in any letter case, is replaced by the repeated-email string. An empty message
     * restores the default hint instead. Both branches leave the save button disabled.
     */
    private fun showError(error: MBError) {
        binding?.editField?.let { field ->
            val errorMsg = UiErrorUtils.getErrorMessage(error).let { errorMsg ->
                if (errorMsg.contains("is not available", true))
                    getString(R.string.account_settings_error_repeated_email)
                else
                    errorMsg
            }

            if (errorMsg.isNotEmpty()) {
                field.hasError = true
                field.setInputHintOrError(errorMsg)
                disableSaveButton()
            } else {
                field.hasError = false
                field.setInputHintOrError(getString(R.string.account_settings_details_email_hint))
                disableSaveButton()
            }
        }
    }

    /**
     * An empty mail in the result counts as no answer, so the error is cleared and saving stays
     * off. For a non-empty mail, an unavailable result shows the repeated-email error. An
     * available one enables saving, which also clears any error.
     */
    private fun handleFieldCheck(result: FieldChecker) {
        if(result.mail != "") {
            if(!result.available)
                showErrorText(getString(R.string.account_settings_error_repeated_email))
            else
                enableSaveButton()
        } else {
            clearError()
            disableSaveButton()
        }
    }

    private fun clearError() {
        binding?.let { view ->
            view.editField.hasError = false
            view.editField.setInputHintOrError("")
        }
    }

    /**
     * hasError follows whether the text is non-empty, so passing "" clears the error look while
     * still disabling save.
     */
    private fun showErrorText(inputText: String) {
        binding?.let { view ->
            disableSaveButton()
            view.editField.hasError = inputText.isNotEmpty()
            view.editField.setInputHintOrError(inputText)
        }
    }

    // The save button starts disabled until a valid, available email is entered
    private fun initSaveButton() {
        binding?.let { view ->
            view.secondButton.isEnabled = false
        }
    }

    /**
     * Clears the field error first, so an enabled save button never sits beside an error message.
     */
    override fun enableSaveButton() {
        clearError()
        super.enableSaveButton()
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.account_settings_details_email_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingsDetailEmailBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Because the binding is dropped here, callbacks that arrive after the view is gone find
        // null and do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSaveButton()
        observeViewModel()
        setFieldsListener()
    }

    /**
     * Shows the account's current email inside the info message.
     */
    override fun onAccountUpdated(userAccount: UserSession.UserAccount) {
        binding?.let { v ->
            v.messageText.text = getString(R.string.account_settings_email_info, userAccount.email)
        }
    }

    private fun setFieldsListener() {
        binding?.let { view ->
            view.editField.editText.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(currentValue: Editable) {
                    // Only edits made while the field has focus are validated, so text set without
                    // focus starts no availability request.
                    if (view.editField.editText.hasFocus()) {
                        val textToValidate = currentValue.toString()

                        if (FieldValidator.isValid(textToValidate)) {
                            view.editField.hasError = false
                            view.editField.setInputHintOrError("")
                            // A request is sent on every valid edit. The save button keeps its
                            // previous state until mailAvailability answers.
                            viewModel.checkMailAvailability(currentValue.toString())
                        } else {
                            view.editField.hasError = true
                            view.editField.setInputHintOrError(
                                getString(R.string.generic_error_message))
                            disableSaveButton()
                        }
                    }
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) { }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) { }
            })

            // Sends the field's current text as it is at the click, not the last value that was
            // checked.
            view.secondButton.setOnClickListener {
                val request = UpdateAccountDataRequest(
                    email =  view.editField.getInputText()
                )

                view.progressBar.visibility = View.VISIBLE
                viewModel.updateAccountData(request, false)
            }
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner matches the binding's lifetime. In fold, the first
        // lambda gets the MBError and the second gets the FieldChecker.
        viewModel.mailAvailability.observe(viewLifecycleOwner, {
            it.fold(
                {
                    UiErrorUtils.showErrorDialog(requireActivity(), it)
                    showError(it)
                },
                {
                    handleFieldCheck(it)
                }
            )
        })
    }
}
