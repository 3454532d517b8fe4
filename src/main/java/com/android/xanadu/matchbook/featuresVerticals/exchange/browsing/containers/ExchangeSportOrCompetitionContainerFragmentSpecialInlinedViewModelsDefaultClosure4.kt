/*
 * Chooses CreationExtras for a view model held by a lazily resolved owner.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.containers

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * Provides the [CreationExtras] of the [ownerDelegate]
 */
class ExchangeSportOrCompetitionContainerFragmentSpecialInlinedViewModelsDefaultClosure4(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    /**
     * Fallback order: the caller's producer if one is given; otherwise the owner's default extras
     * if it implements HasDefaultViewModelProviderFactory; otherwise CreationExtras.Empty, as for
     * an owner that only provides a ViewModelStore.
     */
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
