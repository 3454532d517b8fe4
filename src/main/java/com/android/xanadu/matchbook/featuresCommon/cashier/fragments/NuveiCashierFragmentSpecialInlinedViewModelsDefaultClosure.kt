/*
 * Returns the captured fragment each time it is invoked, as a zero-argument supplier of that
 * instance.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class NuveiCashierFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }

}
