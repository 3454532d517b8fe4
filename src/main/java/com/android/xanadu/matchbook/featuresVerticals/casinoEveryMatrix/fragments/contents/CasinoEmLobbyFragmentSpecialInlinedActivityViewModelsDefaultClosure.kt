/*
 * Supplies the host activity's ViewModelStore, so view models live at activity scope.
 * requireActivity throws when the fragment is not attached.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.contents

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class CasinoEmLobbyFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :
    Function0<ViewModelStore> {

    override fun invoke() = fragment.requireActivity().viewModelStore
}
