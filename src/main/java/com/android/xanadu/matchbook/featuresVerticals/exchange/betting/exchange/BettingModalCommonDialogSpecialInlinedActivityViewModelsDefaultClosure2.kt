/*
 * Uses the caller's CreationExtras when the producer exists and returns non-null; otherwise it
 * falls back to the hosting activity's default extras. requireActivity throws
 * IllegalStateException when the fragment is detached.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class BettingModalCommonDialogSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
