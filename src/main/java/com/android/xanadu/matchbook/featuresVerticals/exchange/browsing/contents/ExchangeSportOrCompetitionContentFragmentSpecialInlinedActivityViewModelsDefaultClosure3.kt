/*
 * Hands back the host activity's default ViewModelProvider.Factory; requireActivity throws
 * IllegalStateException while the fragment is detached.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ExchangeSportOrCompetitionContentFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
