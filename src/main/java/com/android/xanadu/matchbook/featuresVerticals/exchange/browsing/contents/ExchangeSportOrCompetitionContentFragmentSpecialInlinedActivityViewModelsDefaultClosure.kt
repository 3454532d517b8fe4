/*
 * Supplies the host activity's ViewModelStore, so view models stored there are shared with the
 * activity instead of scoped to the fragment.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ExchangeSportOrCompetitionContentFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
