/*
 * Revalidates one InputEditField of the first sign-up step after each edit, choosing the rule by
 * the field's view id. Length rules go to the fragment's validateMinLength or validateMaxLength
 * with a matching error string, while email text is checked with FieldValidator first. After any
 * branch, the field's focus styling is refreshed using its current error flag.
 */
package com.android.xanadu.matchbook.featuresCommon.signUp.fragments

import android.text.Editable
import android.text.TextWatcher
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.misc.validators.FieldValidator
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField

class SignUpStep1ContentFragmentSetTextListenerClosure internal constructor(
    private val field: InputEditField,
    private val fragment: SignUpStep1ContentFragment
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        // Any id not listed falls to the else branch, which applies a minimum length of 0 with the
        // required-field message.
        when (field.id) {
            R.id.et_confirm_password ->
                fragment.validateMinLength(field, fragment.getString(R.string.error_min_8_chars), 8)
            R.id.et_customer_code ->
                fragment.validateMaxLength(field, fragment.getString(R.string.error_max_15_chars), 15)
            R.id.et_invitation_code ->
                fragment.validateMaxLength(field, fragment.getString(R.string.error_max_15_chars), 15)
            R.id.et_email ->
                if (FieldValidator.isValid(editable.toString())) {
                    fragment.validateMailField(fragment.binding!!.inputFieldMail, false)
                } else {
                    field.hasError = true
                    field.setInputHintOrError(fragment.getString(R.string.error_invalid_email))
                    fragment.updateSubmitButton()
                }
            R.id.et_password ->
                fragment.validateMinLength(field, fragment.getString(R.string.error_min_8_chars), 8)
            R.id.et_phone_number ->
                fragment.validateMinLength(field, fragment.getString(R.string.error_min_6_chars), 6)
            else ->
                fragment.validateMinLength(field, fragment.getString(R.string.error_field_required), 0)
        }
        // This runs after the chosen rule, so it sees hasError as that rule left it.
        field.updateFocusState(true, field.hasError)
    }
}
