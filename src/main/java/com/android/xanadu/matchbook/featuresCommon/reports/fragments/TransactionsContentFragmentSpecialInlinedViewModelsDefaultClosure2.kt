package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import androidx.lifecycle.ViewModelStoreOwner

// Resolves the view model store owner from the owner producer.
class TransactionsContentFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: Function0<*>) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        // This is an unchecked cast. A producer that returns something other than a
        // ViewModelStoreOwner throws ClassCastException here.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }

}
