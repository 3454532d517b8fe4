/*
 * Calls the given producer and casts the result to ViewModelStoreOwner, so a result of any other
 * type throws ClassCastException.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.betbuilder

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class BetBuilderBettingModalDialogCommonSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: Function0<*>) : Function0<ViewModelStoreOwner>, Lambda<ViewModelStoreOwner>(0) {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner

}
