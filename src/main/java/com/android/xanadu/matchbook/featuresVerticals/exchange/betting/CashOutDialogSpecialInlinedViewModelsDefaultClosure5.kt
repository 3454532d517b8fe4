/*
 * Chooses the view-model factory: the owner's default factory when the owner provides one, and
 * otherwise the default factory of the captured fragment.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CashOutDialogSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value resolves the owner on first use and reuses it on later calls.
        val ownerValue = ownerDelegate.value
        if (ownerValue is HasDefaultViewModelProviderFactory) {
            val factoryPromise = ownerValue.defaultViewModelProviderFactory
            // An owner whose default factory comes back null falls through to the fragment's
            // factory below.
            if (factoryPromise != null) {
                return factoryPromise
            }
        }
        return thisViewModels.defaultViewModelProviderFactory
    }
}
