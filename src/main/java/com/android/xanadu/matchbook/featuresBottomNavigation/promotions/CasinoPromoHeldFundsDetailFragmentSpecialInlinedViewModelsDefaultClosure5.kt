/*
 * Picks the ViewModelProvider.Factory used to create a view model from the lazily resolved owner,
 * falling back to the fragment's own default factory.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CasinoPromoHeldFundsDetailFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // For example, an owner that is a plain ViewModelStoreOwner without
        // HasDefaultViewModelProviderFactory fails the safe cast and gets
        // fragment.defaultViewModelProviderFactory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
