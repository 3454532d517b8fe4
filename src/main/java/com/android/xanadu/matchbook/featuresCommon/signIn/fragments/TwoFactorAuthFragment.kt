/*
 * Collects a two-factor code, signs in with stored account credentials, and closes the host
 * activity on success. Submit reads the username and password through AccountUtils, saves them
 * through the view model, and calls signIn with the code stripped of spaces. The sign-in result
 * drives onVerifyResult. If the error message contains the terms-not-accepted string, the latest
 * terms are fetched and shown in a bottom sheet. Accepting them sends an acceptance request, whose
 * result is handled by onSignInResult. All three observers are bound to the view lifecycle.
 */
package com.android.xanadu.matchbook.featuresCommon.signIn.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.android.sdk.model.Either
import com.android.sdk.model.LastTcs
import com.android.sdk.model.MBError
import com.android.sdk.model.UserSession
import com.android.sdk.model.fold
import com.android.sdk.model.sessionRelated.TermsAndConditionAcceptanceRequest
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentSignInTfaBinding
import com.android.xanadu.matchbook.featuresCommon.account.AccountUtils
import com.android.xanadu.matchbook.featuresCommon.signIn.Tracker
import com.android.xanadu.matchbook.featuresCommon.signIn.viewmodels.SignInViewModel
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment

class TwoFactorAuthFragment : Fragment() {

    /**
     * Null until onCreateView runs; every later use dereferences it with !!, so these handlers
     * assume the view exists.
     */
    private var binding: FragmentSignInTfaBinding? = null
    private val viewModel by viewModels<SignInViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignInTfaBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // toolbar
        binding!!.toolbarBinding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding!!.codeField.requestFocus()

        // 2fa
        binding!!.firstButton.setOnClickListener { onDoneClick(it) }
        binding!!.submitButton.setOnClickListener { onSubmitClick(it) }
        // Results of signIn arrive here, not in onSignInResult, which instead observes the
        // terms-acceptance result below.
        viewModel.getSignInResult().observe(viewLifecycleOwner) { onVerifyResult(it) }

        // last tcs
        viewModel.getLastTCsResult().observe(viewLifecycleOwner) { onTermsResult(it) }

        // sign-in
        viewModel.getAcceptTCsResult().observe(viewLifecycleOwner) { onSignInResult(it) }
    }

    private fun signIn(username: String, pwd: String) {
        viewModel.saveCredentials(requireActivity(), username, pwd)
        // Spaces are removed, so a code typed as 123 456 is sent as 123456.
        viewModel.signIn(
            requireContext(), username, pwd, binding!!.codeField.getInputText().replace(" ", "")
        )
    }

    // helpers
    private fun signInWithAccount() {
        // Any exception while reading the stored credentials or starting sign-in is only printed,
        // so the submit click then does nothing visible.
        try {
            val username = AccountUtils.getUsername(requireActivity())
            val pwd = AccountUtils.getPassword(requireActivity(), username)
            signIn(username, pwd)
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Toggles the code field between the invalid-code error message and an empty hint.
     */
    private fun setErrorState(error: Boolean) {
        if (error) {
            binding!!.codeField.hasError = true
            binding!!.codeField.setInputHintOrError(getString(R.string.auth_tfa_hint_invalid))
        } else {
            binding!!.codeField.hasError = false
            binding!!.codeField.setInputHintOrError("")
        }
    }

    private fun onCancelClick(view: View) {
        requireActivity().finish()
    }

    /**
     * Both toolbar cancel and this button close the activity; only this one hides the keyboard
     * first.
     */
    private fun onDoneClick(view: View) {
        UiUtils.hideKeyboardFromView(requireActivity(), view.rootView)
        requireActivity().finish()
    }

    private fun onSignInResult(either: Either<MBError, UserSession>) = either.fold(
        { onSignInError(it) },
        { onSignInSuccess(it) }
    )

    /**
     * Tracking failures are ignored so they cannot stop the activity from finishing.
     */
    private fun onSignInSuccess(it: UserSession) {
        try {
            Tracker.track(userChanged = true, finished = true)
        } catch (e : Exception) { }

        requireActivity().finish()
    }

    private fun onSignInError(it: MBError) {
        UiErrorUtils.showError(requireActivity(), it)
    }

    private fun onSubmitClick(view: View) {
        signInWithAccount()
    }

    private fun onVerifyResult(either: Either<MBError, UserSession>) = either.fold(
        { onVerifyError(it) },
        { onVerifySuccess(it) }
    )

    private fun onVerifyError(it: MBError) {
        UiErrorUtils.showError(requireActivity(), it)

        val errorMessage = UiErrorUtils.getErrorMessage(it)
        // This is a substring match on the message text. Only the terms-not-accepted error leads
        // into the terms flow; every other error marks the code field invalid.
        if (errorMessage.contains(getString(R.string.error_tc_not_accepted))) {
            // accept tc error;
            viewModel.getLastTCs()
        } else {
            setErrorState(true)
        }
    }

    private fun onVerifySuccess(it: UserSession) {
        setErrorState(false)
        try {
            Tracker.track(userChanged = true, finished = true)
        } catch (e : Exception) { }
        requireActivity().finish()
    }

    /**
     * A successful but null terms result shows nothing.
     */
    private fun onTermsResult(either: Either<MBError, LastTcs?>) = either.fold(
        { onTermsError(it) },
        { it?.let { tcs -> showTermsSheet(tcs) } }
    )

    private fun onTermsError(it: MBError) {
        UiErrorUtils.showError(requireActivity(), it)
    }

    private fun showTermsSheet(it: LastTcs) {
        val sheet = BottomSheetFragment(
            true,
            it.title,
            it.subtitle,
            it.content,
            getString(R.string.terms_and_conditions),
            getString(R.string.net_accept),
            getString(R.string.auth_login),
            "DISABLED",
            -1,
            object : BottomSheetFragment.OnDialogClickListener {

                // Dismissing the sheet finishes the activity, leaving sign-in without accepting
                // the terms.
                override fun onDismiss() {
                    requireActivity().finish()
                }

                override fun onSecondButtonClick() {}
                override fun onThirdButtonClick() {}
                override fun onFirstButtonClick() {
                    // Builds the request from the view model's username and password plus this
                    // terms id; its result reaches onSignInResult through getAcceptTCsResult.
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
        sheet.show(requireActivity().supportFragmentManager, sheet.tag)
    }
}
