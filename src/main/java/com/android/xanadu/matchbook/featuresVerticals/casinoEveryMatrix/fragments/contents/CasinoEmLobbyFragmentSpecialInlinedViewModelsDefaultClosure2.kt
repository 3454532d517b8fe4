/*
 * Casts the producer's result to ViewModelStoreOwner, so any other result throws
 * ClassCastException.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.contents

import androidx.lifecycle.ViewModelStoreOwner

class CasinoEmLobbyFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any) : Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
