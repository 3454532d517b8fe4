/*
 * Immutable holder for one letter and three display flags: present, selected and first.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel

class UICasinoAzLetter(
    val letter: String,
    val isPresent: Boolean,
    val isSelected: Boolean,
    val isFirst: Boolean
)
