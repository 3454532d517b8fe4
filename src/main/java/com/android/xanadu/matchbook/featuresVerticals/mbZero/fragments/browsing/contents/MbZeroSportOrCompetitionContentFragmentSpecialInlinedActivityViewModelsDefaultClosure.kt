/*
 * Supplies the view model store of the activity that hosts the captured fragment, so view models
 * obtained through it are shared with that activity; requireActivity throws when the fragment is
 * not attached.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MbZeroSportOrCompetitionContentFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    internal val `$this_activityViewModels`: Fragment
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = `$this_activityViewModels`.requireActivity().viewModelStore
}
