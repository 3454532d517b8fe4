/*
 * Chooses creation extras for the activity-scoped delegate, preferring a passed producer over the
 * activity's defaults.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.containers

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Supplies creation extras, falling back to the hosting activity's defaults.
class MbZeroEventContainerFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment,
) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // This is null only when no producer was passed; the activity is then read, which needs
        // the fragment to be attached.
        var extras: CreationExtras? = null
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            extras = extrasProducer()
        }
        return extras ?: run { fragment.requireActivity().defaultViewModelCreationExtras }
    }
}
