/*
 * Supplies creation extras for a view model scoped to the fragment's activity.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ExchangeMyMarketsContentFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * The caller's producer wins when it is non-null; otherwise the activity's defaults are used,
     * and requireActivity throws if the fragment is unattached.
     */
    override fun invoke() = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
