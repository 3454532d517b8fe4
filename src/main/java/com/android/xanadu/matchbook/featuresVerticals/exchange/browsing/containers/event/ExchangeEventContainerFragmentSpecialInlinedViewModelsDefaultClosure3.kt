/*
 * Supplies the ViewModelStore of an owner resolved lazily.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.containers.event

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Provides the [ViewModelStore] of the [ownerDelegate]
 */
class ExchangeEventContainerFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * ownerDelegate.value resolves the owner only on first access, so later calls reuse that same
     * owner's store.
     */
    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
