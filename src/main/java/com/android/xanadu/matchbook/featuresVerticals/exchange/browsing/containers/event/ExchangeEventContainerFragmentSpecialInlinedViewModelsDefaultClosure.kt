package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.containers.event

import androidx.fragment.app.Fragment

/**
 * Simple wrapper to provide the owner fragment [fragment] to be used as a [ViewModelStoreOwner] in [viewModels]
 */
class ExchangeEventContainerFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the captured fragment without any lookup, so calling it never fails.
     */
    override operator fun invoke(): Fragment = fragment
}
