/*
 * Returns the fragment given at construction, the same instance on every invoke, as a no-argument
 * function.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

 class SettledBetsContentFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
