/*
 * Returns the ViewModelStore of the owner held in a Lazy. Reading the value resolves the Lazy on
 * first use, and a non-owner value makes the cast throw.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ResponsibleGamblingFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<*>,
) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
