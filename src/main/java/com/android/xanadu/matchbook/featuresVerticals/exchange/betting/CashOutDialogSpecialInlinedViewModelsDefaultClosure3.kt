/*
 * Returns the view-model store of the lazily resolved owner. Reading ownerDelegate.value resolves
 * the owner on the first call and reuses it after that.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CashOutDialogSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
