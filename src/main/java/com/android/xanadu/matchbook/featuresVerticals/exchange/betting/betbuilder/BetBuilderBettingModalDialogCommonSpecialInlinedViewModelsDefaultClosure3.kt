/*
 * Returns the ViewModelStore of the owner held in the Lazy, and resolves that owner the first time
 * it is read.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.betbuilder

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class BetBuilderBettingModalDialogCommonSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore>, Lambda<ViewModelStore>(0) {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore

}
