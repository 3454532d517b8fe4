/*
 * Chooses a ViewModelProvider.Factory. When the owner implements
 * HasDefaultViewModelProviderFactory, its default factory is used. The fragment's default factory
 * is used instead when the owner's factory is null or the owner lacks that interface. Reading
 * ownerDelegate.value may create the lazy owner.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class BetResponseDialogFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
            return (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
        return fragment.defaultViewModelProviderFactory
    }

}
