/*
 * Delegates to the given owner producer on each call, without caching, so every invoke calls
 * ownerProducer again.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import androidx.lifecycle.ViewModelStoreOwner

class MbZeroRacecourseContentFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
