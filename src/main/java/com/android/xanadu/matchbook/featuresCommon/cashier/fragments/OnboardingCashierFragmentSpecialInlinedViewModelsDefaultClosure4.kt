/*
 * Supplies creation extras for building a view model. Extras from the optional producer are used
 * first; otherwise the owner's default extras; otherwise an empty set.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OnboardingCashierFragmentSpecialInlinedViewModelsDefaultClosure4(private val extrasProducer: (() -> CreationExtras?)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
        () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        val extras = extrasProducer?.invoke()
        return if (extras != null) {
            extras
        } else {
            val owner = ownerDelegate.value
            // An owner without a default factory offers no default extras, so the empty extras
            // object is returned instead of null.
            if (owner !is HasDefaultViewModelProviderFactory)
                CreationExtras.Empty
            else
                owner.defaultViewModelCreationExtras
        }
    }
}
