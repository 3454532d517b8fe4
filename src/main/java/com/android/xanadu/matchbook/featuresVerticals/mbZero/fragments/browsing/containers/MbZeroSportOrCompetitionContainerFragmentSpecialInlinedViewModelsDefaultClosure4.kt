/*
 * Chooses CreationExtras for a view model scoped to a lazily produced owner. It tries, in order,
 * the caller's producer, the owner's default extras, then CreationExtras.Empty.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.containers

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class MbZeroSportOrCompetitionContainerFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val `$extrasProducer`: Function0<CreationExtras?>?,
    private val `$ownerLazy`: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        if (`$extrasProducer` != null) {
            val extras = `$extrasProducer`.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Only reached when the producer is absent or returns null, so a non-null producer result
        // never forces the lazy owner.
        val owner = `$ownerLazy`.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
