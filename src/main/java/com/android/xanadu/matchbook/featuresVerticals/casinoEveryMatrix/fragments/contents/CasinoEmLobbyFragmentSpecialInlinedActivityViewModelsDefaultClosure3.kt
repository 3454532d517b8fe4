/*
 * Supplies the host activity's default ViewModelProvider.Factory, matching the activity-level
 * store closure so both come from one owner.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.contents

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class CasinoEmLobbyFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
