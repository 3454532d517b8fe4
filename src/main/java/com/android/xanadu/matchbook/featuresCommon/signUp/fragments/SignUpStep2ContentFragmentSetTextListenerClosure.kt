/*
 * Watches text in one sign-up input field and validates it after each edit, choosing the rule by
 * the field's id. The fourth field goes to the fragment's validateField. The fifth, sixth and
 * eighth fields choose a message and a number through isValidInput and showFieldError. Any other
 * field is checked only for being empty. After any branch, the field's focus state is updated from
 * hasError and the form state is refreshed.
 */
package com.android.xanadu.matchbook.featuresCommon.signUp.fragments

import android.text.Editable
import android.text.TextWatcher
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField

class SignUpStep2ContentFragmentSetTextListenerClosure internal constructor(private val field: InputEditField, private val fragment: SignUpStep2ContentFragment) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        // Validation depends on which input field was edited
        when (field.id) {
            R.id.fourth_input_field -> fragment.validateField(field, editable.toString())

            R.id.fifth_input_field -> {
                if (fragment.isValidInput(field.editText)) {
                    fragment.showFieldError(field, fragment.getString(R.string.matchbook_sign_up_forename_invalid_error), 1)
                } else {
                    fragment.showFieldError(field, fragment.getString(R.string.matchbook_sign_up_first_name_hint), 20)
                }
                fragment.updateFormState()
            }

            R.id.sixth_input_field -> {
                // For the sixth field, an empty text skips isValidInput and gets the same hint
                // call as when isValidInput returns false.
                if (editable.toString().isNotEmpty()) {
                    if (fragment.isValidInput(field.editText)) {
                        fragment.showFieldError(field, fragment.getString(R.string.matchbook_sign_up_forename_invalid_error), 1)
                    } else {
                        fragment.showFieldError(field, fragment.getString(R.string.matchbook_sign_up_first_name_hint), 30)
                    }
                } else {
                    fragment.showFieldError(field, fragment.getString(R.string.matchbook_sign_up_first_name_hint), 30)
                }
                fragment.updateFormState()
            }

            R.id.eighth_input_field -> {
                // For the eighth field, isValidInput is tested before emptiness, so an empty text
                // reaches the last branch only if isValidInput returns false for it.
                if (fragment.isValidInput(field.editText)) {
                    fragment.showFieldError(field, fragment.getString(R.string.matchbook_sign_up_forename_invalid_error), 1)
                } else if (editable.toString().isNotEmpty()) {
                    fragment.showFieldError(field, fragment.getString(R.string.matchbook_sign_up_age_restricted_error), 10)
                } else {
                    fragment.showFieldError(field, fragment.getString(R.string.matchbook_sign_up_first_name_hint), 0)
                }
                fragment.updateFormState()
            }

            else -> if (editable.isEmpty()) {
                field.hasError = true
                field.setInputHintOrError(fragment.getString(R.string.matchbook_sign_up_first_name_hint))
            } else {
                field.hasError = false
                field.setInputHintOrError("")
            }
        }
        // This runs after every branch, so the fifth, sixth and eighth fields call updateFormState
        // twice per edit.
        field.updateFocusState(true, field.hasError)
        fragment.updateFormState()
    }
}
