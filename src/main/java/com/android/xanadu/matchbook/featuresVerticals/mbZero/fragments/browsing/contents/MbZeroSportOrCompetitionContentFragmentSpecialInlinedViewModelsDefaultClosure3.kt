/*
 * Reads the owner through the lazy holder and returns that owner's view model store, so the owner
 * is not resolved until a store is first needed.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MbZeroSportOrCompetitionContentFragmentSpecialInlinedViewModelsDefaultClosure3(
    internal val `$ownerDelegate`: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = `$ownerDelegate`.value.viewModelStore
}
