/*
 * Calls the supplied owner producer on every invocation and returns its result without caching, so
 * repeated calls may yield different owners.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.containers

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CasinoEveryMatrixContainerFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner ):
    Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }

}
