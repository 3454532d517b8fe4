/*
 * Implements a zero-argument function returning creation extras, for a view model lookup whose
 * store owner is resolved lazily. Being a Lambda of arity 0 and a function type, it can be passed
 * wherever such a producer is expected.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies creation extras: the given producer's result, else the owner's defaults, else empty extras.
 */
class TimeOutRgDetailSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A producer that returns null falls through just as a missing one does, and only then is
        // the lazy owner resolved.
        return extrasProducer?.invoke() ?: ownerDelegate.value.run {
            if (this is HasDefaultViewModelProviderFactory)
                defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}
