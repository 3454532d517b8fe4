/*
 * Returns the ViewModelStore of the lazily resolved owner; the owner is created on the first call
 * and then reused, as Lazy caches its value.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BetResponseDialogFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
