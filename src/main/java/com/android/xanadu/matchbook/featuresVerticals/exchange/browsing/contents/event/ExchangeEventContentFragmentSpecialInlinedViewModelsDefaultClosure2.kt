/*
 * Delegates to the wrapped owner producer on every invoke and adds no caching, so each call reruns
 * the producer.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.event

import androidx.lifecycle.ViewModelStoreOwner

class ExchangeEventContentFragmentSpecialInlinedViewModelsDefaultClosure2(val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
