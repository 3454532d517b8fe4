package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the view model owner.
class TransactionsContentFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    /**
     * Returns the same fragment every call, so view models are scoped to this fragment.
     */
    override fun invoke(): Fragment {
        return fragment
    }

}
