/*
 * Binds setActiveBetsStatus of a given BetslipViewModelActiveBets as a one-argument function, so
 * it can be passed where a (String) -> Any? is expected.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.viewmodels.BetslipViewModelActiveBets
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference for setActiveBetsStatus
internal class ActiveFragmentSetupFiltersClosure1x3(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, BetslipViewModelActiveBets::class.java, "setActiveBetsStatus", "setActiveBetsStatus(Ljava/lang/String;)V", 0),
    (String) -> Any? {
    /**
     * Each call passes the status string to the view model, and a receiver of another type throws
     * ClassCastException.
     */
    override fun invoke(status: String) {
        (receiver as BetslipViewModelActiveBets).setActiveBetsStatus(status)
    }
}
