/*
 * Binds setActiveBetsSport of a given BetslipViewModelActiveBets as a one-argument function, so it
 * can be passed where a (String) -> Any? is expected.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.viewmodels.BetslipViewModelActiveBets
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference for setActiveBetsSport
internal class ActiveFragmentSetupFiltersClosure1x7x3(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, BetslipViewModelActiveBets::class.java, "setActiveBetsSport", "setActiveBetsSport(Ljava/lang/String;)V", 0),
    (String) -> Any? {
    /**
     * Each call passes the sport string to the view model, and a receiver of another type throws
     * ClassCastException.
     */
    override fun invoke(sport: String) {
        (receiver as BetslipViewModelActiveBets).setActiveBetsSport(sport)
    }
}
