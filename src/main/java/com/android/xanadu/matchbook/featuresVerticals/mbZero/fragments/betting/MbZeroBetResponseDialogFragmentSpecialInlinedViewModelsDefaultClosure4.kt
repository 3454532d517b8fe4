/*
 * Chooses creation extras in a fixed order of preference, and resolves the lazy owner only when no
 * extras producer was passed.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.betting

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Supplies creation extras, falling back to the owner's defaults or an empty set.
class MbZeroBetResponseDialogFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Stays null only when no producer was given, since the producer's own result is non-null.
        var extras: CreationExtras? = null
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            extras = extrasProducer()
        }
        return extras ?: run {
            // The owner is built here, in the fallback only, so passing a producer never forces it
            // to be resolved.
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                // An owner without a default factory gets no extras rather than a failure.
                CreationExtras.Empty
            }
        }
    }
}
