/*
 * Wraps the statusesLabels property of a BetslipViewModelActiveBets as a property reference,
 * reading the current value each time.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.viewmodels.BetslipViewModelActiveBets
import kotlin.jvm.internal.PropertyReference0Impl

// Property reference for statusesLabels
internal class ActiveFragmentSetupFiltersClosure1x1(receiver: Any?) :
    PropertyReference0Impl(receiver, BetslipViewModelActiveBets::class.java, "statusesLabels", "getStatusesLabels()Ljava/util/List;", 0) {
    /**
     * The receiver must be that view model, or the cast throws ClassCastException.
     */
    override fun get(): Any? = (receiver as BetslipViewModelActiveBets).statusesLabels
}
