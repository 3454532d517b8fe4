/*
 * A zero-argument function that returns the fragment it was built with on every call.
 */
package com.android.xanadu.matchbook.featuresCommon.account.fragments

import androidx.fragment.app.Fragment

class AccountFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
