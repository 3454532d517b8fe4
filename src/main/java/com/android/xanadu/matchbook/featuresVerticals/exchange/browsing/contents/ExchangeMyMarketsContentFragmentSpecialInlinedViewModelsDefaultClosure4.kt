/*
 * Produces creation extras for a view model, preferring a caller-given producer over the lazily
 * resolved owner's defaults.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExchangeMyMarketsContentFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The Lazy is read only when the producer is null; an owner without a default factory
     * contributes nothing, so CreationExtras.Empty is returned.
     */
    override fun invoke() = extrasProducer?.invoke()
        ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
}
