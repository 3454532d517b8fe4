/*
 * Row model holding a link, a url string and an integer position.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel

class UiCasinoEmBanner(val link: String, val url:String, val pos:Int) : UICasinoEmRow()
