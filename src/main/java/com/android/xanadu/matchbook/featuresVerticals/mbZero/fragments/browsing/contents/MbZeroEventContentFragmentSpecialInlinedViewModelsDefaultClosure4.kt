/*
 * Produces CreationExtras for view-model creation. An explicit extras producer is preferred;
 * otherwise the defaults come from a lazily resolved owner.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MbZeroEventContentFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<*>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * The fallback runs when extrasProducer is null or returns null. An owner that lacks
     * HasDefaultViewModelProviderFactory then yields CreationExtras.Empty rather than null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: run {
        val owner = (ownerDelegate.value as ViewModelStoreOwner)
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
