package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel

/** The AGCC licence banner row shown on top of a casino lobby for a few seconds. */
class UiAgccBanner : UICasinoEmRow()
