package com.android.xanadu.matchbook.misc.validators;

import validation.ValidationPatterns;

public class FieldValidator {

    /**
     * Checks if given text matches the validation pattern
     *
     * @param text To check
     * @return False if given text is null or empty, otherwise whether it matches the pattern
     */
    public static boolean isValid(CharSequence text) {
        // Null and empty text is rejected before matching, so the pattern never sees either.
        if (text == null || text.toString().isEmpty())
            return false;
        return ValidationPatterns.pattern.matcher(text).matches();
    }
}
