/*
 * Returns the hosting activity's ViewModelStore, so view models are scoped to the activity;
 * requireActivity throws if the fragment is detached.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class BettingModalCommonDialogSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
