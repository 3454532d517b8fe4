/*
 * Supplies the host activity's default ViewModelProvider.Factory on each call.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * A provider for [ViewModelProvider.Factory] that uses [this] [Fragment]'s [FragmentActivity]
 */
class MbZeroRacecourseContentFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws IllegalStateException when the fragment isn't attached, so invoke
     * only once attached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
