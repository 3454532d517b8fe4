/*
 * Picks the factory used to create view models. It uses the resolved owner's default factory when
 * the owner provides one and otherwise the captured fragment's default factory.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ActiveBetbuilderFragmentSpecialInlinedViewModelsDefaultClosure5(internal val thisViewModels: Fragment, internal val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy here resolves the owner if nothing has resolved it yet.
        val owner: ViewModelStoreOwner = ownerDelegate.value
        // as? yields null for an owner that does not implement HasDefaultViewModelProviderFactory.
        val it: HasDefaultViewModelProviderFactory? = (owner as? HasDefaultViewModelProviderFactory)
        val factoryOwner: HasDefaultViewModelProviderFactory? = it
        // For example, an owner that is only a ViewModelStoreOwner falls back to the fragment's
        // factory, so a factory is always returned.
        return (if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null)
            ?: thisViewModels.defaultViewModelProviderFactory
    }
    
}
