/*
 * Lazily yields the host activity's ViewModelStore, so view models come from the activity's scope,
 * not the fragment's.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.containers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class MbZeroSportOrCompetitionContainerFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val `$this_activityViewModels`: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws when the fragment is not attached.
        return `$this_activityViewModels`.requireActivity().viewModelStore
    }
}
