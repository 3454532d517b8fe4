/*
 * Hands the activity-scoped delegate the hosting activity's store, so view models are shared with
 * other users of that activity.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.containers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

// Supplies the hosting activity's view model store.
class MbZeroEventContainerFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws when the fragment is detached, so this runs only while the
        // fragment is attached.
        return fragment.requireActivity().viewModelStore
    }
}
