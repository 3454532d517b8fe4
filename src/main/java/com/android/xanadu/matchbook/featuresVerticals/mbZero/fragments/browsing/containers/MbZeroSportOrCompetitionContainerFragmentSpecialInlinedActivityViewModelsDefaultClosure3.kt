/*
 * Supplies the host activity's default ViewModelProvider.Factory on demand, for creating
 * activity-scoped view models.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.containers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class MbZeroSportOrCompetitionContainerFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val `$this_activityViewModels`: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Read at invoke time, so the fragment must be attached then, since requireActivity throws
        // otherwise.
        return `$this_activityViewModels`.requireActivity().defaultViewModelProviderFactory
    }
}
