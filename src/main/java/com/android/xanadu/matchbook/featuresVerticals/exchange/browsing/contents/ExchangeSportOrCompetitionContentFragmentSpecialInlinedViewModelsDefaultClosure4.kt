/*
 * Resolves CreationExtras for a view model in three steps: the caller's producer when it yields
 * non-null extras, then the owner's default extras, then CreationExtras.Empty.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExchangeSportOrCompetitionContentFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        if (extrasProducer != null) {
            val extras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }

        var factory: HasDefaultViewModelProviderFactory? = null
        // The owner is resolved only after the producer path fails, so a non-null producer result
        // never forces the Lazy.
        val owner = ownerDelegate.value

        if (owner is HasDefaultViewModelProviderFactory) {
            factory = owner
        }

        // An owner that does not implement HasDefaultViewModelProviderFactory gets
        // CreationExtras.Empty rather than null.
        return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty

    }
}
