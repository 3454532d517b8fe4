/*
 * Returns the host activity's default ViewModelProvider.Factory on each invoke, reaching the
 * activity through the stored fragment.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MbZeroHomePageFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment : Fragment
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * Calling this before the fragment is attached throws from requireActivity.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
