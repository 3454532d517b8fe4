/*
 * Supplies the ViewModelStoreOwner by calling the owner producer it was given.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Lazily resolves the ViewModelStoreOwner from the owner producer
class ActiveFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) :
    Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    /**
     * Nothing is cached here, and each call runs the producer again.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
