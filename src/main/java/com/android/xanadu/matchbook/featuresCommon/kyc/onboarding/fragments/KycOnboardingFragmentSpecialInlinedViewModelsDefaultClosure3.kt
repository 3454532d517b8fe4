/*
 * Returns the ViewModelStore of the lazily resolved owner, so the owner is only looked up when a
 * store is requested.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.onboarding.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class KycOnboardingFragmentSpecialInlinedViewModelsDefaultClosure3(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
