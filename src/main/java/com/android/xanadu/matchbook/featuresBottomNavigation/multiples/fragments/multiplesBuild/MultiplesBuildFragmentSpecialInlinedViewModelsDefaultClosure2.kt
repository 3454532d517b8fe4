/*
 * Calls the owner producer and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException when it is not one.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.multiples.fragments.multiplesBuild

import androidx.lifecycle.ViewModelStoreOwner

class MultiplesBuildFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {

    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
