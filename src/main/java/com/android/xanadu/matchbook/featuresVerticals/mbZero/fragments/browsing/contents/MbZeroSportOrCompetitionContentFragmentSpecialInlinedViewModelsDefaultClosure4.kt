/*
 * Chooses creation extras for a view model, falling back step by step when the earlier source
 * gives nothing.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MbZeroSportOrCompetitionContentFragmentSpecialInlinedViewModelsDefaultClosure4(
    internal val `$extrasProducer`: Function0<CreationExtras?>?,
    internal val `$ownerDelegate`: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val `$extrasProducer` = `$extrasProducer`
        if (`$extrasProducer` != null) {
            val invoke = `$extrasProducer`.invoke()
            // A non-null result from the optional extras producer wins; a missing producer or a
            // null result moves on to the owner.
            if (invoke != null) return invoke
        }

        val owner = `$ownerDelegate`.value
        // An owner that implements HasDefaultViewModelProviderFactory gives its default extras;
        // any other owner gets CreationExtras.Empty, so the factory sees no extras at all.
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
