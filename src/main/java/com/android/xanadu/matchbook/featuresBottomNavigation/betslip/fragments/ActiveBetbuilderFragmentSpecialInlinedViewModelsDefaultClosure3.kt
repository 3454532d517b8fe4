/*
 * Gives the view-model store of an owner held in a Lazy.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ActiveBetbuilderFragmentSpecialInlinedViewModelsDefaultClosure3(internal val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        // The first read of ownerDelegate.value resolves the owner, and later calls reuse the
        // Lazy's value.
        return ownerDelegate.value.viewModelStore
    }
}
