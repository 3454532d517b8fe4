/*
 * Picks the CreationExtras for building a view model, in this order: the caller's producer, if it
 * is given and returns non-null; then the owner's default extras, when the owner implements
 * HasDefaultViewModelProviderFactory; otherwise CreationExtras.Empty.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class BetResponseDialogFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }

        if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
            return (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        }

        return CreationExtras.Empty
    }

}
