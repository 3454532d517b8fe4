/*
 * Row model that carries a list of letter strings as one entry.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel

class UiCasinoEmAlphabetList(val letters: List<String>) : UICasinoEmRow()
