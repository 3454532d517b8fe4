/*
 * Collects a new password for a reset link, sends it through SignInViewModel and turns the screen
 * into a success state or reports the error. On view creation it wires the buttons and a text
 * watcher, checks the link's expiry from the navigation arguments, and observes the view model's
 * reset result, folding it into showError or showSuccess. Submit validates the password, disables
 * the field, shows progress and calls the view model. The result handler re-enables the field and
 * hides progress again. After success the submit button is rebound to open login, and two stored
 * preference values are blanked.
 */
package com.android.xanadu.matchbook.featuresCommon.signIn.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentResetPwdBinding
import com.android.xanadu.matchbook.featuresCommon.signIn.viewmodels.SignInViewModel
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ResetPwdFragment : Fragment() {
    private val viewModel: SignInViewModel by viewModels()

    /**
     * Set in onCreateView; every later binding!! read depends on that having run first.
     */
    private var binding: FragmentResetPwdBinding? = null

    private val navArgs: ResetPwdFragmentArgs by navArgs()

    companion object

    /**
     * Acts only for the password field's id; edits reported for any other view do nothing.
     */
    private inner class MyTextWatcher(private val view: View) : TextWatcher {
        override fun beforeTextChanged(
            text: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            text: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) = Unit

        /**
         * Revalidating after each edit clears the error as soon as the input becomes long enough.
         */
        override fun afterTextChanged(text: Editable) {
            when (view.id) {
                R.id.editTextPassword -> pwdValidation()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResetPwdBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.backButton.setOnClickListener { onBackClicked() }

        binding!!.editTextPassword.editText
            .addTextChangedListener(MyTextWatcher(binding!!.editTextPassword))

        // An expired link navigates away before the submit and result handlers are wired up.
        checkLinkExpiry()

        binding!!.submitButton.setOnClickListener { onSubmitClicked() }

        // Local function so observe can take a method reference; fold routes an error to showError
        // and a success to showSuccess.
        fun processResetPwdResult(result: Either<MBError, Void?>) {
            result.fold(
                ::showError,
                ::showSuccess
            )
        }

        // Bound to viewLifecycleOwner, so results stop arriving once this view is destroyed.
        viewModel.getResetPasswordResult().observe(
            viewLifecycleOwner,
            ::processResetPwdResult
        )

    }

    private fun checkLinkExpiry() {
        val expiry = navArgs.expiry
        if (isLinkExpired(expiry)) {
            val bundle = Bundle()
            bundle.putBoolean("resetLinkExpired", true)
            findNavController().navigate(
                R.id.passwordRecoveryLinkExpiredFragment,
                bundle
            )
        }
    }

    /**
     * Parses the expiry with Joda and compares it to the current UTC time; an expiry such as
     * "2020-01-01T00:00:00Z" lies in the past and counts as expired. An unparseable string is only
     * logged and counts as not expired, so the form stays usable.
     */
    private fun isLinkExpired(expiry: String): Boolean {
        return try {
            val link = DateTime.parse(expiry)
            link.isBefore(DateTime.now(DateTimeZone.UTC))
        } catch (e: Exception) {
            Log.d("RESET PASSWORD", "invalid date format: " + e.localizedMessage.orEmpty())
            false
        }
    }

    private fun validateForm() =
        pwdValidation()

    private fun pwdValidation(): Boolean {
        // Rejects blank input or fewer than 8 characters: "abc1234" (7) fails and "abcd1234"
        // passes, while eight spaces fail the blank check despite their length.
        if (binding!!.editTextPassword.getInputText().isBlank() || binding!!.editTextPassword.getInputText().length < 8) {
            binding!!.editTextPassword.hasError = true
            binding!!.editTextPassword.setInputHintOrError(getString(R.string.sign_in_error_pwd))
            focusAndShowKeyboard(binding!!.editTextPassword.editText)
            return false
        } else {
            binding!!.editTextPassword.apply {
                setInputHintOrError("")
                hasError = false
            }
            return true
        }
    }

    private fun ResetPwdFragment.onSubmitClicked() {
        // check error fields
        if (validateForm()) {
            // Stays disabled while the request runs; showSuccess or showError turns it back on.
            binding!!.editTextPassword.isEnabled = false

            val userName = navArgs.username
            val token = navArgs.token

            submitReset(userName, token, binding!!.editTextPassword.getInputText())
        }
    }

    private fun ResetPwdFragment.onBackClicked() =
        requireActivity().finish()

    private fun submitReset(userName: String, token: String, password: String) {
        binding!!.progress.visibility = View.VISIBLE
        viewModel.resetPassword(userName, token, password)
    }

    private fun showSuccess(result: Void?) {
        binding!!.editTextPassword.isEnabled = true
        binding!!.progress.visibility = View.GONE

        showSuccessState()
    }

    private fun showSuccessState() {
        binding!!.description.text = getText(R.string.sign_in_reset_pwd_success_message)
        binding!!.editTextPassword.visibility = View.GONE
        binding!!.submitButton.text = getString(R.string.sign_in_login_button_label)

        // Blanks the stored values only once the reset has succeeded.
        clearStoredCredentials()

        // Replaces the submit listener, so the same button now leads to login instead of
        // resubmitting.
        binding!!.submitButton.setOnClickListener {
            openLogin()
        }
    }

    private fun clearStoredCredentials() {
        val sharedPref = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        val editor = sharedPref.edit()

        // Writes empty strings instead of removing the keys.
        editor.putString("BIOMETRICS", "")
        editor.putString("PINCODE", "")

        editor.apply()
    }

    private fun showError(error: MBError) {
        // The general error display runs for every failure, before the branch below adds
        // navigation or a snackbar.
        UiErrorUtils.showError(requireActivity(), error)
        binding!!.editTextPassword.isEnabled = true
        binding!!.progress.visibility = View.GONE

        // With an API error, a message matching the invalid-user string sends the user to the
        // expired-link screen and any other message becomes the snackbar detail. Without one, the
        // snackbar has an empty detail.
        if (error.apiError != null) {
            val errorMsg = UiErrorUtils.getErrorMessage(error)
            if (errorMsg == getString(R.string.sign_in_error_reset_password_invalid_user)) {
                val bundle = Bundle()
                bundle.putBoolean("resetLinkExpired", true)
                findNavController().navigate(
                    R.id.passwordRecoveryLinkExpiredFragment,
                    bundle
                )
            } else {
                UiUtils.showSnackbar(
                    requireActivity(),
                    binding!!.divider,
                    getString(R.string.sign_in_error_reset_password),
                    errorMsg,
                    "red"
                ).show()
            }
        } else {
            UiUtils.showSnackbar(
                requireActivity(),
                binding!!.divider,
                getString(R.string.sign_in_error_reset_password),
                "",
                "red"
            ).show()
        }
    }

    private fun openLogin() {
        findNavController().navigate(ResetPwdFragmentDirections.actionResetPasswordFragmentToSimpleLoginFragment())
    }

    private fun focusAndShowKeyboard(view: View) {
        // requestFocus returns true only when focus was actually taken, and only then is the
        // keyboard forced visible through the window's soft input mode.
        view.requestFocus()
            .takeIf { it }
            ?.let {
                requireActivity().window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                )
            }
    }
}
