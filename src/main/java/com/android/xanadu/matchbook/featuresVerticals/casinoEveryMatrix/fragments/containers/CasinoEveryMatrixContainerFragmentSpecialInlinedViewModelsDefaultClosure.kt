/*
 * Returns the captured fragment unchanged on every call; AndroidX fragments implement
 * ViewModelStoreOwner, so the result can serve as an owner.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.containers

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CasinoEveryMatrixContainerFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment):
    Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
