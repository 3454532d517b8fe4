/*
 * A one-argument function bound to the view model's setActiveBetsSport. It forwards a sport string
 * to the receiver, which is cast to BetslipViewModelActiveBetbuilderBets on each call.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.viewmodels.BetslipViewModelActiveBetbuilderBets
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the descriptor passed here must agree with the setter called in invoke.
 */
internal class ActiveBetbuilderFragmentSetupFiltersClosure1x7x3(receiver: Any) : FunctionReferenceImpl(1, receiver,
    BetslipViewModelActiveBetbuilderBets::class.java, "setActiveBetsSport",
    "setActiveBetsSport(Ljava/lang/String;)V", 0), Function1<String, Any?> {
    public override fun invoke(p1: String) {
        (receiver as BetslipViewModelActiveBetbuilderBets).setActiveBetsSport(p1)
    }
}
