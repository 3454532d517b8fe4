/*
 * Picks the CreationExtras for building a view model: a non-null result from the optional producer
 * wins, then the lazily resolved owner's defaults, then an empty set.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier.fragments

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class NuveiCashierFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<*>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val result = extrasProducer?.invoke()
        // If the producer is absent or returns null, the code falls through, and only then is the
        // Lazy owner forced.
        if (result != null) {
            return result
        }
        // Resolves the lazily created ViewModelStoreOwner.
        val owner = (ownerDelegate.value as ViewModelStoreOwner)
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }

}
