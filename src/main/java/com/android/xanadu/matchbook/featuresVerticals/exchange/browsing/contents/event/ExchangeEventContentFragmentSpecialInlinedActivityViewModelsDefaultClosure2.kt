/*
 * Supplies view-model creation extras: the optional producer's result if present, otherwise the
 * hosting activity's defaults; requireActivity throws when the fragment is detached.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ExchangeEventContentFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
