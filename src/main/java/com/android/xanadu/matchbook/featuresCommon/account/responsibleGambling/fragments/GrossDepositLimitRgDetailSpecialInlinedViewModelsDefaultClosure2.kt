/*
 * Supplies a ViewModelStoreOwner by calling ownerProducer anew on each invoke, so any caching of
 * the owner has to be done by the caller.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class GrossDepositLimitRgDetailSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {

    override fun invoke() = ownerProducer()
}
