/*
 * Returns the hosting activity's default view model factory, read anew on each call;
 * requireActivity throws when the fragment has no activity.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ExchangeMyMarketsContentFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
