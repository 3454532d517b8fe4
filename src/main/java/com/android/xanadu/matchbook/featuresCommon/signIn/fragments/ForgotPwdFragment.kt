/*
 * Lets the user ask for a password reset for a username. The navigation flags pick the screen copy
 * in updateTexts. A text watcher re-validates the field on each edit. The cancel button validates
 * the field, disables it and calls the view model's requireNewPassword. The observer on
 * getRequireNewPwdResult re-enables the field and then shows an error or a success state, or
 * finishes the activity. All of these share the binding that onCreateView sets, so none of them
 * may run before inflation.
 */
package com.android.xanadu.matchbook.featuresCommon.signIn.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentForgotPwdBinding
import com.android.xanadu.matchbook.featuresCommon.signIn.viewmodels.SignInViewModel
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import java.util.Objects
import java.util.regex.Pattern

class ForgotPwdFragment : Fragment() {
    /**
     * resetLinkExpired and userRequested choose the screen variant in updateTexts and what a
     * successful request does in the observer.
     */
    private val navArgs: ForgotPwdFragmentArgs by navArgs()
    private val viewModel: SignInViewModel by viewModels()
    /**
     * Every helper dereferences this with !!, so it must already be set by onCreateView when they
     * run.
     */
    private var binding: FragmentForgotPwdBinding? = null

    /**
     * Re-runs validateInput after every edit, but only when the watched view's id is email_field;
     * any other id is ignored.
     */
    private inner class MyTextWatcher(private val view: View) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            when (view.id) {
                R.id.email_field -> {
                    validateInput()
                }
            }
        }
    }

    private fun hasInvalidCharacters(et: EditText): Boolean {
        // The pattern is anchored and uses *, so find() succeeds only when the whole text is made
        // of these characters. For example, "john.doe" fails on the dot and returns true. Empty
        // text matches and returns false, but validateInput catches blank input first.
        val pattern = """^[a-zA-Z\d_-]*$""" // Allowed characters: letters, digits, underscore and hyphen
        val p = Pattern.compile(pattern)
        val m = p.matcher(et.text.toString())
        val matchFound = m.find()
        return !matchFound
    }

    private fun getLastUsername(): String? {
        // Reads the same "MyPrefs" file used elsewhere and falls back to "" when no username is
        // stored.
        val sharedPref = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        return sharedPref.getString("LAST_USERNAME", "")
    }

    private fun requestFocusAndShowKeyboard(view: View) {
        // The keyboard mode is changed only when the view actually took focus.
        if (view.requestFocus()) {
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
        }
    }

    private fun requestPasswordReset(username: String) {
        // The progress bar stays visible until the result observer hides it in either branch.
        binding!!.progressBar.visibility = View.VISIBLE
        viewModel.requireNewPassword(username)
    }

    private fun updateTexts(){
        // resetLinkExpired takes precedence over userRequested, and the account-locked copy is
        // shown only when neither is set. The expired variant also hides the submit button, which
        // leaves only the cancel button.
        if(navArgs.resetLinkExpired) {
            binding!!.statusText.text = getString(R.string.mb_forgot_pwd_resetLinkExpiredTitle)
            binding!!.messageText.text = getString(R.string.mb_forgot_pwd_resetLinkExpiredMessage)
            binding!!.cancelButton.text = getString(R.string.mb_forgot_pwd_cancelButton_alt1)
            binding!!.submitButton.visibility = View.GONE
        } else if(navArgs.userRequested) {
            binding!!.statusText.text = getString(R.string.mb_forgot_pwd_resetPasswordTitle)
            binding!!.messageText.text = getString(R.string.mb_forgot_pwd_resetPasswordMessage)
            binding!!.cancelButton.text = getString(R.string.mb_sign_in_RequestReset)
        } else {
            binding!!.statusText.text = getString(R.string.mb_forgot_pwd_accountLockedTitle)
            binding!!.messageText.text = getString(R.string.mb_forgot_pwd_accountLockedMessage)
            binding!!.cancelButton.text = getString(R.string.mb_forgot_pwd_cancelButton)
        }
    }

    /**
     * Blank input is checked before the character check. The first failing check sets the error,
     * focuses the field and returns false, and only a passing value clears the error.
     */
    private fun validateInput(): Boolean {
        when {
            binding!!.emailField.getInputText().isBlank() -> {
                binding!!.emailField.setInputHintOrError(getString(R.string.mb_sign_in_usernameEmptyErrorCaseBlank))
                binding!!.emailField.hasError = true
                requestFocusAndShowKeyboard(binding!!.emailField)
                return false
            }
            hasInvalidCharacters(binding!!.emailField.editText) -> {
                binding!!.emailField.hasError = true
                binding!!.emailField.setInputHintOrError(getString(R.string.mb_sign_in_usernameFormatErrorCase))
                requestFocusAndShowKeyboard(binding!!.emailField)
                return false
            }
            else -> {
                // Passing an empty string removes any error message left from an earlier failed
                // check.
                binding!!.emailField.setInputHintOrError("")
                binding!!.emailField.hasError = false
            }
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentForgotPwdBinding.inflate(inflater, container, false)

        // updateScreen
        updateTexts()

        // This finishes the whole hosting activity rather than just leaving this fragment.
        binding!!.toolbarBinding.backButton.setOnClickListener{ requireActivity().finish() }

        binding!!.emailField.editText.addTextChangedListener(
            MyTextWatcher(binding!!.emailField.editText)
        )
        binding!!.emailField.clearFocus()

        // Handle cancel button
        binding!!.cancelButton.setOnClickListener{
            // The field is disabled so it can't be edited while the request is pending, and the
            // observer re-enables it when the result arrives.
            if(validateInput()) {
                binding!!.emailField.isEnabled = false
                requestPasswordReset(Objects.requireNonNull(binding!!.emailField.getInputText()))
            }
        }

        // Handle submit Button
        binding!!.submitButton.setOnClickListener{ requireActivity().finish() }

        // Prefills the field with the last stored username.
        binding!!.emailField.setInputEditTextText(getLastUsername().toString())

        // The observer is bound to viewLifecycleOwner, so it only delivers results while this
        // fragment's view exists.
        viewModel.getRequireNewPwdResult().observe(viewLifecycleOwner) { result ->
            result.fold(
                { error ->
                    UiErrorUtils.showError(requireActivity(), error)
                    // On failure the error is reported through UiErrorUtils and a generic red
                    // snackbar, and the field is unlocked so the user can retry.
                    binding!!.emailField.isEnabled = true
                    binding!!.progressBar.visibility = View.GONE
                    UiUtils.showSnackbar(
                        requireActivity(),
                        binding!!.overlayView,
                        getString(R.string.mb_misc_genericErrorMessage),
                        "", // Action button
                        "red" // Color
                    ).show()
                },
                { valid ->
                    binding!!.emailField.isEnabled = true
                    binding!!.progressBar.visibility = View.GONE
                    MbAnalytics.logResetPassword(requireActivity())
                    // For a user-requested reset, the screen switches to a confirmation state: the
                    // field and cancel button are hidden and submit is relabelled. Any other flow
                    // finishes the activity as soon as the request succeeds.
                    if(navArgs.userRequested) {
                        binding!!.emailField.visibility = View.GONE
                        binding!!.messageText.setText(R.string.mb_forgot_pwd_resetSuccessMessage)
                        binding!!.cancelButton.visibility = View.GONE
                        binding!!.submitButton.setText(R.string.mb_forgot_pwd_resetSuccessSubmitButton)
                        binding!!.submitButton.setOnClickListener{ requireActivity().finish() }
                    } else {
                        requireActivity().finish()
                    }
                }
            )
        }

        return binding!!.root
    }
}
