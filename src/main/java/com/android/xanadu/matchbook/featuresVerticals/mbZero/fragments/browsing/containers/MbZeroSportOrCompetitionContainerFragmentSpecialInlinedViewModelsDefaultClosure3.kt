/*
 * Resolves the ViewModelStore through a Lazy owner, so the owner is produced on first access and
 * the same instance is reused after.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.containers

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class MbZeroSportOrCompetitionContainerFragmentSpecialInlinedViewModelsDefaultClosure3(private val `$ownerLazy`: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return `$ownerLazy`.value.viewModelStore
    }
}
