/*
 * Produces the CreationExtras for an activity-scoped view model lookup, trying the optional
 * producer first.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.containers

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CasinoEveryMatrixContainerFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment):
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null producer, or one that returns null, falls back to the host activity's default
        // extras, which requires the fragment to be attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

}
