/*
 * Watches one part of a date input and moves focus to the date's year field once its text reaches
 * two characters. Every edit then revalidates the whole date through the fragment.
 */
package com.android.xanadu.matchbook.featuresCommon.signUp.fragments

import android.text.Editable
import android.text.TextWatcher
import com.android.xanadu.matchbook.uiCustomComponents.InputFieldDate

class SignUpStep1ContentFragmentSetTextListenerBirthDayClosure2 internal constructor(
    private val date: InputFieldDate,
    private val fragment: SignUpStep1ContentFragment
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        // Only a length of exactly 2 moves focus: typing a third character or deleting down to one
        // does not.
        if (editable.length == 2) {
            date.yearTextView.requestFocus()
        }
        fragment.validateBirthDate(date)
    }
}
