/*
 * Lets the user change their account password and then settles what happens to a stored PIN code.
 * Two text watchers track whether the current password is filled in and whether the new one is
 * long enough, and they enable the save button only when both hold. Saving sends an
 * UpdateAccountDataRequest through SettingsViewModel. Its updateResult LiveData is observed in
 * onViewCreated and passed to handleAccountResult, which branches to an error display or to the
 * success path. On success the credentials are stored, a snackbar is shown, and managePinCode
 * runs. The binding exists only between onCreateView and onDestroyView, so the result callbacks
 * check it before touching views.
 */
package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.UserSession
import com.android.sdk.model.fold
import com.android.sdk.model.sessionRelated.UpdateAccountDataRequest
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentSettingsDetailPasswordBinding
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.account.AccountUtils
import com.android.xanadu.matchbook.featuresCommon.account.generalSettings.dialogs.PinSetDialog
import com.android.xanadu.matchbook.featuresCommon.account.generalSettings.viewmodels.SettingsViewModel
import com.android.xanadu.matchbook.featuresCommon.signIn.biometricUtils.BiometricStatusManager
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.ToolbarFragment
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment

class SettingsDetailChangePwdFragment : ToolbarFragment() {

        private val viewModel: SettingsViewModel by viewModels()
        private var binding: FragmentSettingsDetailPasswordBinding? = null
        private lateinit var prefs: SharedPreferences
        /**
         * Each text watcher sets one of these two flags and reads the other, so the save button
         * turns on only when the current password is non-empty and the new one is valid.
         */
        private var newPasswordValid = false
        private var oldPasswordFilled = false;

        /**
         * Runs only after a successful password update. A missing or empty "PINCODE" entry falls
         * back to the "" default, which clears the biometric stored credentials and leaves the
         * screen. Any other value opens a bottom sheet with three actions instead.
         */
        private fun managePinCode() {
            val prefs = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            val stored = prefs.getString("PINCODE", "")
            if (stored.equals("")) {
                BiometricStatusManager(requireActivity()).clearStoredCredentials()
                findNavController().popBackStack()

            } else {
                val desc = getString(R.string.general_label_success)
                val header = getString(R.string.enable_pin_code_pin_code_disable_description)
                val actionButton = getString(R.string.enable_pin_code_disable)
                val cancelButton = getString(R.string.general_actions_cancel)

                BottomSheetFragment(
                        false,
                        desc,
                        header,
                        "",
                        "",
                        actionButton,
                        cancelButton,
                        "DISABLED",
                        -1,
                        object: BottomSheetFragment.OnDialogClickListener{
                            override fun onDismiss() {

                            }

                            override fun onThirdButtonClick() {
                                NavHostFragment.findNavController(this@SettingsDetailChangePwdFragment).popBackStack()
                            }


                            override fun onFirstButtonClick() {
                                // The first action wipes the PIN, the session token and the error
                                // counter, then opens PinSetDialog so the user can choose a new
                                // PIN. The editor was captured when managePinCode ran, and apply()
                                // writes asynchronously.
                                editor.putString("PINCODE", "")
                                editor.putString("SESSION_TOKEN", "")
                                editor.putInt("PINCODE_ERRORS", 0)
                                editor.apply()
                                val msg = getString(R.string.enable_pin_code_select)
                                val dialog = PinSetDialog(msg, null,"", binding!!.backgroundView)
                                dialog.show(requireActivity().supportFragmentManager, dialog.tag)
                            }

                            override fun onSecondButtonClick() {
                                // The second action wipes the same three entries but sets no new
                                // PIN. It then records a PINCODE_DISABLE tracking event with the
                                // reason "password-changed".
                                editor.putString("PINCODE", "")
                                editor.putString("SESSION_TOKEN", "")
                                editor.putInt("PINCODE_ERRORS", 0)
                                editor.apply()
                                MbTrackingBasics.requireInstance().sendEvent(
                                    MbTrackingBasics.EventNames.PINCODE_DISABLE,
                                    hashMapOf(MbTrackingBasics.EventFieldsNames.PINCODE_DISABLE_REASONS to "password-changed")
                                )
                            }
                        }).show(requireActivity().supportFragmentManager, tag)
            }
        }

        /**
         * The left side of the Either carries the error and the right side carries the updated
         * account, so exactly one of the two handlers runs for each result.
         */
        private fun handleAccountResult(result: Either<MBError, UserSession.UserAccount>) {
            result.fold({ err ->
                showUpdateError(err)
            }, { user ->
                onPasswordUpdated(user)
            })
        }

        /**
         * The general error display always runs. The error dialog and the progress bar reset run
         * only while the fragment still has a context and a live view binding.
         */
        private fun showUpdateError(it: MBError) {
                UiErrorUtils.showError(requireActivity(), it)

                if (context != null) {
                    if (binding != null) {
                        UiErrorUtils.showErrorDialog(requireActivity(), it)
                        binding!!.progressBar.visibility = View.GONE
                }
            }
        }

        /**
         * A result can arrive after the view is gone, so both guards must pass before any view is
         * touched. The saved password comes from the new-password field, and the username comes
         * from the account the server returned.
         */
        private fun onPasswordUpdated(user: UserSession.UserAccount) {
            if (context != null) {
                if (binding != null) {
                    binding!!.progressBar.visibility = View.GONE
                    AccountUtils.saveCredentials(requireContext(), binding!!.secondEditField.getInputText(), user.username)
                    val message: String = getString(R.string.general_label_success)
                    UiUtils.showSnackbar(
                        requireActivity(),
                        binding!!.backgroundView,
                        message,
                        "",
                        "gray"
                    ).show()
                    managePinCode()

                }
            }
        }

        /**
         * The screen has a single new-password field, so its text fills both password and
         * passwordConfirmation. The current password comes from the first field.
         */
        private fun onSaveClick(v: View): Unit {
            val accountRequest = UpdateAccountDataRequest(
                password = binding!!.secondEditField.getInputText(),
                passwordConfirmation = binding!!.secondEditField.getInputText(),
                passwordCurrent = binding!!.firstEditField.getInputText()
            )
            viewModel.updateAccountData(accountRequest, true)
        }

        /**
         * Leaves the screen without sending anything.
         */
        private fun onCancelClick(v: View): Unit {
           findNavController().popBackStack()
        }

    /**
     * Each watcher reacts only while its own field has focus, so text changes in an unfocused
     * field do not touch the flags or the button.
     */
    private fun attachTextWatchers() {

        binding!!.firstEditField.editText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (binding!!.firstEditField.editText.hasFocus()) {
                    // Clearing the current password always disables saving. Filling it enables
                    // saving only if the new password is already valid.
                    if (s.isEmpty()) {
                        oldPasswordFilled = false
                        binding!!.secondButton.isEnabled =  false

                    } else{
                        oldPasswordFilled = true
                        if (newPasswordValid){
                            binding!!.secondButton.isEnabled =  true

                        }
                    }
                }
            }
        })
        binding!!.secondEditField.editText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (binding!!.secondEditField.editText.hasFocus()) {
                    // The new password needs at least 8 characters. For example, with the current
                    // password filled in and "1234567" typed, the button stays disabled. Typing an
                    // eighth character sets newPasswordValid, and because oldPasswordFilled is
                    // already true, the button becomes enabled. The isEmpty check is already
                    // covered by the length test.
                    if (s.isEmpty() || s.length < 8){
                        binding!!.secondButton.isEnabled =  false
                        newPasswordValid = false


                    } else{
                        newPasswordValid = true
                        if (oldPasswordFilled){
                            binding!!.secondButton.isEnabled =  true

                        }
                    }
                }
            }
        })

    }

        /**
         * The binding is inflated with attachToParent false, because the fragment framework
         * attaches the returned root view itself.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = FragmentSettingsDetailPasswordBinding.inflate(inflater, container, false)
            return binding!!.root
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Dropping the binding here makes the null checks in the result callbacks skip view
            // work once the view is destroyed.
            binding = null
        }

        override fun onResume() {
            super.onResume()
            // The cast assumes the fragment is hosted by AccountActivity and throws otherwise. The
            // toolbar is set up again on every resume, so the title comes back after returning
            // from another screen.
            val activity = requireActivity() as AccountActivity
            val toolbar = activity.toolbar
            val title = getString(R.string.actions_change_password)
            setUpToolbar(toolbar, title, false, true, null)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            if (context != null) {

                // Fills the prefs field. managePinCode reads its own local instance of the same
                // "MyPrefs" file.
                prefs = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

                attachTextWatchers()

                // Observe the results of account updates
               viewModel.updateResult.observe(viewLifecycleOwner) { userSessionResult ->
                    handleAccountResult(userSessionResult)
                }

                // secondButton is the save action, and its enabled state is controlled by the text
                // watchers. firstButton cancels.
                binding!!.secondButton.setOnClickListener{ view ->
                    onSaveClick(view)
                }

                binding!!.firstButton.setOnClickListener{ view ->
                    onCancelClick(view)
                }
            }
        }

}
