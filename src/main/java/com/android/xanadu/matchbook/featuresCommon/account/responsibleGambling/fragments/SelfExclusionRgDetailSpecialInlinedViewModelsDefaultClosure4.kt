package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A given producer always wins, even when the owner has its own defaults, and the lazy owner is
 * then never resolved.
 */
class SelfExclusionRgDetailSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // If there are defined creation extras use these first
        extrasProducer?.let { return it.invoke() }

        // Otherwise look for the owner's default ones
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Or use the empty extras for owners that do not provide defaults
            CreationExtras.Empty
        }
    }
}
