/*
 * Supplies the lazily resolved owner's store. The owner is resolved on the first read of value and
 * reused after that.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.contents

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CasinoEmLobbyFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {

    override fun invoke() = ownerDelegate.value.viewModelStore
}
