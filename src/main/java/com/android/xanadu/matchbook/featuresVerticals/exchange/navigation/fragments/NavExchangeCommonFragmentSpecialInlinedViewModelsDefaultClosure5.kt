/*
 * Builds the ViewModelProvider.Factory that a fragment's view-model lookup uses. The owner is held
 * as a Lazy and is resolved only when invoke runs, so the owner need not exist when this object is
 * created.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class NavExchangeCommonFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,

    ) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // Prefer the owner's default factory, fall back to the fragment's own
        var factory: ViewModelProvider.Factory = when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
            else -> null
        } ?: thisViewModels.defaultViewModelProviderFactory
        return factory
    }
}
