/*
 * Resolves the factory lazily on each invoke, so the fragment must already be attached to an
 * activity or requireActivity throws IllegalStateException.
 */
package com.android.xanadu.matchbook.featuresCommon.signIn.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the host activity's default [ViewModelProvider.Factory] to
 * SimpleLoginFragment's activityViewModels delegate.
 */
class SimpleLoginFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
