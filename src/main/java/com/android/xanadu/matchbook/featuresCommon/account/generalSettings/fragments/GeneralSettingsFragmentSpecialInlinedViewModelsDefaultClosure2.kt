/*
 * Calls the wrapped producer on every invocation and casts its result to ViewModelStoreOwner; a
 * result of any other type throws.
 */
package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.fragments

import androidx.lifecycle.ViewModelStoreOwner

class GeneralSettingsFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: Function0<*>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
