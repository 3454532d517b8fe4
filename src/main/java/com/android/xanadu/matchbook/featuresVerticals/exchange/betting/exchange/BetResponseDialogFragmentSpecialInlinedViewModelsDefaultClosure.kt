/*
 * A function object that returns the fragment it was built with on every call.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange

import androidx.fragment.app.Fragment

class BetResponseDialogFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
): () -> Fragment {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
