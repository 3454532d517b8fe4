package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.containers

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Supplies the view model store owner for the viewModels delegate.
class MbZeroEventContainerFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: (() -> ViewModelStoreOwner)) :
    Lambda<ViewModelStoreOwner>(0),
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Calls the producer on every invocation; nothing here caches the owner it returns.
        return ownerProducer()
    }
}
