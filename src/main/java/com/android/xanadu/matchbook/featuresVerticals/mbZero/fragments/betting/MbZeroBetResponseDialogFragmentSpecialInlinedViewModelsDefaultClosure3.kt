/*
 * Hands the viewModels delegate the store of a lazily resolved owner.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.betting

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Supplies the owner's view model store for the viewModels delegate.
class MbZeroBetResponseDialogFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Reading value builds the owner on the first call and reuses it afterwards, so each call
        // returns that one owner's store.
        return ownerDelegate.value.viewModelStore
    }
}
