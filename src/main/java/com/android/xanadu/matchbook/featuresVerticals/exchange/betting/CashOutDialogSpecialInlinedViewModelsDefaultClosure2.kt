/*
 * Calls the owner producer and casts the result to ViewModelStoreOwner. A null result, or one of
 * another type, makes the cast throw.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CashOutDialogSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> Any?
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
