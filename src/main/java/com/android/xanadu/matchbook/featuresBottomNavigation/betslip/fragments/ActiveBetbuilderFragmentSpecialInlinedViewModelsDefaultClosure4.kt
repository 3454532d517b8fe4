/*
 * Chooses the creation extras used to build a view model, in this order: first extras from the
 * caller's producer, then the owner's default extras, and last CreationExtras.Empty. The result is
 * never null.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActiveBetbuilderFragmentSpecialInlinedViewModelsDefaultClosure4(internal val extrasProducer: Function0<CreationExtras>?, internal val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        val extrasProducer: Function0<CreationExtras>? = extrasProducer
        val extras: CreationExtras? = (if (extrasProducer != null) extrasProducer.invoke() else null)
        // A producer that returns null falls through just as a missing producer does.
        if (extras != null)
            return extras
        // The owner is resolved only on this path, so a producer that returns extras never forces
        // the Lazy.
        val owner: ViewModelStoreOwner = ownerDelegate.value
        val it: HasDefaultViewModelProviderFactory? = (owner as? HasDefaultViewModelProviderFactory)
        val factoryOwner: HasDefaultViewModelProviderFactory? = it
        // An owner that is not a HasDefaultViewModelProviderFactory, such as a plain
        // ViewModelStoreOwner, ends in CreationExtras.Empty.
        return (if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else null)
                ?: CreationExtras.Empty
    }

}
