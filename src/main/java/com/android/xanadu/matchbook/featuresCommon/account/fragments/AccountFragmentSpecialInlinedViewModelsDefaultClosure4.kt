/*
 * Chooses the creation extras used when a view model is built.
 */
package com.android.xanadu.matchbook.featuresCommon.account.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class AccountFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        val extras = extrasProducer?.invoke()
        // The fallback order is the producer's extras, then the owner's default extras when it
        // offers a default factory, then CreationExtras.Empty, so a null producer with a plain
        // owner yields Empty.
        return extras ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
