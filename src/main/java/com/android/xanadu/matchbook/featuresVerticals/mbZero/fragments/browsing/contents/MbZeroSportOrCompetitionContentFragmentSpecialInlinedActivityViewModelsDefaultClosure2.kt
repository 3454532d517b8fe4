/*
 * Supplies creation extras for an activity-scoped view model, and the optional extras producer
 * wins when it exists and returns non-null.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MbZeroSportOrCompetitionContentFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    internal val `$extrasProducer`: Function0<CreationExtras?>?,
    internal val `$this_activityViewModels`: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val `$extrasProducer` = `$extrasProducer`
        if (`$extrasProducer` != null) {
            val invoke = `$extrasProducer`.invoke()
            // A producer that returns null falls through to the activity default instead of
            // failing.
            if (invoke != null) return invoke
        }

        // Otherwise the hosting activity's default extras are used; requireActivity throws if the
        // fragment has no activity at the moment of the call.
        return `$this_activityViewModels`.requireActivity().defaultViewModelCreationExtras
    }
}
