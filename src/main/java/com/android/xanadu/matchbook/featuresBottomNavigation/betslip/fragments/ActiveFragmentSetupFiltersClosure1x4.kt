/*
 * Wraps the sidesLabels property of a BetslipViewModelActiveBets as a property reference that
 * reads the current list on each get.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.viewmodels.BetslipViewModelActiveBets
import kotlin.jvm.internal.PropertyReference0Impl

// Property reference for sidesLabels
internal class ActiveFragmentSetupFiltersClosure1x4(receiver: Any?) :
    PropertyReference0Impl(receiver, BetslipViewModelActiveBets::class.java, "sidesLabels", "getSidesLabels()Ljava/util/List;", 0) {
    /**
     * The receiver must be that view model, or the cast throws ClassCastException.
     */
    override fun get(): Any? = (receiver as BetslipViewModelActiveBets).sidesLabels
}
