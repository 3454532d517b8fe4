/*
 * Chooses the creation extras. The caller's producer wins if it exists and returns non-null.
 * Otherwise the owner's default extras are used if the owner offers a default factory, and
 * CreationExtras.Empty if it does not.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CashOutDialogSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasFromLambda = extrasProducer?.invoke()
        return if (extrasFromLambda != null) {
            extrasFromLambda
        } else {
            // This branch runs only when no extras came from the producer, so the lazy owner is
            // resolved only here.
            var ownerValue = ownerDelegate.value
            if (ownerValue is HasDefaultViewModelProviderFactory) {
                ownerValue.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
