/*
 * Picks the CreationExtras for building a view model by trying three sources in order.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class GrossDepositLimitRgDetailSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // extrasProducer wins when present and non-null; next come the owner's default extras if
        // it implements HasDefaultViewModelProviderFactory; otherwise CreationExtras.Empty, so the
        // result is never null.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
