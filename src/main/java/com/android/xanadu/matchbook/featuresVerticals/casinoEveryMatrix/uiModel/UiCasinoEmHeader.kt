/*
 * Search row whose text is built once, at construction, from a format pattern.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel

import java.util.Locale

class UiCasinoEmHeader(label: String, resultsAmount: Int) : UICasinoEmSearchRow() {
    /**
     * label is the pattern: "%d results" with 12 gives "12 results"; a mismatched specifier throws
     * IllegalFormatException.
     */
    val text: String = String.format(Locale.getDefault(), label, resultsAmount)
}
