/*
 * Returns the fragment it was built with every time it is invoked, for use as the producer of a
 * view-model owner.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.betbuilder

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

class BetBuilderBettingModalDialogCommonSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment) : Function0<Fragment>, Lambda<Fragment>(0) {
    override fun invoke(): Fragment = thisViewModels
}
