/*
 * Supplies the hosting activity's ViewModelStore, so view models resolve at activity scope;
 * requireActivity throws if the fragment is not attached.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ExchangeEventContentFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
