/*
 * Each time it is invoked, it returns the fragment it was constructed with.
 */
package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.fragments

import androidx.fragment.app.Fragment

class GeneralSettingsFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
