/*
 * Supplies the host activity's default ViewModelProvider.Factory for view models kept in the
 * activity's store.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.containers.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Provides the [ViewModelProvider.Factory] of the parent [fragment]'s [FragmentActivity]
 */
class ExchangeEventContainerFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * The factory is looked up on each call and needs the fragment attached.
     */
    override operator fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
