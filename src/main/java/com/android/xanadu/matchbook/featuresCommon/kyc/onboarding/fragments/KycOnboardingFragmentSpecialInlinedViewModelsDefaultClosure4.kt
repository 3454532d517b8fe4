/*
 * Builds CreationExtras for ViewModel creation. It prefers the supplied producer, then the owner's
 * default extras, and falls back to CreationExtras.Empty when the owner provides no default
 * factory.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.onboarding.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class KycOnboardingFragmentSpecialInlinedViewModelsDefaultClosure4(private val extrasProducer: (() -> CreationExtras)?, private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: owner.value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
}
