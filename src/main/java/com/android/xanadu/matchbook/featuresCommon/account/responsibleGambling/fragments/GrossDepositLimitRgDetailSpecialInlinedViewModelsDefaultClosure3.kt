/*
 * Supplies the ViewModelStore of the owner held in a Lazy; the first read of value creates the
 * owner, and later calls reuse it.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class GrossDepositLimitRgDetailSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke() = ownerDelegate.value.viewModelStore
}
