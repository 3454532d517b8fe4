/*
 * Search row for one game, with a non-null flag marking left-side placement.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel

class UiCasinoEmItem(
    val gameId: String,
    val title: String,
    val imageUrl: String,
    val gameProvider: String,
    val isLeft: Boolean,
) : UICasinoEmSearchRow()
