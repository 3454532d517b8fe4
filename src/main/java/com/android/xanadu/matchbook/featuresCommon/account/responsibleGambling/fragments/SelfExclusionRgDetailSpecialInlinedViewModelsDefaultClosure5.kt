package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Always returns a factory: the fragment's default is used when the owner offers none or returns
 * null.
 */
class SelfExclusionRgDetailSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Given the owner search for its default viewModelProviderFactory
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            // A null owner factory falls back to the fragment's, never to null.
            owner.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
        } else {
            // Or use the fragment's default one for owners that do not provide it
            thisViewModels.defaultViewModelProviderFactory
        }
    }
}
