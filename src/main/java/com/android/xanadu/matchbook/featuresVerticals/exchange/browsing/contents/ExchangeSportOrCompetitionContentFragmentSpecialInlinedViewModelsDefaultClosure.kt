/*
 * Returns the captured fragment on every call, so the fragment itself is the ViewModelStoreOwner.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import androidx.fragment.app.Fragment

class ExchangeSportOrCompetitionContentFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
