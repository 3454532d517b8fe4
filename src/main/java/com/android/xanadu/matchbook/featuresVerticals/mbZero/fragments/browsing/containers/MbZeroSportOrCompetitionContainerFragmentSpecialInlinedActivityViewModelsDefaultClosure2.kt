/*
 * Picks the CreationExtras for an activity-scoped view model. It uses the caller's producer result
 * when a producer is given and returns non-null, otherwise the host activity's default extras.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.containers

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class MbZeroSportOrCompetitionContainerFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val `$extrasProducer`: Function0<CreationExtras?>?,
    private val `$this_activityViewModels`: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        if (`$extrasProducer` != null) {
            // A producer that returns null falls back exactly as if no producer were given.
            return `$extrasProducer`.invoke() ?: `$this_activityViewModels`.requireActivity().defaultViewModelCreationExtras
        }
        return `$this_activityViewModels`.requireActivity().defaultViewModelCreationExtras
    }
}
