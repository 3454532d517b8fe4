/*
 * Calls the captured owner producer afresh on each invoke and keeps nothing. Whether callers get a
 * new owner each time depends only on that producer.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ActiveBetbuilderFragmentSpecialInlinedViewModelsDefaultClosure2(internal val ownerProducer: Function0<ViewModelStoreOwner>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    public override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
