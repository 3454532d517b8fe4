/*
 * Supplies the hosting activity's default view model factory, so an activity-scoped view model is
 * built as the activity would build it; throws when the fragment has no activity.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MbZeroSportOrCompetitionContentFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    internal val `$this_activityViewModels`: Fragment
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        `$this_activityViewModels`.requireActivity().defaultViewModelProviderFactory
}
