/*
 * Resolves the view model factory from the lazy owner, falling back to the fragment.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.betting

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Supplies the owner's default factory, falling back to the fragment's.
class MbZeroBettingModalDialogSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            // Example: when the owner is the fragment itself, both paths yield the same default
            // factory.
            owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else {
            // An owner that offers only a store, without a default factory, always gets the
            // fragment's factory.
            fragment.defaultViewModelProviderFactory
        }
    }
}
