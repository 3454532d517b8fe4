package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.containers.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Provides the [Factory] of the [ownerDelegate]. If it does not have a default Factory,
 * it will return the default Factory from the [fragment].
 */
class ExchangeEventContainerFragmentSpecialInlinedViewModelsDefaultClosure5(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    /**
     * The fragment's factory is used only when the owner does not implement
     * HasDefaultViewModelProviderFactory. The lazy owner is read on every call but created at most
     * once.
     */
    override operator fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.let { hasDefault -> hasDefault.defaultViewModelProviderFactory }
            ?: fragment.defaultViewModelProviderFactory
    }
}
