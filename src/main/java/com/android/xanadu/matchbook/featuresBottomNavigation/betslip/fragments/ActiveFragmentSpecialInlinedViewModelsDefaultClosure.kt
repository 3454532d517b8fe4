package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Default owner producer for viewModels(): the fragment itself
class ActiveFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    /**
     * This makes the view model come from this fragment's own ViewModelStore.
     */
    override fun invoke(): Fragment = fragment
}
