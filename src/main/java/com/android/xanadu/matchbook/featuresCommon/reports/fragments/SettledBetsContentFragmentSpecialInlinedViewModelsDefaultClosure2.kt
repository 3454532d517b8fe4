/*
 * Adapts an owner-producing lambda to Function0; every invoke calls the producer again, so any
 * caching is left to the producer.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class SettledBetsContentFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner): Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }

}
