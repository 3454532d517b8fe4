/*
 * Returns the hosting activity's view model store, so view models stored there live at activity
 * scope.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ExchangeRacecourseContentFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
