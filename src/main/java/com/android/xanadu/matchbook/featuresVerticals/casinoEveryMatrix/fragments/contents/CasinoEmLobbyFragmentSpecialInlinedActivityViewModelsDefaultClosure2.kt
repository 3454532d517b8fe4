/*
 * Supplies creation extras. It uses the producer's result when the producer exists and returns
 * non-null, and otherwise the host activity's defaults, which requires an attached fragment.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.contents

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CasinoEmLobbyFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) :
    Function0<CreationExtras> {
    override fun invoke() =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
