/*
 * A bound property reference to the view model's sidesLabels list. Each get() casts the receiver
 * to BetslipViewModelActiveBetbuilderBets, so a receiver of the wrong type throws
 * ClassCastException.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.viewmodels.BetslipViewModelActiveBetbuilderBets
import kotlin.jvm.internal.PropertyReference0Impl

internal class ActiveBetbuilderFragmentSetupFiltersClosure1x4(receiver: Any) : PropertyReference0Impl(receiver,
    BetslipViewModelActiveBetbuilderBets::class.java, "sidesLabels",
    "getSidesLabels()Ljava/util/List;", 0) {
    /**
     * Reads the list again on every call and never caches it.
     */
    public override fun get(): Any? {
        return (receiver as BetslipViewModelActiveBetbuilderBets).sidesLabels
    }
}
