/*
 * Exposes selectedStatusLabel of a BetslipViewModelActiveBets as a property reference whose get
 * reads the live value.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.viewmodels.BetslipViewModelActiveBets
import kotlin.jvm.internal.PropertyReference0Impl

// Property reference for selectedStatusLabel
internal class ActiveFragmentSetupFiltersClosure1x2(receiver: Any?) :
    PropertyReference0Impl(receiver, BetslipViewModelActiveBets::class.java, "selectedStatusLabel", "getSelectedStatusLabel()Ljava/lang/String;", 0) {
    /**
     * Nothing is cached, so each get returns the label the view model holds at that moment.
     */
    override fun get(): Any? = (receiver as BetslipViewModelActiveBets).selectedStatusLabel
}
