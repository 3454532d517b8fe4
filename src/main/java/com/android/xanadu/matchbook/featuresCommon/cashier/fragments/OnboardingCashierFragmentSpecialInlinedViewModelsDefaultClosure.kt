/*
 * Function object that returns the fragment it was built with, giving back the same reference on
 * every call.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier.fragments

import androidx.fragment.app.Fragment

class OnboardingCashierFragmentSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment) :
        () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
