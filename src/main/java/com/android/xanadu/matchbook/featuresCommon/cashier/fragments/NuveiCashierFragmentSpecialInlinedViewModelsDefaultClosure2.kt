/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner, so a result of another
 * type, or null, makes the cast throw.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class NuveiCashierFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> Any?
) : Lambda<ViewModelStoreOwner>(0
), Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }

}
