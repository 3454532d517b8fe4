/*
 * Reads the ViewModelStore from a lazily held owner, and the first invoke forces the Lazy, so the
 * owner is created only when the store is first needed.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier.fragments

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class NuveiCashierFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<*>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // Resolves the lazily created ViewModelStoreOwner.
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }

}
