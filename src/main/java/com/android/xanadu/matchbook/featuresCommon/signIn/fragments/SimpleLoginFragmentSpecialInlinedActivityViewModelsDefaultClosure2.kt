package com.android.xanadu.matchbook.featuresCommon.signIn.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [CreationExtras] to SimpleLoginFragment's activityViewModels
 * delegate, falling back to the host activity's defaults.
 */
class SimpleLoginFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * An explicit producer takes priority; if it is absent or returns null, the activity's default
     * extras are used.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
