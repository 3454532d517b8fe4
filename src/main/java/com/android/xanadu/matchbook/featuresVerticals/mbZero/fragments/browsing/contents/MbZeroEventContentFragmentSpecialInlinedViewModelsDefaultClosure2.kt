/*
 * Wraps a no-argument producer and casts its result to ViewModelStoreOwner on each invoke, so
 * callers receive a typed owner.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MbZeroEventContentFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: Function0<*>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    /**
     * The cast throws if the producer returns null or an object that is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
