/*
 * Row model that groups several game models into a single list entry.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel

class UiCasinoEmHorizontalList(val emGames:List<UiCasinoEmGame>) : UICasinoEmRow()
