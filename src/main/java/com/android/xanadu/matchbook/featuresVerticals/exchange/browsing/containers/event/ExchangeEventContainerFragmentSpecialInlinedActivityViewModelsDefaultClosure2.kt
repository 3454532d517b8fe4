/*
 * Supplies CreationExtras for an activity-scoped view model, using the caller's producer when
 * there is one.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.containers.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the [CreationExtras] of the parent [fragment]'s [FragmentActivity]
 */
class ExchangeEventContainerFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    /**
     * A null extrasProducer falls back to the host activity's default extras; requireActivity
     * throws while the fragment is unattached.
     */
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
