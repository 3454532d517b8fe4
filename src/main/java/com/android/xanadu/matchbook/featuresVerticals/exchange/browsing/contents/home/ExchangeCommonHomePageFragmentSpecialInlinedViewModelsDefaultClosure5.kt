/*
 * Supplies a ViewModelProvider.Factory when invoked: it resolves the lazy owner, uses that owner's
 * default factory if the owner provides one, and otherwise falls back to the fragment's own
 * default factory.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExchangeCommonHomePageFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner at this point, so the owner must be obtainable
        // whenever a factory is requested.
        val owner = ownerDelegate.value
        return (if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null)
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
