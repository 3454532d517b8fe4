/*
 * Handles a pick in the phone prefix dialog. It stores the chosen prefix in the view model and
 * shows its text and flag in the prefix field. It sets the phone hint, then revalidates the phone
 * number and refreshes the form state.
 */
package com.android.xanadu.matchbook.featuresCommon.signUp.fragments

import com.android.sdk.model.Prefixes
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog

class SignUpStep2ContentFragmentPopulatePrefixClosure1x1 internal constructor(
    private val prefixes: Prefixes,
    private val fragment: SignUpStep2ContentFragment
) : BottomUpSpinnerDialog.OnDialogClickListener {
    override fun onItemSelected(position: Int) {
        val selectedPrefix = prefixes.prefixes[position]
        fragment.viewModel.selectedPrefix = selectedPrefix
        fragment.binding!!.firstReadOnlyField.setInputTextViewText(
            selectedPrefix.prefix
        )

        // Revalidates the phone number's current text, since the prefix changed while the number
        // itself was not edited.
        fragment.validateField(
            fragment.binding!!.inputFieldPhoneNumber,
            fragment.binding!!.inputFieldPhoneNumber.getInputText()
        )

        // Only the code "other" gets the hint text, and every other code clears it.
        if (selectedPrefix.code == "other") {
            fragment.binding!!.inputFieldPhoneNumber.editText.hint = fragment.getString(R.string.matchbook_sign_up_phone_number_hint)
        } else {
            fragment.binding!!.inputFieldPhoneNumber.editText.hint = ""
        }

        fragment.binding!!.firstReadOnlyField.textView.setCompoundDrawablesWithIntrinsicBounds(
            selectedPrefix.getFlagResId(fragment.requireActivity()), 0, 0, 0
        )

        fragment.updateFormState()
    }
}
