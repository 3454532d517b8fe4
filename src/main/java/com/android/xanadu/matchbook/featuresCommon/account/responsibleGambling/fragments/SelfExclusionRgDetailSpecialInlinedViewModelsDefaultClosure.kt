/*
 * Wraps a fragment in a no-argument function that returns that same fragment on every call.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import androidx.fragment.app.Fragment

class SelfExclusionRgDetailSpecialInlinedViewModelsDefaultClosure(
    private val thisViewModels: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
