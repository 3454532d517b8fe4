/*
 * Calls the stored producer and casts its result to ViewModelStoreOwner; a result of any other
 * type throws ClassCastException.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange

import androidx.lifecycle.ViewModelStoreOwner

class BetResponseDialogFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> Any
): () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }

}
