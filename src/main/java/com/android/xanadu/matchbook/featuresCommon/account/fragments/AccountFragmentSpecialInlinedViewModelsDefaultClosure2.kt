/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner, throwing if the result
 * is null or of another type.
 */
package com.android.xanadu.matchbook.featuresCommon.account.fragments

import androidx.lifecycle.ViewModelStoreOwner

class AccountFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: kotlin.jvm.functions.Function0<*>) : kotlin.jvm.functions.Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
