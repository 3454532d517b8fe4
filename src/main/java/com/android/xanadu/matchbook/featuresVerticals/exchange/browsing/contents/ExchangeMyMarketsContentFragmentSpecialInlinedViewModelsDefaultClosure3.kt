/*
 * Returns the view model store of the lazily held owner; reading the Lazy value resolves the owner
 * if it is not resolved yet.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ExchangeMyMarketsContentFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
