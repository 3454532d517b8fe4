package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.betting

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Supplies the fragment itself as the default owner.
class MbZeroBettingModalDialogSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Lambda<Fragment>(0),
    Function0<Fragment> {
    override fun invoke(): Fragment {
        // The fragment is the owner, so view models are scoped to its own store.
        return fragment
    }
}
