/*
 * Each call returns the ViewModelStore of the activity hosting the captured fragment;
 * requireActivity throws IllegalStateException if the fragment is not attached at that moment.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.containers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CasinoEveryMatrixContainerFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment):
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
