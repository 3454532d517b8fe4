/*
 * Chooses the ViewModelProvider.Factory. It uses the lazily resolved owner's default factory when
 * the owner implements HasDefaultViewModelProviderFactory. Otherwise it uses the captured
 * fragment's default factory.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExchangeSportOrCompetitionContentFragmentSpecialInlinedViewModelsDefaultClosure5(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Unlike the extras lookup, the owner is always resolved here, even when the fragment
        // fallback is used.
        val owner = ownerDelegate.value
        var factory: HasDefaultViewModelProviderFactory? = null

        if (owner is HasDefaultViewModelProviderFactory) {
            factory = owner
        }

        var result: ViewModelProvider.Factory?
        if (factory != null) {
            result = factory.defaultViewModelProviderFactory
            // A null factory from the owner also falls through to the fragment.
            if (result != null) {
                return result
            }
        }

        result = fragment.defaultViewModelProviderFactory
        return result
    }
}
