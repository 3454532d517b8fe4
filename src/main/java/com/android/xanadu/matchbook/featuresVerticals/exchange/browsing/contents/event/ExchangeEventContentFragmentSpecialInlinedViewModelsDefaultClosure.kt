/*
 * Producer that returns the fragment it was built with, giving the same instance on each call.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.event

import androidx.fragment.app.Fragment

class ExchangeEventContentFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
