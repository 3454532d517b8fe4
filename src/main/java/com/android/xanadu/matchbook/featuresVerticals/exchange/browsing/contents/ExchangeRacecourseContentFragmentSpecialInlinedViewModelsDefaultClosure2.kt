/*
 * Delegates the function interface to the given owner producer, so calling this object calls that
 * producer.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import androidx.lifecycle.ViewModelStoreOwner

class ExchangeRacecourseContentFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner by ownerProducer
