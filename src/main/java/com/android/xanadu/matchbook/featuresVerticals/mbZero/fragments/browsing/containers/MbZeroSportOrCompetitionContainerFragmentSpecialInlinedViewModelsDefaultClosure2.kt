/*
 * Calls the given owner producer and casts its result to ViewModelStoreOwner.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.containers

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class MbZeroSportOrCompetitionContainerFragmentSpecialInlinedViewModelsDefaultClosure2(private val `$ownerProducer`: Function0<*>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // A producer result that is null or not a ViewModelStoreOwner makes this cast throw.
        return `$ownerProducer`.invoke() as ViewModelStoreOwner
    }
}
