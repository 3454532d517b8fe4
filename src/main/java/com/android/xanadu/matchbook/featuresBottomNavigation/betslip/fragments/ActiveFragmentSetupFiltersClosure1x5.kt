/*
 * Exposes selectedSideLabel of a BetslipViewModelActiveBets as a property reference that reads the
 * live value on each get.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.viewmodels.BetslipViewModelActiveBets
import kotlin.jvm.internal.PropertyReference0Impl

// Property reference for selectedSideLabel
internal class ActiveFragmentSetupFiltersClosure1x5(receiver: Any?) :
    PropertyReference0Impl(receiver, BetslipViewModelActiveBets::class.java, "selectedSideLabel", "getSelectedSideLabel()Ljava/lang/String;", 0) {
    /**
     * Nothing is cached, so each get returns whatever side label the view model holds at that
     * moment.
     */
    override fun get(): Any? = (receiver as BetslipViewModelActiveBets).selectedSideLabel
}
