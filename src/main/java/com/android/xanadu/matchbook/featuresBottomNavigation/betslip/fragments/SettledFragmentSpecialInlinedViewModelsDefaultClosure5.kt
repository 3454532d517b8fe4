/*
 * Supplies the ViewModelProvider.Factory for a view model tied to a lazily resolved store owner,
 * choosing between that owner's default factory and the fragment's.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class SettledFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerDelegate.value resolves the lazy owner on the first call, so the owner must be
     * available by then.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // First try the owner's default factory, then fallback to fragment's own default factory
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
