/*
 * Each call returns the host activity's default ViewModelProvider.Factory instead of the
 * fragment's; the lookup goes through requireActivity, so it fails if the fragment is detached.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.containers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CasinoEveryMatrixContainerFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment):
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
