/*
 * Picks the CreationExtras to use. A non-null result from the optional extras producer wins.
 * Otherwise it uses the lazily resolved owner's default extras, or CreationExtras.Empty when the
 * owner has no default provider factory.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ResponsibleGamblingFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: Function0<*>?,
    private val ownerDelegate: Lazy<*>,
) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val function = extrasProducer
        if (function != null) {
            // A producer that returns null is handled like having no producer at all, so the
            // fallback below still runs.
            val extras = function() as CreationExtras?
            if (extras != null) {
                return extras
            }
        }
        // Fall back to the owner's default extras, or empty extras
        val owner = ownerDelegate.value as ViewModelStoreOwner
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
