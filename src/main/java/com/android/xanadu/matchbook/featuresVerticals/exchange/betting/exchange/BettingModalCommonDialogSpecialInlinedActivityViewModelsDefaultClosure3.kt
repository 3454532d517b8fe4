/*
 * Returns the hosting activity's default view model factory on each call, matching the
 * activity-scoped store; this throws when the fragment is detached.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class BettingModalCommonDialogSpecialInlinedActivityViewModelsDefaultClosure3(
    private  val fragment: Fragment
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
