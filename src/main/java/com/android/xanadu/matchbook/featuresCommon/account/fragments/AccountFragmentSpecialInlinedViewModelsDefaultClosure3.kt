/*
 * Returns the view model store of the lazily held owner, and reading the value resolves the owner
 * if nothing has done so yet.
 */
package com.android.xanadu.matchbook.featuresCommon.account.fragments

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import androidx.lifecycle.ViewModelStoreOwner

class AccountFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
