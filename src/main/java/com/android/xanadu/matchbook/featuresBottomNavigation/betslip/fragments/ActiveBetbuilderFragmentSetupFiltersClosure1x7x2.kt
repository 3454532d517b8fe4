/*
 * A bound property reference to the view model's selectedSportLabel. It casts the receiver to
 * BetslipViewModelActiveBetbuilderBets on every get().
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.viewmodels.BetslipViewModelActiveBetbuilderBets
import kotlin.jvm.internal.PropertyReference0Impl

/**
 * The name and getter signature describe the property for reflection. They must stay consistent
 * with what get() returns.
 */
internal class ActiveBetbuilderFragmentSetupFiltersClosure1x7x2(receiver: Any) : PropertyReference0Impl(receiver,
    BetslipViewModelActiveBetbuilderBets::class.java, "selectedSportLabel",
    "getSelectedSportLabel()Ljava/lang/String;", 0) {
    public override fun get(): Any? {
        return (receiver as BetslipViewModelActiveBetbuilderBets).selectedSportLabel
    }
}
