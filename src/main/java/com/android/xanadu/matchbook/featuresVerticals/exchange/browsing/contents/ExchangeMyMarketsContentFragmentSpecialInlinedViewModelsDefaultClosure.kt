/*
 * Yields the same captured fragment on every call, acting as a zero-argument producer of it.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import androidx.fragment.app.Fragment

class ExchangeMyMarketsContentFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
