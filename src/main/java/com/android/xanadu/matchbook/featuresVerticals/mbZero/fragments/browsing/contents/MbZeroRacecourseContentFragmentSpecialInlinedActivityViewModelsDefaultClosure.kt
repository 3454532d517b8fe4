package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * A provider for [ViewModelStore] that uses [this] [Fragment]'s [FragmentActivity]
 */
class MbZeroRacecourseContentFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * ViewModels kept here belong to the activity and outlive this fragment. Throws when the
     * fragment is not attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
