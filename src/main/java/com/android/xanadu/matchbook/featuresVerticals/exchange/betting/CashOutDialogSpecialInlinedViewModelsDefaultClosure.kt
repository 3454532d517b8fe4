/*
 * A zero-argument function that always returns the fragment it was given when it was built.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class CashOutDialogSpecialInlinedViewModelsDefaultClosure(
    private val thisViewModels: Fragment
) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
