/*
 * Signs in with a typed username and password through the activity-scoped SignInViewModel and
 * reacts to three of its results. A sign-in result either finishes the activity, opens the MFA
 * step, or asks for the latest terms when the error says they are not accepted. The terms result
 * shows those terms in a bottom sheet. Accepting sends a request whose result goes through the
 * same handler as a sign-in, so it ends the same way. The forgot-password and create-account
 * buttons leave this screen.
 */
package com.android.xanadu.matchbook.featuresCommon.signIn.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.android.sdk.model.Either
import com.android.sdk.model.LastTcs
import com.android.sdk.model.MBError
import com.android.sdk.model.UserSession
import com.android.sdk.model.fold
import com.android.sdk.model.sessionRelated.TermsAndConditionAcceptanceRequest
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentSignInSimpleBinding
import com.android.xanadu.matchbook.featuresCommon.signIn.Tracker
import com.android.xanadu.matchbook.featuresCommon.signIn.viewmodels.SignInViewModel
import com.android.xanadu.matchbook.featuresCommon.signUp.SignUpActivity
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment

/**
 * Username and password login. Asks for the MFA code on the next screen when the server wants it,
 * and shows the last terms for acceptance when the server says they are not accepted.
 */
class SimpleLoginFragment : Fragment() {

    private var binding: FragmentSignInSimpleBinding? = null
    private val viewModel: SignInViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignInSimpleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prefills the username saved in MyPrefs under "LAST_USERNAME", or leaves the field empty
        // when none is stored.
        binding!!.emailField.setInputEditTextText(getLastUsername())

        // forgot password
        binding!!.firstButton.setOnClickListener {
            val bundle = Bundle()
            // The same "userRequested" flag that LoginActivity passes when it starts on the
            // forgot-password screen.
            bundle.putBoolean("userRequested", true)
            findNavController().navigate(R.id.open_forgot_pwd_action, bundle)
        }

        // create account
        binding!!.secondButton.setOnClickListener {
            val intent = Intent(requireActivity(), SignUpActivity::class.java)
            intent.putExtra("VERTICAL", UiUtils.getVerticalOf(requireActivity()))
            startActivity(intent)
            // This activity is finished, so going back from sign-up does not return here.
            requireActivity().finish()
        }

        binding!!.submitButton.setOnClickListener { onSubmitClick(it) }

        viewModel.getSignInResult().observe(viewLifecycleOwner) {
            onSignInResult(it)
        }
        viewModel.getLastTCsResult().observe(viewLifecycleOwner) {
            onTermsResult(it)
        }
        // Accepting the terms yields a session result too, so it reuses onSignInResult.
        viewModel.getAcceptTCsResult().observe(viewLifecycleOwner) {
            onSignInResult(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun getLastUsername(): String =
        requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            .getString("LAST_USERNAME", "") ?: ""

    /**
     * Both fields are checked even when the first fails, so both errors show at once. A username
     * of only spaces fails, while a password of only spaces passes, since only emptiness is
     * checked.
     */
    private fun validateInput(): Boolean {
        var valid = true
        if (binding!!.emailField.getInputText().isBlank()) {
            binding!!.emailField.hasError = true
            binding!!.emailField.setInputHintOrError(getString(R.string.mb_sign_in_usernameEmptyErrorCaseBlank))
            valid = false
        } else {
            binding!!.emailField.hasError = false
            binding!!.emailField.setInputHintOrError("")
        }
        if (binding!!.passwordField.getInputText().isEmpty()) {
            binding!!.passwordField.hasError = true
            valid = false
        } else {
            binding!!.passwordField.hasError = false
            binding!!.passwordField.setInputHintOrError("")
        }
        return valid
    }

    private fun onSubmitClick(view: View) {
        if (!validateInput()) return
        UiUtils.hideKeyboardFromView(requireActivity(), view.rootView)
        // The username is trimmed; the password is sent exactly as typed.
        val username = binding!!.emailField.getInputText().trim()
        val pwd = binding!!.passwordField.getInputText()
        binding!!.progressBar.visibility = View.VISIBLE
        binding!!.submitButton.isEnabled = false
        viewModel.saveCredentials(requireActivity(), username, pwd)
        viewModel.signIn(requireContext(), username, pwd, null)
    }

    private fun onSignInResult(either: Either<MBError, UserSession>) {
        if (binding == null) return
        binding!!.progressBar.visibility = View.GONE
        // Re-enabled on every result, error or success.
        binding!!.submitButton.isEnabled = true
        either.fold(
            { onSignInError(it) },
            { onSignInSuccess() }
        )
    }

    private fun onSignInSuccess() {
        try {
            Tracker.track(userChanged = true, finished = true)
        } catch (e: Exception) { }
        requireActivity().finish()
    }

    /**
     * The same test as PinLoginFragment: any API error on field "mfa-code", or with "mfa" in its
     * code in any case.
     */
    private fun isMfaRequired(error: MBError): Boolean =
        error.apiError?.errors?.any {
            it.field == "mfa-code" || it.code.contains("mfa", true)
        } ?: false

    private fun onSignInError(error: MBError) {
        val errorMessage = UiErrorUtils.getErrorMessage(error)
        // The order matters: an MFA error opens the code step even if its message also mentions
        // the terms.
        when {
            isMfaRequired(error) ->
                findNavController().navigate(SimpleLoginFragmentDirections.openStepOne())
            // Matched as a substring of the localized message, so this branch runs only when the
            // server text contains the same wording as this string resource.
            errorMessage.contains(getString(R.string.error_tc_not_accepted)) ->
                viewModel.getLastTCs()
            else -> {
                UiErrorUtils.showError(requireActivity(), error)
                // Any other error is shown and also set as the password field's message.
                binding!!.passwordField.hasError = true
                binding!!.passwordField.setInputHintOrError(errorMessage)
            }
        }
    }

    /**
     * A null terms result does nothing.
     */
    private fun onTermsResult(either: Either<MBError, LastTcs?>) = either.fold(
        { UiErrorUtils.showError(requireActivity(), it) },
        { it?.let { tcs -> showTermsSheet(tcs) } }
    )

    private fun showTermsSheet(it: LastTcs) {
        val sheet = BottomSheetFragment(
            true,
            it.title,
            it.subtitle,
            it.content,
            "",
            getString(R.string.net_accept),
            getString(R.string.auth_login),
            "DISABLED",
            -1,
            object : BottomSheetFragment.OnDialogClickListener {
                override fun onDismiss() {}
                override fun onSecondButtonClick() {}
                override fun onThirdButtonClick() {}
                override fun onFirstButtonClick() {
                    // Uses ?. on binding because the sheet's callback can run after this
                    // fragment's view is gone.
                    binding?.progressBar?.visibility = View.VISIBLE
                    // Username and password are read back from the view model, not the fields, and
                    // sent with the terms' changelog id. The result arrives through
                    // getAcceptTCsResult, whose handler hides the progress bar again.
                    viewModel.acceptLastTCs(
                        requireContext(),
                        TermsAndConditionAcceptanceRequest(
                            username = viewModel.username,
                            password = viewModel.password,
                            termsAndConditionsAccept = true,
                            termsAndConditionsChangelogId = it.id
                        )
                    )
                }
            }
        )
        // Shown on the activity's fragment manager, not this fragment's child manager.
        sheet.show(requireActivity().supportFragmentManager, sheet.tag)
    }
}
