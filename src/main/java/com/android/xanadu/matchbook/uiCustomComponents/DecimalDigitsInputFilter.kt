package com.android.xanadu.matchbook.uiCustomComponents

import android.text.InputFilter
import android.text.Spanned

/** Lets an amount field take at most the given digits before and after the decimal point. */
class DecimalDigitsInputFilter(digitsBeforeZero: Int, digitsAfterZero: Int) : InputFilter {

    /**
     * Example for (5, 2): "12345.67" and "12,5" match, "123456" and "1.234" do not. "", "." and
     * "12." also match, so partial input can be typed.
     */
    private val pattern = Regex("[0-9]{0,$digitsBeforeZero}([.,][0-9]{0,$digitsAfterZero})?")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Rebuilds the whole text as it would read after the edit. Returning null keeps the edit,
        // and "" rejects it.
        val result = dest.subSequence(0, dstart).toString() +
            source.subSequence(start, end) +
            dest.subSequence(dend, dest.length)
        return if (pattern.matches(result)) null else ""
    }
}
