/*
 * Yields CreationExtras for activity-scoped view models. It uses an explicit producer's result
 * when that result is non-null, and otherwise the host activity's default extras.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MbZeroHomePageFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment : Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * The fallback path needs the fragment to be attached, since requireActivity throws otherwise.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
