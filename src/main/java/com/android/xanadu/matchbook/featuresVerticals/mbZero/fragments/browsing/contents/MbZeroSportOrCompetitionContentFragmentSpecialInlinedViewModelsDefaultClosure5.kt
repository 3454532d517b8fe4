/*
 * Picks the factory used to build a view model, either the owner's default factory or the captured
 * fragment's default factory.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MbZeroSportOrCompetitionContentFragmentSpecialInlinedViewModelsDefaultClosure5(
    internal val `$this_viewModels`: Fragment,
    internal val `$ownerDelegate`: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner: ViewModelStoreOwner = `$ownerDelegate`.value
        // Example: when the owner is the fragment itself, its own factory is used; an owner
        // lacking HasDefaultViewModelProviderFactory, such as a bare store owner, falls back to
        // the fragment's default factory.
        return (if ((owner is HasDefaultViewModelProviderFactory)) owner.defaultViewModelProviderFactory else null)
            ?: `$this_viewModels`.defaultViewModelProviderFactory
    }
}
