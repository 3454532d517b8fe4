/*
 * Signs in with credentials unlocked by the PIN the user types. On submit, the PIN is used to
 * fetch the stored credentials. A miss raises a counter in MyPrefs, and once that counter reaches
 * three the saved PIN is blanked and the password login opens. A hit starts the sign-in in the
 * activity-scoped SignInViewModel. Its result is observed here: an MFA error opens the code step,
 * other errors are shown, and success finishes the activity.
 */
package com.android.xanadu.matchbook.featuresCommon.signIn.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.UserSession
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentSignInPincodeBinding
import com.android.xanadu.matchbook.featuresCommon.account.AccountUtils
import com.android.xanadu.matchbook.featuresCommon.signIn.Tracker
import com.android.xanadu.matchbook.featuresCommon.signIn.viewmodels.SignInViewModel
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics

/**
 * Login with the PIN set in the settings: the PIN unlocks the stored credentials, which sign in.
 * After too many wrong PINs the PIN is dropped and the password login opens.
 */
class PinLoginFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, which is why the result handler checks
     * it first.
     */
    private var binding: FragmentSignInPincodeBinding? = null
    /**
     * Scoped to the activity, so SimpleLoginFragment in the same activity gets the same instance.
     */
    private val viewModel: SignInViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignInPincodeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.pincodeField.requestFocus()
        binding!!.submitButton.setOnClickListener { onSubmitClick(it) }
        // Observed with the view's lifecycle, so results stop arriving once the view is destroyed.
        viewModel.getSignInResult().observe(viewLifecycleOwner) {
            onSignInResult(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onSubmitClick(view: View) {
        val pinCode = binding!!.pincodeField.getInputText()
        // An empty PIN is ignored and does not count as a wrong try.
        if (pinCode.isEmpty()) return
        UiUtils.hideKeyboardFromView(requireActivity(), view.rootView)

        // Any exception while unlocking counts as a wrong PIN, the same as no credentials.
        val credentials = try {
            AccountUtils.getCredentials(requireActivity(), pinCode)
        } catch (e: Exception) {
            null
        }
        if (credentials == null) {
            onWrongPin()
            return
        }
        val username = credentials["username"]!!
        val pwd = credentials["password"]!!
        binding!!.pincodeField.hasError = false
        binding!!.pincodeField.setInputHintOrError("")
        // The progress bar stays visible and submit stays disabled until onSignInResult, so a
        // second tap cannot start another sign-in.
        binding!!.progressBar.visibility = View.VISIBLE
        binding!!.submitButton.isEnabled = false
        viewModel.saveCredentials(requireActivity(), username, pwd)
        viewModel.signIn(requireContext(), username, pwd, null)
    }

    private fun onWrongPin() {
        val preferences = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // Counts failed tries across launches. With MAX_PIN_ERRORS at 3, a stored 0 becomes 1 and
        // shows an error, 1 becomes 2 and shows an error, and 2 becomes 3, which clears the PIN
        // and resets the count to 0.
        val errors = preferences.getInt("PINCODE_ERRORS", 0) + 1
        if (errors >= MAX_PIN_ERRORS) {
            preferences.edit()
                .putString("PINCODE", "")
                .putInt("PINCODE_ERRORS", 0)
                .apply()
            MbTrackingBasics.requireInstance().sendEvent(
                MbTrackingBasics.EventNames.PINCODE_DISABLE,
                hashMapOf(MbTrackingBasics.EventFieldsNames.PINCODE_DISABLE_REASONS to "too-many-errors")
            )
            // With the PIN cleared, LoginActivity will also start at the password login next time.
            findNavController().navigate(PinLoginFragmentDirections.openPinLoginDestination())
        } else {
            preferences.edit().putInt("PINCODE_ERRORS", errors).apply()
            binding!!.pincodeField.hasError = true
            binding!!.pincodeField.setInputHintOrError(getString(R.string.alert_pin_code_does_not_match))
        }
    }

    private fun onSignInResult(either: Either<MBError, UserSession>) {
        if (binding == null) return
        binding!!.progressBar.visibility = View.GONE
        binding!!.submitButton.isEnabled = true
        either.fold(
            { error ->
                val isMfaRequired = error.apiError?.errors?.any {
                    it.field == "mfa-code" || it.code.contains("mfa", true)
                } ?: false
                if (isMfaRequired) {
                    findNavController().navigate(R.id.open_login_step_one)
                } else {
                    UiErrorUtils.showError(requireActivity(), error)
                }
            },
            {
                // A tracking failure is caught so that it cannot keep the login open.
                try {
                    Tracker.track(userChanged = true, finished = true, method = "pincode")
                } catch (e: Exception) { }
                // Finishing closes the whole login activity, not just this screen.
                requireActivity().finish()
            }
        )
    }

    companion object {
        private const val MAX_PIN_ERRORS = 3
    }
}
