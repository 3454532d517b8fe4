/*
 * Runs the stored producer on every call and casts its result to ViewModelStoreOwner, so a null or
 * other-typed result makes the cast throw.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ResponsibleGamblingFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: Function0<*>,
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
