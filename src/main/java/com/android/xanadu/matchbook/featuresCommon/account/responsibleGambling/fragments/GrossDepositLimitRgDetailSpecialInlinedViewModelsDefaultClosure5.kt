/*
 * Picks the ViewModelProvider.Factory for a view model: the owner's default factory when it has
 * one, otherwise the fragment's own default factory.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class GrossDepositLimitRgDetailSpecialInlinedViewModelsDefaultClosure5(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value creates the owner if the Lazy was not yet read; an owner without
        // HasDefaultViewModelProviderFactory gives null here and the fragment's factory is used.
        val factory = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if(factory!=null) factory else thisViewModels.defaultViewModelProviderFactory
    }
}
