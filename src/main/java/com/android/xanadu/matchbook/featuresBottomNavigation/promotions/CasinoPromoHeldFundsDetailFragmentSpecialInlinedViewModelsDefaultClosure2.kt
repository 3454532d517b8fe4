/*
 * Invokes the wrapped producer and casts its result to ViewModelStoreOwner; a result of another
 * type makes the cast throw.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CasinoPromoHeldFundsDetailFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: Function0<*>) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
