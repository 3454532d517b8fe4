/*
 * Fetches the viewModelStore from whichever owner the Lazy resolves to. The first invoke triggers
 * the Lazy's initialization if nothing has triggered it already.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MbZeroHomePageFragmentSpecialInlinedViewModelsDefaultClosure3 (
    private val ownerDelegate: Lazy<*>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * The cast throws if the resolved value is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStore = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
