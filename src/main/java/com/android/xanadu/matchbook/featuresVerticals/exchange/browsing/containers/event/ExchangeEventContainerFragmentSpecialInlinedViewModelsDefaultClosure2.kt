/*
 * Forwards to ownerProducer to obtain the ViewModelStoreOwner.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.containers.event

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the [ViewModelStoreOwner] obtained by the [ownerProducer]
 */
class ExchangeEventContainerFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    /**
     * The producer runs anew on every call; any caching must happen in the caller.
     */
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
