/*
 * Supplies the hosting activity's default ViewModelProvider.Factory, read when invoked rather than
 * at construction, so the fragment must be attached at that moment.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ExchangeEventContentFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
