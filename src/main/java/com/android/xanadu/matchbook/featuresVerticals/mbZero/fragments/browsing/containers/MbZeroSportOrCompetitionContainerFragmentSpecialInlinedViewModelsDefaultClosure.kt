/*
 * Returns the fragment itself, making the fragment its own default view model owner.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.containers

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class MbZeroSportOrCompetitionContainerFragmentSpecialInlinedViewModelsDefaultClosure(private val `$this_viewModels`: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return `$this_viewModels`
    }
}
