/*
 * Returns the captured fragment on every call, serving as a zero-argument producer of it.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import androidx.fragment.app.Fragment

class ExchangeRacecourseContentFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
