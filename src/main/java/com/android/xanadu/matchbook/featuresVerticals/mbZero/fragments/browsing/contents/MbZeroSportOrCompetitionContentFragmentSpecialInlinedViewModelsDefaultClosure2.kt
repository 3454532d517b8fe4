/*
 * Forwards to the given owner producer each time it runs, with no caching, so whatever owner the
 * producer returns on that call is passed on.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MbZeroSportOrCompetitionContentFragmentSpecialInlinedViewModelsDefaultClosure2(
    internal val `$ownerProducer`: Function0<ViewModelStoreOwner>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = `$ownerProducer`.invoke()
}
