/*
 * Returns the fragment it was built with each time it is invoked, as a zero-argument function.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class CasinoPromoHeldFundsDetailFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment): Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
