/*
 * Picks a view model factory: the lazy owner's default factory if it provides one, otherwise the
 * fragment's default factory.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExchangeRacecourseContentFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * For owners not implementing HasDefaultViewModelProviderFactory the let block yields null,
     * and the elvis falls back to the fragment; the owner is resolved first in every case.
     */
    override fun invoke() = ownerDelegate.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory
        else null
    } ?: fragment.defaultViewModelProviderFactory
}
