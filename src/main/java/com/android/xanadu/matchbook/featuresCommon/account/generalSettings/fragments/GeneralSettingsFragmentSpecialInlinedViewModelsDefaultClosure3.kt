/*
 * Returns the ViewModelStore of the owner held in the Lazy; the owner is fetched from the Lazy
 * only when this is invoked.
 */
package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class GeneralSettingsFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
