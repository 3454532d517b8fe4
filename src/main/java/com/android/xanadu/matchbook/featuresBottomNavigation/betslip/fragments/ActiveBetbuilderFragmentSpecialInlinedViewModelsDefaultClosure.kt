/*
 * Returns the fragment captured at construction as the owner for view-model lookup. Every call
 * gives that same instance.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Default owner producer for viewModels(): the fragment itself.
class ActiveBetbuilderFragmentSpecialInlinedViewModelsDefaultClosure(internal val thisViewModels: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    public override fun invoke(): Fragment {
        return thisViewModels
    }
}
