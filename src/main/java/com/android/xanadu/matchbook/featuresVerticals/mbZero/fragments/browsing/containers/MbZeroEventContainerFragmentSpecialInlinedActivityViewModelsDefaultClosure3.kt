/*
 * Hands the activity-scoped delegate the hosting activity's default factory.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.containers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

// Supplies the hosting activity's default factory.
class MbZeroEventContainerFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // If called while the fragment is detached, requireActivity throws instead of returning a
        // factory.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
