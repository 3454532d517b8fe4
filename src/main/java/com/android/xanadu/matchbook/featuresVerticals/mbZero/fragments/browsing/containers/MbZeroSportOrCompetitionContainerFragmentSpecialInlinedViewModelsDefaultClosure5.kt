/*
 * Chooses the ViewModelProvider.Factory for a view model scoped to a lazily produced owner. It
 * prefers the owner's own default factory and otherwise uses the fragment's.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.containers

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class MbZeroSportOrCompetitionContainerFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val `$this_viewModels`: Fragment,
    private val `$ownerLazy`: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = `$ownerLazy`.value
        // An owner that is a ViewModelStoreOwner but not a HasDefaultViewModelProviderFactory
        // falls back to the fragment's factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: `$this_viewModels`.defaultViewModelProviderFactory
    }
}
