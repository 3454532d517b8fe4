/*
 * Row model naming a section and giving its layout type as a plain string.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel

class UiCasinoEmSection(val sectionName: String, val layoutType: String) : UICasinoEmRow()
