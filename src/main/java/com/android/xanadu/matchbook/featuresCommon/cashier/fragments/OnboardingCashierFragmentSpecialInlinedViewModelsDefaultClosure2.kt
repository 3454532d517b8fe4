/*
 * Function object that forwards to the wrapped owner producer, so each call runs that producer
 * again without caching.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier.fragments

import androidx.lifecycle.ViewModelStoreOwner

class OnboardingCashierFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) :
        () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
