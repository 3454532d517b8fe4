/*
 * Supplies the fragment itself as the default owner for view model lookup.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.multiples.fragments.multiplesBuild

import androidx.fragment.app.Fragment

class MultiplesBuildFragmentSpecialInlinedViewModelsDefaultClosure(
    private val thisViewModels: Fragment
) : () -> Fragment {

    override fun invoke() = thisViewModels
}
