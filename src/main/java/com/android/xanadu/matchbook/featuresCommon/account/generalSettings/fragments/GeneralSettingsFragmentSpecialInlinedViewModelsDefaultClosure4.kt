package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class GeneralSettingsFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Extras from the producer win; a missing producer or a null result falls back to the owner's
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // The owner is read only when the producer gives nothing.
        val owner = ownerLazy.value
        // Owners without a default factory get CreationExtras.Empty, so a null is never returned.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
