/*
 * Lets the user switch two-factor authentication on or off. The tfaValue argument picks the mode.
 * When it is true, the screen shows only a disable button that calls remove2fa. When it is false,
 * the screen fetches the secret, shows it, and only then enables the button that sends the typed
 * code to enable2fa. Each result observer re-enables the button. On success it posts a TFA event
 * carrying a message and pops back; on failure it shows the error and the user stays on the
 * screen.
 */
package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.sdk.event.EventUtils
import com.android.sdk.model.TfaPostResponse
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentSignInSetTfaBinding
import com.android.xanadu.matchbook.featuresCommon.account.generalSettings.viewmodels.TfaViewModel
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils

/**
 * Settings screen that turns two-factor authentication on (secret, then a code from the
 * authenticator app) or off, depending on [TwoFactorAuthFragmentArgs.getTfaValue] (true = it is on now).
 */
class TwoFactorAuthFragment : Fragment() {

    private var binding: FragmentSignInSetTfaBinding? = null
    /**
     * tfaValue true means two-factor is on now, so the screen offers to disable it.
     */
    private val navArgs: TwoFactorAuthFragmentArgs by navArgs()
    private val viewModel: TfaViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignInSetTfaBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.secondaryButton.setText(R.string.cancel)
        // Cancel just pops, in both modes.
        binding!!.secondaryButton.setOnClickListener { findNavController().popBackStack() }

        if (navArgs.tfaValue) {
            binding!!.titleText.setText(R.string.disable_two_factor)
            binding!!.subtitleText.setText(R.string.two_factor_disable_message)
            // Disabling needs no code, so the input area is hidden.
            binding!!.codeContainer.visibility = View.GONE
            binding!!.primaryButton.setText(R.string.disable_two_factor)
            binding!!.primaryButton.setOnClickListener {
                binding!!.primaryButton.isEnabled = false
                viewModel.remove2fa()
            }
        } else {
            binding!!.titleText.setText(R.string.two_factor_enable_title)
            binding!!.codeLayout.hint = getString(R.string.two_factor_code_hint)
            binding!!.primaryButton.setText(R.string.enable)
            // Kept disabled until showSecret receives a secret, so no code can be sent before the
            // user has been shown one.
            binding!!.primaryButton.isEnabled = false
            binding!!.primaryButton.setOnClickListener {
                // Spaces are removed, so "123 456" is sent as "123456"; input made only of spaces
                // counts as empty and shows the invalid hint without a request.
                val code = binding!!.codeInput.text.toString().replace(" ", "")
                if (code.isEmpty()) {
                    binding!!.codeLayout.error = getString(R.string.auth_tfa_hint_invalid)
                    return@setOnClickListener
                }
                UiUtils.hideKeyboardFromView(requireActivity(), it.rootView)
                binding!!.codeLayout.error = null
                // Disabled while the request runs so repeated taps send nothing more; the result
                // observer enables it again.
                binding!!.primaryButton.isEnabled = false
                viewModel.enable2fa(code)
            }
            // The secret is requested only in enable mode.
            viewModel.getTfaSecret()
        }

        viewModel.getTfaSecretResult().observe(viewLifecycleOwner) { result ->
            result.fold(
                { UiErrorUtils.showError(requireActivity(), it) },
                { showSecret(it) }
            )
        }
        viewModel.getEnable2faResult().observe(viewLifecycleOwner) { result ->
            binding!!.primaryButton.isEnabled = true
            result.fold(
                {
                    // Shows the server's message under the field, or the generic invalid-code hint
                    // when that message is empty.
                    binding!!.codeLayout.error = UiErrorUtils.getErrorMessage(it)
                        .ifEmpty { getString(R.string.auth_tfa_hint_invalid) }
                },
                { onDone(getString(R.string.two_factor_enabled)) }
            )
        }
        viewModel.getRemove2faResult().observe(viewLifecycleOwner) { result ->
            binding!!.primaryButton.isEnabled = true
            result.fold(
                { UiErrorUtils.showError(requireActivity(), it) },
                { onDone(getString(R.string.two_factor_disabled)) }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showSecret(response: TfaPostResponse?) {
        // A successful result with no body leaves the subtitle unchanged and the enable button
        // disabled.
        if (response == null) return
        binding!!.subtitleText.text = getString(R.string.two_factor_enable_message, response.secret)
        binding!!.primaryButton.isEnabled = true
    }

    private fun onDone(message: String) {
        // The event carries the enabled or disabled message.
        EventUtils.postTfaEvent(message)
        findNavController().popBackStack()
    }
}
