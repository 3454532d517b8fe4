/*
 * Forwards to ownerProducer to supply the ViewModelStoreOwner.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.containers

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the [ViewModelStoreOwner] obtained by the [ownerProducer]
 */
class ExchangeSportOrCompetitionContainerFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    /**
     * Invokes ownerProducer on every call, so any caching is up to the caller.
     */
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
