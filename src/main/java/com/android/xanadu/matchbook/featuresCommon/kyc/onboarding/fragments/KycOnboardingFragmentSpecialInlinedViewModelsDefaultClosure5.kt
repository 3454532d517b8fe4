/*
 * Chooses the ViewModelProvider.Factory to use. It takes the lazily resolved owner's default
 * factory when the owner has one, and otherwise uses the fragment's own default factory.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.onboarding.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class KycOnboardingFragmentSpecialInlinedViewModelsDefaultClosure5(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    /**
     * Reading owner.value here forces the Lazy, so the owner is first resolved when a factory is
     * asked for.
     */
    override fun invoke(): ViewModelProvider.Factory = owner.value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory }
}
