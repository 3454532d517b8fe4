/*
 * Returns the ViewModelStore of the owner held in a Lazy.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Provides the ViewModelStore of the lazily resolved owner
class ActiveFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * Reading value resolves the owner if it is not resolved yet, so the owner is not created
     * before the first store request.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
